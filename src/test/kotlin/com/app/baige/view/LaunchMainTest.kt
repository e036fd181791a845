package com.app.baige.view

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.app.baige.R
import com.app.baige.model.DataResponse
import com.app.baige.model.JumpModel
import com.app.baige.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import unnamed.AppAdapter
import unnamed.BannerAdapter
import unnamed.ConfigRepository
import unnamed.gl7
import java.time.Duration

/** The launch screen and the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LaunchMainTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val key = gl7.a(byteArrayOf(), byteArrayOf())
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /** The config the app loaded at its start, as the screens get it (optionally changed first). */
    private fun config(change: (DataResponse) -> DataResponse = { it }): DataResponse {
        val old = ConfigRepository.getConfig()
        waitUntil { ConfigRepository.getConfig().let { it != null && it !== old } }
        return change(ConfigRepository.getConfig()!!).also { (ConfigRepository.dataResponse as MutableLiveData<DataResponse>).value = it }
    }

    private fun <T : Activity> start(cls: Class<T>) = Robolectric.buildActivity(cls, Intent(app, cls)).setup().also { opened += it }
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    private fun tick(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    private fun text(root: View, s: String) = all(root).firstOrNull { it is TextView && it.text.toString() == s }
    private fun assertOpens(cls: Class<*>, extra: String? = null, click: () -> Unit) {
        next(); click()
        val i = next()!!
        assertEquals(cls.name, i.component?.className)
        if (extra != null) assertEquals(extra, i.getStringExtra(key))
    }
    /** a tap follows [jump] as JumpRouter numbers it: 0 URL, 1 browser, 2 article, 3 app page, 4 share */
    private fun follows(jump: JumpModel, click: () -> Unit) {
        next(); click()
        val i = next()!!
        assertEquals(listOf(null, BrowserActivity::class.java, ArticleActivity::class.java, AppActivity::class.java, ShareActivity::class.java)[jump.type]?.name, i.component?.className)
        if (jump.type < 3) assertEquals(jump.value, if (jump.type == 0) i.dataString else i.getStringExtra(key))
    }

    @Test
    fun launchShowsImageCountsDownThenOpensMain() {
        config()
        val a = start(LaunchActivity::class.java).get()
        val label = a.findViewById<TextView>(R.id.textview)
        assertEquals(View.VISIBLE, label.visibility)
        for (s in 4 downTo 1) { tick(1); assertEquals(a.getString(R.string.skip_seconds, s), label.text.toString()) }
        assertNull(next())
        tick(1)
        assertEquals(MainActivity::class.java.name, next()!!.component?.className)
        assertTrue(a.isFinishing)
        waitUntil { a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).background != null }
    }

    @Test
    fun launchImageFollowsItsJumpLabelSkipsAndLaunchOffGoesStraightToMain() {
        val d = config()
        val c = start(LaunchActivity::class.java)
        val a = c.get()
        follows(d.launch.jump) { a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick() }
        c.pause().stop().restart().start().resume()
        assertOpens(MainActivity::class.java) { a.findViewById<View>(R.id.textview).performClick() }
        close(); opened.clear()
        (ConfigRepository.dataResponse as MutableLiveData<DataResponse>).value = d.copy(visible = d.visible.copy(launch = false))
        assertOpens(MainActivity::class.java) { start(LaunchActivity::class.java) }
    }

    @Test
    fun maintenanceDialogFollowsItsButtonsAndNoCountdown() {
        val d = config { it.copy(visible = it.visible.copy(fix = true)) }
        val c = start(LaunchActivity::class.java)
        val root = c.get().window.decorView
        waitUntil { text(root, d.fix.title) != null }
        assertTrue(text(root, d.fix.message) != null)
        follows(d.fix.button1.jump) { text(root, d.fix.button1.name)!!.performClick() }
        c.pause().stop().restart().start().resume()
        follows(d.fix.button2.jump) { text(root, d.fix.button2.name)!!.performClick() }
        tick(6)
        assertNull(next())
        assertEquals(View.GONE, c.get().findViewById<View>(R.id.textview).visibility)
    }

    @Test
    fun mainShowsEachPartAndItsTapsFollowTheirLinks() {
        val coupons = ComponentName("com.example.coupons", "com.example.coupons.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(coupons)
            addIntentFilterForActivity(coupons, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val d = config()
        val m = start(MainActivity::class.java).get()
        assertEquals(coupons, next()!!.component)
        assertEquals(d.coipd.content, m.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        val n = shadowOf(m.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(d.notice.title, n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(d.info.marquee, m.findViewById<TextView>(R.id.marquee).text.toString())
        for (id in listOf(R.id.sho, R.id.ban, R.id.banner2, R.id.welfare)) assertEquals(View.VISIBLE, m.findViewById<View>(id).visibility)
        assertOpens(ShopActivity::class.java) { m.findViewById<View>(R.id.shop).performClick() }

        val home = all(m.findViewById(R.id.bannerView1)).first { it is RecyclerView } as RecyclerView
        val welfare = m.findViewById<RecyclerView>(R.id.fuli)
        waitUntil { home.childCount > 0 && welfare.childCount == d.welfare.size }
        val page = home.getChildAt(0) // the carousel may have turned while waiting
        follows(d.banner.home[home.getChildAdapterPosition(page)].jump) { page.performClick() }
        follows(d.welfare[0].jump) { welfare.getChildAt(0).performClick() }

        val cpa = (m.findViewById<ViewGroup>(R.id.banner2).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        val cards = cpa.adapter as BannerAdapter
        d.cpaapp.forEachIndexed { i, item -> // by type: 0 app page, 1 URL, 2 article
            val h = cards.createViewHolder(cpa, 0).also { cards.bindViewHolder(it, i) }
            next(); h.binding.rootCard.performClick()
            val intent = next()!!
            assertEquals(listOf(AppActivity::class.java, null, ArticleActivity::class.java)[item.type]?.name, intent.component?.className)
            assertEquals(listOf(item, item.url, item.texturl)[item.type], if (item.type == 1) intent.dataString else intent.extras!!.get(key))
        }

        val ads = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.mapNotNull { all(it).firstOrNull { v -> v is ViewPager } }.single() as ViewPager
        waitUntil { ads.childCount > 0 && ShadowAlertDialog.getLatestAlertDialog() != null }
        follows(d.adDialog[0].jump.let { JumpModel(it.type, it.value) }) { ads.getChildAt(0).performClick() }
    }

    @Test
    fun mainHidesThePartsItsFlagsTurnOff() {
        config { it.copy(visible = it.visible.copy(cpa = false, banner = false, ad = false, welfare = false, shop = false, notice = false, coipd = false, adimg = false)) }
        val m = start(MainActivity::class.java).get()
        for (id in listOf(R.id.sho, R.id.ban, R.id.banner2, R.id.welfare)) assertEquals(View.GONE, m.findViewById<View>(id).visibility)
        assertTrue(shadowOf(m.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        assertNull(m.getSystemService(ClipboardManager::class.java).primaryClip)
    }

    @Test
    fun categoryRowsLoadOnceTheHostIsKnown() {
        val d = config { it.copy(topapp = listOf(it.topapp[0].copy(nameAll = "Pinned.apk"))) }
        val m = start(MainActivity::class.java).get()
        val rows = m.findViewById<RecyclerView>(R.id.apps_recycler_view)
        fun row(i: Int) = rows.getChildAt(i).findViewById<RecyclerView>(R.id.recycler_view)
        fun first(i: Int) = (row(i).getChildAt(0) as? ViewGroup)?.let { v -> all(v).mapNotNull { (it as? TextView)?.text?.toString() } }.orEmpty()
        val n = d.categories.size
        waitUntil { rows.childCount == n && (0 until n).all { i -> row(i).adapter is AppAdapter && first(i).any { it.contains('.') } } }
        assertEquals(d.categories.map { it.top }, (0 until n).map { "Pinned.apk" in first(it) })
        assertOpens(AppActivity::class.java) { row(1).getChildAt(0).performClick() }
        assertOpens(AppListActivity::class.java, d.categories[1].url) { rows.getChildAt(1).findViewById<View>(R.id.linear15).performClick() }
    }

    @Test
    fun menuOpensDownloadsFavouritesSettingsAndLinks() {
        val d = config()
        val m = start(MainActivity::class.java).get()
        fun pick(i: Int) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = WindowManagerGlobal.getInstance().windowViews.flatMap { all(it) }.filterIsInstance<ListView>().last()
            list.performItemClick(null, list.headerViewsCount + i, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        listOf(DownActivity::class.java, CollectActivity::class.java, DownSetActivity::class.java).forEachIndexed { i, cls ->
            assertOpens(cls) { m.findViewById<View>(R.id.about).performClick(); pick(i) }
        }
        follows(d.settings[0].jump) { m.findViewById<View>(R.id.about).performClick(); pick(3); pick(0) }
    }
}
