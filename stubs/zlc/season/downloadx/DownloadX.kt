// Stand-in for the DownloadX engine (com.github.ssseasonnn:DownloadX, package zlc.season.downloadx),
// which no registry here serves: `download(param)` gives a DownloadTask (core/DownloadTask.kt) that
// really downloads over HTTP(S) into savePath/saveName; State and Progress are what its flows carry.
package zlc.season.downloadx

import kotlinx.coroutines.CoroutineScope
import zlc.season.downloadx.core.DefaultTaskManager
import zlc.season.downloadx.core.DownloadParam
import zlc.season.downloadx.core.DownloadTask
import java.util.Locale

/** The task for [param] in this scope; the one already known for the same URL while its scope lives. */
fun CoroutineScope.download(param: DownloadParam): DownloadTask = DefaultTaskManager.add(DownloadTask(this, param))

sealed class State {
    object None : State()
    object Waiting : State()
    object Downloading : State()
    object Stopped : State()
    object Failed : State()
    object Succeed : State()

    fun isEnd(): Boolean = this is Stopped || this is Failed || this is Succeed
}

class Progress(val downloadSize: Long = 0, val totalSize: Long = 0) {
    /** Percent done, 0.0 to 100.0 (0.0 while the size is unknown). */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0

    fun downloadSizeStr(): String = formatSize(downloadSize)

    fun totalSizeStr(): String = formatSize(totalSize)

    private fun formatSize(size: Long): String = when {
        size < 0 -> ""
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format(Locale.ROOT, "%.1fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.ROOT, "%.1fMB", size / (1024.0 * 1024))
        else -> String.format(Locale.ROOT, "%.2fGB", size / (1024.0 * 1024 * 1024))
    }
}
