package com.app.baige.view

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.app.baige.R
import com.app.baige.model.JumpModel
import com.app.baige.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigRepository
import unnamed.JumpRouter
import unnamed.StringDecoder
import zlc.season.downloadx.core.DefaultTaskManager
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BrowserArticleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val hidden = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private fun config() = waitUntil { ConfigRepository.getConfig() != null }.let { ConfigRepository.getConfig()!! }

    /** follows [jump] through the app's router from a screen (as the main screen's banner does) and starts the screen it opens */
    private fun <T : Activity> open(jump: JumpModel, cls: Class<T>): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        JumpRouter.open(host, jump)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun browser(): Pair<BrowserActivity, WebView> {
        val a = open(config().banner.home.first { it.jump.type == 1 }.jump, BrowserActivity::class.java)
        return a to all(a.window.decorView).filterIsInstance<WebView>().single()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun click(a: Activity, id: Int) {
        waitUntil { all(a.window.decorView).any { it.id == id && it.isShown } }
        all(a.window.decorView).first { it.id == id && it.isShown }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun webLinkOpensInBrowserWithTitleAndHost() {
        val (a, web) = browser()
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(config().banner.home.first().jump.value, url)
        // WebView renders nothing here: hand the page's own title to the chrome client the app registered
        val title = URL(url).readText().substringAfter("<title>").substringBefore("</title>")
        shadowOf(web).webChromeClient.onReceivedTitle(web, title)
        assertEquals("banner1", a.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("localhost", a.findViewById<TextView>(R.id.textview1).text.toString())
    }

    @Test
    fun menuReloadsCopiesOpensElsewhereAndCloses() {
        val (a, web) = browser()
        val url = web.url
        val menu = a.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals(4, menu.size())
        menu.performIdentifierAction(0, 0)
        assertEquals(1, shadowOf(web).reloadInvocations)
        menu.performIdentifierAction(1, 0)
        assertEquals(url, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        menu.performIdentifierAction(2, 0)
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to url, view.action to view.dataString)
        assertFalse(a.isFinishing)
        menu.performIdentifierAction(3, 0)
        assertTrue(a.isFinishing)
    }

    @Test
    fun backGoesBackInThePageHistoryFirst() {
        val (a, web) = browser()
        val first = web.url
        // WebView loads nothing here: enter the pages into its history as loading them (and following a link) would
        shadowOf(web).pushEntryToHistory(first)
        shadowOf(web).pushEntryToHistory(first.replace("banner1", "help"))
        @Suppress("DEPRECATION") a.onBackPressed()
        assertEquals(first, web.url)
        assertFalse(a.isFinishing)
        @Suppress("DEPRECATION") a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun downloadLinkAsksThenDownloadsOrOpensElsewhere() {
        val (a, web) = browser()
        val url = web.url.substringBefore("/page/") + "/files/dl01/notes.txt"
        val disposition = URL(url).openConnection().getHeaderField("Content-Disposition")
        shadowOf(web).downloadListener.onDownloadStart(url, "", disposition, "application/octet-stream", 4096)
        click(a, com.kongzue.dialogx.R.id.btn_selectPositive)
        waitUntil { DefaultTaskManager.tasks().any { it.param.url == url } }
        val task = DefaultTaskManager.tasks().first { it.param.url == url }
        waitUntil { File(task.param.savePath, task.param.saveName).length() == 4096L }
        // the other answer opens the link in another app
        shadowOf(web).downloadListener.onDownloadStart(url, "", disposition, "application/octet-stream", 4096)
        click(a, com.kongzue.dialogx.R.id.btn_selectNegative)
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to url, view.action to view.dataString)
    }

    @Test
    fun articleShowsItsTextAndFollowsItsLinks() {
        val jump = config().settings.first { it.jump.type == 2 }.jump
        val a = open(jump, ArticleActivity::class.java)
        // under the placeholder the mode and the URL share one extra key: the URL is left, it names neither mode
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        assertEquals(0, content.childCount)
        // the text mode (out of reach under the placeholder) shows the text it fetches from that URL
        val text = URL(a.intent.getStringExtra(hidden)).readText()
        a.setContent { a.showArticle(text) }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = generateSequence(listOf(((content.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        assertTrue(nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.any { "Getting started" in it.text })
        val links = nodes.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
        links.forEach { it() }
        // a link marked (placeholder) as an article opens another article; the plain links open in another app
        val (articles, others) = generateSequence { shadowOf(a).nextStartedActivity }.toList().partition { it.component != null }
        assertEquals(listOf(ArticleActivity::class.java.name to jump.value), articles.map { it.component!!.className to it.getStringExtra(hidden) })
        assertEquals(listOf("folders", "help").map { Intent.ACTION_VIEW to it }, others.map { it.action to it.dataString!!.substringAfterLast('/') }.sortedBy { it.second })
        // the other mode shows the page in a web view
        a.setContent { a.showWebContent(jump.value) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(jump.value, shadowOf(all(content).filterIsInstance<WebView>().single()).lastLoadedUrl)
    }
}
