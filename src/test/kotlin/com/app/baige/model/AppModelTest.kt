package com.app.baige.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModelTest {
    // the app page gets its AppModel through an intent extra: every field, the nullable numbers too, must survive a parcel
    @Test
    fun parcelKeepsEveryFieldAndTheMissingNumbers() {
        val app = AppModel("i.png", null, "id1", "Name", "1.0 M", "2026-01-01", "d", 3, "apk", "hot", "#ff0000")
        val parcel = Parcel.obtain()
        app.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(app, AppModel.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
