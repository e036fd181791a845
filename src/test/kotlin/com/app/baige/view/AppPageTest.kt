package com.app.baige.view

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.app.baige.R
import com.app.baige.model.DownModel
import com.app.baige.last
import com.app.baige.waitUntil
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.tencent.tauth.Tencent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigRepository
import unnamed.DirectLinkResolver
import unnamed.DownUtils
import unnamed.FileUtils
import unnamed.LanzouUrlHolder
import unnamed.SettingsRepository
import unnamed.StringDecoder
import zlc.season.downloadx.core.DefaultTaskManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppPageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val config get() = ConfigRepository.getConfig()!!
    private val note get() = config.topapp[0] // Note Keeper.apk, 12.0 K, on the stand-in file host
    private val noteFile get() = File(FileUtils.getExternalStoragePath(), "白鸽/下载管理/Note Keeper.apk")

    @Before
    fun setUp() {
        waitUntil { ConfigRepository.getConfig() != null }
        LanzouUrlHolder.url = "https://www.lanzoux.com/" // what the main screen's host pick stores
        shadowOf(app).grantPermissions(hidden) // the storage permissions go by their hidden names
        BaseDialog.cleanAll()
        DefaultTaskManager.tasks().forEach { it.remove(false) } // the engine's tasks outlive each test's activities
        // DownUtils keeps the first Application it met (one a process in the app, one a test here): give it this test's
        val context = DownUtils::class.java.getDeclaredField("contextLazy").apply { isAccessible = true }.get(null)
        context.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(context, app)
        runBlocking { SettingsRepository.saveApps(emptyList()) }
    }

    /** The app page with the extras a category row puts (file type, download type, the AppModel last). */
    private fun openPage(): AppActivity {
        val intent = Intent(app, AppActivity::class.java).putExtra(hidden, "apk").putExtra(hidden, 0).putExtra(hidden, note)
        val page = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        waitUntil { page.refreshBinding.tvTest.text.isNotEmpty() }
        return page
    }

    private fun okAndFileArrives() {
        last<MessageDialog>().dialogImpl.btnSelectPositive.performClick()
        waitUntil { noteFile.length() == 12 * 1024L }
    }

    /** A tap on the menu's entry [index]. */
    private fun pick(index: Int) = last<BottomMenu>().let { it.getOnMenuItemClickListener().onClick(it, it.menuList[index], index) }

    /** The link last opened for the browser. */
    private fun opened() = shadowOf(app).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString!!

    private fun gate(page: AppActivity, type: Int) =
        DownUtils.startByType(page, type, DownModel(note.nameAll, note.ico, page.downloadUrl), page.lifecycleScope)

    @Test
    fun appPageShowsTheFileItsPreviewAndShareText() {
        val page = openPage()
        val r = page.refreshBinding
        assertEquals(listOf("Note Keeper.apk", "12.0 K", "2024-04-12", "apk"), listOf(r.textView1, r.textview2, r.textview3, r.type).map { it.text.toString() })
        assertTrue(r.tvTest.text.startsWith("Keeps notes")) // the description cut from the file page
        r.mainImage.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the image viewer
        r.share.performClick()
        assertEquals(2, last<BottomMenu>().menuList.size) // share the text, share the downloaded file
        pick(0) // copy and share the text
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.contains("https://www.lanzoux.com/iTool01") && clip.endsWith(config.info.share))
        // the CPA banner's app (BannerAdapter's extras): its own name and description
        val cpa = Intent(app, AppActivity::class.java).putExtra(hidden, hidden).putExtra(hidden, 0).putExtra(hidden, config.cpaapp[0])
        val banner = Robolectric.buildActivity(AppActivity::class.java, cpa).setup().get().refreshBinding
        assertEquals(listOf("Star Runner", config.cpaapp[0].desc), listOf(banner.textView1.text.toString(), banner.tvTest.text.toString()))
    }

    @Test
    fun downloadDialogFetchesTheFileThatTheShareMenuZips_cancelOpensTheLink() {
        val page = openPage()
        page.refreshBinding.main.performClick()
        okAndFileArrives()
        page.refreshBinding.share.performClick()
        pick(1) // zip and share the downloaded file
        assertTrue(File(FileUtils.getExternalStoragePath(), "Note Keeper.apk.zip").length() > 0)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        page.refreshBinding.main.performClick()
        last<MessageDialog>().dialogImpl.btnSelectNegative.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(opened().endsWith("/files/iTool01/Note%20Keeper.apk")) // the direct link
    }

    @Test
    fun webDownloadOfALinkTheApiCannotResolveEndsTheWaitAndOpensTheSharePage() {
        val page = openPage()
        val link = "https://www.lanzoux.com/iMissing" // the direct-link API answers 404 with no data
        DownUtils.startByType(page, 0, DownModel("Missing.apk", note.ico, link), page.lifecycleScope)
        last<MessageDialog>().dialogImpl.btnSelectNegative.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(link, opened())
        waitUntil { BaseDialog.getRunningDialogList().none { it is WaitDialog } }
    }

    @Test
    fun taskGateOpensTheTaskUntilTheRightAnswer() {
        val browser = ComponentName("com.example.browser", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        val page = openPage()
        gate(page, 1)
        val task = Robolectric.buildActivity(TaskActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { task.requireViewById<TextView>(R.id.text1).text == config.downtype.task.name }
        assertEquals(2, task.requireViewById<RecyclerView>(R.id.recyclerView1).adapter!!.itemCount)
        task.requireViewById<View>(R.id.button1).performClick()
        assertEquals(config.downtype.task.url, opened())
        task.requireViewById<EditText>(R.id.pass).setText("wrong")
        task.requireViewById<View>(R.id.button2).performClick()
        last<PopTip>()
        assertFalse(task.isFinishing)
        task.requireViewById<EditText>(R.id.pass).setText(config.downtype.task.answer)
        task.requireViewById<View>(R.id.button2).performClick()
        waitUntil { task.isFinishing }
        assertEquals(config.downtype.task.answer, BaseActivity.taskAnswer)
        gate(page, 1)
        okAndFileArrives()
    }

    @Test
    fun appCheckGateListsMissingAppsThenLetsTheDownloadThrough() {
        val page = openPage()
        gate(page, 2)
        assertEquals(listOf("Helper Browser"), last<BottomMenu>().menuList.map { it.toString() })
        pick(0)
        assertEquals(config.downtype.appcheck.list[0].url, opened())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.helperbrowser" })
        gate(page, 2)
        okAndFileArrives()
    }

    @Test
    fun directTypeHandsTheLinkToTheEngine() {
        val page = openPage()
        val link = runBlocking { DirectLinkResolver.resolve(page.downloadUrl) }
        DownUtils.startByType(page, 3, DownModel(note.nameAll, note.ico, link), page.lifecycleScope)
        waitUntil { noteFile.length() == 12 * 1024L }
    }

    @Test
    fun shareScreenSharesThroughQqAndFinishesAfterTheConfiguredCount() {
        val share = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        waitUntil { share.requireViewById<TextView>(R.id.textview1).text == config.downtype.share.dec }
        share.requireViewById<View>(R.id.materialbutton2).performClick()
        assertEquals(BrowserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val button = share.requireViewById<View>(R.id.materialbutton1)
        button.performClick() // the stand-in shares nothing
        repeat(config.downtype.share.fxcs.toInt() - 1) { Tencent.nextResult = "ok"; button.performClick() }
        assertFalse(share.isFinishing)
        Tencent.nextResult = "ok"
        button.performClick()
        assertTrue(share.isFinishing)
    }

    @Test
    fun starSavesTheAppToTheFavouritesWhichOpenItsPageAndOfferThePin() {
        openPage().actionbarBinding.secondImage.performClick()
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val grid = collect.requireViewById<RecyclerView>(R.id.recyclerview)
        waitUntil { collect.requireViewById<View>(R.id.lottieAnimationView).visibility == View.GONE && grid.childCount == 1 }
        last<MessageDialog>().dialogImpl.btnSelectPositive.performClick() // pin the favourites shortcut
        assertEquals(1, app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.size)
        grid.getChildAt(0).performClick()
        val page = Robolectric.buildActivity(AppActivity::class.java, shadowOf(collect).nextStartedActivity).setup().get()
        assertEquals("Note Keeper.apk", page.refreshBinding.textView1.text.toString())
        waitUntil { page.selected } // the star shows it saved; a second tap takes it out
        page.actionbarBinding.secondImage.performClick()
        waitUntil { runBlocking { SettingsRepository.collectedApps().first() }.isEmpty() }
    }
}
