package standin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * "start" (README): the app's launcher activity under Robolectric, against the stand-in server that StandInListener started.
 * Follows the activities the app starts (launch screen -> main screen -> ...) and prints what the screen shows whenever it
 * changes (visible texts, list sizes, dialog texts, toasts) for -Dstart.seconds (default 30).
 * Not part of the normal test run (the name matches no surefire include; excluded too): mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent().setClassName(app, "com.app.baige.view.LaunchActivity")
        var screen = open(intent)
        val t0 = System.currentTimeMillis()
        val end = t0 + System.getProperty("start.seconds", "30").toLong() * 1000
        var last = listOf<String>()
        var toast: String? = null
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                println("APP %5.1f s  started: %s".format(secs(t0), next.component?.className ?: next.toString()))
                if (next.component?.packageName == app.packageName) {
                    screen.pause().stop()
                    screen = open(next)
                }
            }
            val a = screen.get()
            val now = listOf("== ${a.javaClass.simpleName}${if (a.isFinishing) " (finishing)" else ""}") + describe(a.window.decorView) +
                (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { listOf("dialog:") + describe(it) } ?: emptyList())
            if (now != last) {
                // a new screen in full; on the same screen only what came (+) and went (-)
                val lines = if (now[0] != last.firstOrNull()) now
                    else listOf(now[0]) + (now - last.toSet()).map { "+ $it" } + (last - now.toSet()).map { "- $it" }
                println("APP %5.1f s  %s".format(secs(t0), lines.joinToString("\n    ")))
                last = now
            }
            val text = ShadowToast.getTextOfLatestToast()
            if (text != null && text != toast) {
                println("APP %5.1f s  toast: %s".format(secs(t0), text))
                toast = text
            }
        }
        screen.pause().stop().destroy()
        println("APP stopped after %.1f s".format(secs(t0)))
    }

    private fun secs(t0: Long) = (System.currentTimeMillis() - t0) / 1000.0

    private fun open(intent: Intent): ActivityController<out Activity> {
        println("APP launching ${intent.component?.className}")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val t0 = System.currentTimeMillis()
        return Robolectric.buildActivity(cls, intent).setup().also { println("APP %s created in %.1f s".format(cls.simpleName, secs(t0))) }
    }

    /** visible texts, and the item count of each visible list */
    private fun describe(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> v.text.toString().trim().takeIf { it.isNotEmpty() }?.let { listOf("\"" + it.replace("\n", " / ") + "\"") } ?: emptyList()
        v is RecyclerView -> listOf("[${name(v)}: ${v.adapter?.itemCount ?: 0} items]") +
            (0 until v.childCount).flatMap { describe(v.getChildAt(it)) }.take(12)
        v is AdapterView<*> -> listOf("[${name(v)}: ${v.adapter?.count ?: 0} items]")
        v is ViewGroup -> (0 until v.childCount).flatMap { describe(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun name(v: View) = if (v.id ushr 24 == 0) v.javaClass.simpleName else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("list")
}
