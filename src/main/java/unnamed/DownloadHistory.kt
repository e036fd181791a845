package unnamed

import android.content.Context
import com.app.baige.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import zlc.season.downloadx.State
import zlc.season.downloadx.core.DefaultTaskManager
import java.io.File

/** 已经开始下载过的文件名；只在文件仍在下载目录、或任务仍在下载引擎里未完成时算数（删除文件后可以再下载） */
object DownloadHistory {
    private val prefs get() = App.appContext().getSharedPreferences("download_history", Context.MODE_PRIVATE)

    fun contains(name: String): Boolean = prefs.contains(name) &&
        (File("${StorageHelper.externalStoragePath}/白鸽/下载管理/", name).exists() ||
            DefaultTaskManager.tasks().any { it.param.saveName == name && runBlocking { it.state().first() } != State.Succeed })

    fun add(name: String) {
        prefs.edit().putBoolean(name, true).apply()
    }
}
