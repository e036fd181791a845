// Stand-in for the DownloadX engine's task (com.github.ssseasonnn:DownloadX, zlc.season.downloadx.core),
// which no registry here serves. start() downloads param.url with java.net.HttpURLConnection into
// param.savePath/param.saveName on Dispatchers.IO in the task's scope; state() and progress() report it.
package zlc.season.downloadx.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import zlc.season.downloadx.Progress
import zlc.season.downloadx.State
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownloadParam(
    var url: String,
    var saveName: String = "",
    var savePath: String = "",
    var extra: String = ""
)

open class DownloadTask(val coroutineScope: CoroutineScope, val param: DownloadParam) {
    private var job: Job? = null
    private val stateFlow = MutableStateFlow<State>(State.None)
    private val progressFlow = MutableStateFlow(Progress())

    fun start() {
        if (job?.isActive == true) return
        stateFlow.value = State.Waiting
        job = coroutineScope.launch(Dispatchers.IO) {
            try {
                val connection = URL(param.url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
                    if (param.saveName.isEmpty()) param.saveName = connection.url.path.substringAfterLast('/')
                    val total = connection.contentLengthLong
                    val file = File(param.savePath, param.saveName)
                    file.parentFile?.mkdirs()
                    var done = 0L
                    progressFlow.value = Progress(done, total)
                    stateFlow.value = State.Downloading
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                progressFlow.value = Progress(done, total)
                            }
                        }
                    }
                    stateFlow.value = State.Succeed
                } finally {
                    connection.disconnect()
                }
            } catch (e: CancellationException) {
                stateFlow.value = State.Stopped
                throw e
            } catch (e: Exception) {
                stateFlow.value = State.Failed
            }
        }
    }

    fun stop() {
        if (job?.isActive != true || stateFlow.value.isEnd()) return
        job?.cancel()
        stateFlow.value = State.Stopped
    }

    /** Stops the task, forgets it, and with [deleteFile] deletes what it saved. */
    @JvmOverloads
    fun remove(deleteFile: Boolean = true) {
        stop()
        DefaultTaskManager.remove(this)
        if (deleteFile && param.saveName.isNotEmpty()) File(param.savePath, param.saveName).delete()
    }

    /** Each new state, at most one every [interval] ms (the latest one always arrives). */
    @JvmOverloads
    fun state(interval: Long = 200): Flow<State> = flow {
        stateFlow.collect {
            emit(it)
            delay(interval)
        }
    }

    /**
     * Each new progress, looked at every [interval] ms. With [ensureLast] the flow keeps watching after the
     * task has ended (so the last value and a restart's progress arrive); without it the flow ends then.
     */
    @JvmOverloads
    fun progress(interval: Long = 200, ensureLast: Boolean = true): Flow<Progress> = flow {
        var last: Progress? = null
        while (true) {
            val ended = stateFlow.value.isEnd()
            val progress = progressFlow.value
            if (progress !== last) emit(progress)
            last = progress
            if (ended && !ensureLast) break
            delay(interval)
        }
    }
}

/** The tasks the engine knows, oldest first (kept for this process only). */
object DefaultTaskManager {
    private val tasks = LinkedHashMap<String, DownloadTask>()

    @Synchronized
    fun add(task: DownloadTask): DownloadTask {
        val known = tasks[task.param.url]
        if (known != null && known.coroutineScope.isActive) return known
        tasks[task.param.url] = task
        return task
    }

    @Synchronized
    fun remove(task: DownloadTask) {
        tasks.remove(task.param.url, task)
    }

    @Synchronized
    fun tasks(): MutableList<DownloadTask> = tasks.values.toMutableList()
}
