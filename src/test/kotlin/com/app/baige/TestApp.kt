package com.app.baige

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.app.baige.model.DataResponse
import unnamed.ConfigRepository

/**
 * The app as each test starts it (robolectric.properties). A process loads its config once; the tests share one JVM, so
 * the screens of the test before are detached from the config and its value dropped, and every test waits for the config
 * its own start loaded.
 */
class TestApp : App() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        val live = ConfigRepository.dataResponse as MutableLiveData<DataResponse?>
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(live)
        (observers as Iterable<Map.Entry<Observer<in DataResponse?>, Any>>).map { it.key }.forEach(live::removeObserver)
        // as new: no value, version -1 (a null value would reach the next screens)
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }.set(live, notSet)
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(live, -1)
        super.onCreate()
    }
}
