package com.app.baige

import android.os.Looper
import com.kongzue.dialogx.interfaces.BaseDialog
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: the app's network calls answer on their own threads. */
fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        Thread.sleep(50)
    }
}

/** The newest running dialog of type [T], once one shows. */
inline fun <reified T : BaseDialog> last(): T {
    waitUntil { BaseDialog.getRunningDialogList().any { it is T } }
    return BaseDialog.getRunningDialogList().last { it is T } as T
}
