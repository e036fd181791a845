package unnamed

import android.content.Context
import com.app.baige.App

/** 已经开始下载过的文件名 */
object DownloadHistory {
    private val prefs get() = App.appContext().getSharedPreferences("download_history", Context.MODE_PRIVATE)

    fun contains(name: String): Boolean = prefs.contains(name)

    fun add(name: String) {
        prefs.edit().putBoolean(name, true).apply()
    }
}
