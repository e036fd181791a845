package unnamed

import android.util.Log

/** 调试日志 */
object AppLogger {
    fun d(msg: String) {
        Log.d("AppLogger", msg)
    }
}
