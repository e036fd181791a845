package com.app.baige.view

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import com.app.baige.R
import com.app.baige.databinding.ItemDownBinding
import com.app.baige.model.DownModel
import com.app.baige.last
import com.app.baige.waitUntil
import com.bitvale.switcher.SwitcherX
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.File
import java.time.Duration
import java.util.Properties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.SettingsRepository
import org.robolectric.Shadows.shadowOf
import unnamed.DownUtils
import unnamed.DownloadAdapter
import zlc.season.downloadx.State
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val folder = File(Environment.getExternalStorageDirectory(), "白鸽/下载管理")

    /** waitUntil, letting the main looper's clock run (the rows' flows and the dialogs wait on it) */
    private fun waitFor(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); done() }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun row(list: RecyclerView, i: Int = 0): ItemDownBinding? =
        (list.findViewHolderForAdapterPosition(i)?.itemView)?.let { ItemDownBinding.bind(it) }

    /** Opens a row's "more" menu and taps entry [index] (0 delete, 1 zip and share). */
    private fun menu(activity: DownActivity, more: View, index: Int) {
        more.performClick()
        var menu: ListView? = null
        waitFor { menu = views(activity.window.decorView).filterIsInstance<ListView>().firstOrNull { it.count == 2 }; menu != null }
        menu!!.performItemClick(menu!!.adapter.getView(index, null, menu!!), index, index.toLong())
        waitFor { views(activity.window.decorView).none { it is ListView } }
    }

    private fun down() = Robolectric.buildActivity(DownActivity::class.java).setup().get()

    private fun startDownload(): File {
        val host = down()
        DownUtils.startByType(host, 3, DownModel("Star Runner.apk", "http://localhost:8080/img/game01.png",
            "http://localhost:8080/files/iGame01/Star%20Runner.apk"), host.lifecycleScope)
        return File(folder, "Star Runner.apk")
    }

    /** A download through the download dialog (type 0), which refuses a name whose download still stands. */
    private fun dialogDownload(host: DownActivity) {
        shadowOf(host.application).grantPermissions(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DownUtils.startByType(host, 0, DownModel("Note Keeper.apk", "", "https://www.lanzoux.com/iTool01"), host.lifecycleScope)
        last<MessageDialog>().dialogImpl.btnSelectPositive.performClick()
        waitFor { File(folder, "Note Keeper.apk").length() == 12 * 1024L }
    }

    /** A real package file: the app's own resource package (aapt's app.ap_), copied into the download folder. */
    private fun packageFile(): File {
        val config = Properties().apply { load(ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")) }
        folder.mkdirs()
        return File(config.getProperty("android_resource_apk")).copyTo(File(folder, "demo.apk"), true)
    }

    @Test
    fun downloadShowsProgressOpensAndItsMenuSharesAndDeletes() {
        val file = startDownload()
        val activity = down()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview1)
        waitFor { row(list)?.size?.text.toString() == "36.0KB/36.0KB" && file.length() == 36864L }
        assertEquals("Star Runner.apk", row(list)!!.name.text)
        waitFor { row(list)!!.more.hasOnClickListeners() } // finished: the file stays and opens
        row(list)!!.actionButton.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.app.baige.fileProvider", open.data!!.authority)
        assertTrue(file.exists())

        menu(activity, row(list)!!.more, 1)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        assertTrue(File(Environment.getExternalStorageDirectory(), "Star Runner.zip").exists())
        menu(activity, row(list)!!.more, 0)
        waitFor { list.adapter!!.itemCount == 0 }
        assertFalse(file.exists())
    }

    @Test
    fun aRowBoundToAnotherTaskShowsOnlyThatTask() {
        val host = down()
        DownUtils.startByType(host, 3, DownModel("Broken.apk", "", "http://localhost:8080/missing/Broken.apk"), host.lifecycleScope)
        val finished = startDownload()
        val activity = down()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview1)
        val adapter = list.adapter as DownloadAdapter
        waitFor { finished.length() == 36864L && (0..1).all { row(list, it)?.actionButton?.hasOnClickListeners() == true } }
        val done = adapter.items.indexOfFirst { it.param.saveName == "Star Runner.apk" }
        val failedColor = row(list, 1 - done)!!.text.currentTextColor
        val holder = list.findViewHolderForAdapterPosition(done) as DownloadAdapter.ViewHolder
        assertTrue(holder.binding.more.hasOnClickListeners()) // set with the finished row's action
        adapter.bindViewHolder(holder, 1 - done) // the finished task's row, recycled for the failed one
        waitFor { holder.binding.actionButton.hasOnClickListeners() }
        assertEquals("Broken.apk", holder.binding.name.text)
        assertFalse(holder.binding.more.hasOnClickListeners())
        assertEquals(failedColor, holder.binding.text.currentTextColor)
        adapter.items[done].start() // the earlier task runs again: its row no longer follows it
        waitFor { runBlocking { adapter.items[done].state().first() } is State.Succeed }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("0B/0B", holder.binding.size.text.toString())
        assertFalse(holder.binding.more.hasOnClickListeners())
    }

    @Test
    fun packageFilesAreListedWithSizeOpenShareAndDelete() {
        val apk = packageFile()
        val activity = down()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview2)
        waitFor { row(list) != null }
        assertEquals("demo.apk", row(list)!!.name.text)
        assertTrue(row(list)!!.size.text.toString(), row(list)!!.size.text.matches(Regex("[0-9.]+ [KMG]?B")))
        row(list)!!.actionButton.performClick()
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).nextStartedActivity.type)

        menu(activity, row(list)!!.more, 1)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        menu(activity, row(list)!!.more, 0)
        waitFor { list.adapter!!.itemCount == 0 }
        assertFalse(apk.exists())
    }

    @Test
    fun clearingAsksThenEmptiesBothListsAndTheFolder_thenADownloadFetchesAgain() {
        val file = startDownload()
        packageFile()
        val activity = down()
        dialogDownload(activity)
        val tasks = activity.findViewById<RecyclerView>(R.id.recyclerview1)
        val files = activity.findViewById<RecyclerView>(R.id.recyclerview2)
        waitFor { file.length() == 36864L && files.adapter?.itemCount == 1 && tasks.adapter!!.itemCount == 1 }
        shadowOf(activity).clickMenuItem(1)
        val ok = activity.resources.getIdentifier("btn_selectPositive", "id", activity.packageName)
        waitFor { activity.window.decorView.findViewById<View>(ok)?.isShown == true }
        assertTrue(folder.list()!!.isNotEmpty())
        activity.window.decorView.findViewById<View>(ok).performClick()
        waitFor { tasks.adapter!!.itemCount == 0 && files.adapter!!.itemCount == 0 }
        assertTrue(folder.list()!!.isEmpty())
        dialogDownload(activity)
    }

    private fun stored() = runBlocking {
        listOf(Pair(SettingsRepository.NETWORK_KEY, false), Pair(SettingsRepository.DEFAULT_ON_KEY, true),
            Pair(SettingsRepository.DEFAULT_OFF_KEY, false), Pair(SettingsRepository.DISPLAY_KEY, false))
            .map { (key, default) -> SettingsRepository.booleanFlow(key, default).first() }
    }

    @Test
    fun settingsAreStoredAndShownBackAfterReopening() {
        var activity = Robolectric.buildActivity(DownSetActivity::class.java).setup()
        val label = activity.get().findViewById<TextView>(R.id.savelj)
        waitFor { label.text.endsWith("白鸽/下载管理/") }
        activity.get().findViewById<RadioButton>(R.id.rbIdm).performClick()
        val switches = listOf(R.id.switcher, R.id.switcher_c, R.id.switcher_d, R.id.switcher_x)
        val before = switches.map { activity.get().findViewById<SwitcherX>(it).isChecked }
        assertEquals(before, stored())
        switches.forEach { activity.get().findViewById<SwitcherX>(it).performClick() }
        // the network switch probes first (against the app's backend) and is stored on once the probe succeeds
        waitFor { stored() == before.map { !it } }
        waitFor { activity.get().findViewById<SwitcherX>(R.id.switcher).isChecked }
        activity.pause().stop().destroy()

        activity = Robolectric.buildActivity(DownSetActivity::class.java).setup()
        waitFor { switches.map { activity.get().findViewById<SwitcherX>(it).isChecked } == before.map { !it } }
        // both modes are hidden strings (the placeholder): the stored one shows as the first that matches it
        assertTrue(activity.get().findViewById<RadioButton>(R.id.rbDefault).isChecked)
    }

    @Test
    fun clearingTheImageCacheShowsWaitThenResult() {
        val cache = Coil.imageLoader(RuntimeEnvironment.getApplication()).diskCache!!
        cache.openEditor("image")!!.apply { data.toFile().writeBytes(ByteArray(3 shl 20)); commit() }
        val activity = Robolectric.buildActivity(DownSetActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.ctext)
        assertEquals("缓存大小为：3", text.text.toString())
        activity.findViewById<View>(R.id.cache).performClick()
        assertEquals(WaitDialog.TYPE.NONE.ordinal, WaitDialog.getType()) // the wait dialog
        waitFor { text.text.toString() == "缓存大小为：0" }
        assertEquals(WaitDialog.TYPE.SUCCESS.ordinal, WaitDialog.getType()) // then the result message
        assertEquals(0L, cache.size)
    }
}
