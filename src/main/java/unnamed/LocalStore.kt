package unnamed

import android.content.Context
import com.app.baige.App

/** 本地字符串缓存：一个页面写入、下一个页面读取的数据 */
object LocalStore {
    private val prefs get() = App.appContext().getSharedPreferences("local_store", Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)
}
