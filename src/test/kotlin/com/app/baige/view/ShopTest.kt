package com.app.baige.view

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.baige.R
import com.app.baige.model.DataResponse
import com.app.baige.waitUntil
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigRepository
import unnamed.LocalStore
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    companion object { var lastConfig: DataResponse? = null }

    // App loads the config at each start into one shared holder: wait for this run's copy so the shop binds once
    @Before
    fun waitForConfig() {
        waitUntil { ConfigRepository.getConfig().let { it != null && it !== lastConfig } }
        lastConfig = ConfigRepository.getConfig()
    }

    private fun openShop() = Robolectric.buildActivity(ShopActivity::class.java).setup().get()

    private fun ShopActivity.popTipShown() = BaseDialog.getRunningDialogList().any { it is PopTip && it.ownActivity === this }

    private fun RecyclerView.bound(position: Int): View {
        val holder = adapter!!.createViewHolder(this, 0)
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun RecyclerView.tap(position: Int) = bound(position).performClick()

    private fun ShopActivity.jumpOf(tap: () -> Unit): String? {
        tap()
        return shadowOf(this).nextStartedActivity.getStringExtra(key)
    }

    private fun ShopActivity.search(word: String) {
        shadowOf(this).clickMenuItem(1)
        waitUntil { BaseDialog.getRunningDialogList().any { it is InputDialog } }
        val dialog = BaseDialog.getRunningDialogList().filterIsInstance<InputDialog>().first()
        dialog.dialogImpl.txtInput.setText(word)
        dialog.dialogImpl.btnSelectPositive.performClick()
    }

    @Test
    fun shopFillsEveryPartAndTapsFollowTheirJumps() {
        val shop = openShop()
        val b = shop.binding
        waitUntil { b.boxCard.visibility == View.VISIBLE && b.recyclerView4.adapter != null && b.image.background != null }
        // JD: the 4 diyshop1 products, then the hot rank (10); TB: the 4 diyshop2 products, then the sales list (14)
        assertEquals(14, b.recyclerView3.adapter!!.itemCount)
        assertEquals(18, b.recyclerView4.adapter!!.itemCount)
        assertEquals(4, b.wg.adapter!!.itemCount)
        assertEquals(4, b.flowLayout.childCount)
        assertEquals(listOf("Meituan", "Food delivery coupons", "Ele.me", "Red packets every day"),
            listOf(b.text1, b.text2, b.text3, b.text4).map { it.text.toString() })
        assertEquals(Color.parseColor("#FFC300"), b.logo1.cardBackgroundColor.defaultColor)
        assertEquals(Color.parseColor("#0097FF"), b.logo2.cardBackgroundColor.defaultColor)
        waitUntil { b.imageView1.drawable != null && b.imageView2.drawable != null }
        val base = "http://localhost:8080/page/"
        assertEquals(base + "shop-banner", shop.jumpOf { b.image.performClick() })
        assertEquals(base + "meituan", shop.jumpOf { b.logo1.performClick() })
        assertEquals(base + "elema", shop.jumpOf { b.logo2.performClick() })
        assertEquals(base + "digital", shop.jumpOf { b.wg.tap(1) })
        // a TB product without a coupon link opens its product link
        (0 until 18).map { b.recyclerView4.bound(it) }.first { it.findViewById<TextView>(R.id.title).text == "Travel Mug Insulated" }.performClick()
        assertTrue(shadowOf(shop).nextStartedActivity.dataString!!.endsWith("/page/tb-item-5"))
    }

    @Test
    fun searchListsMatchingGoodsAndAnUnmatchedWordShowsTheMessage() {
        val shop = openShop()
        shop.search("zzz")
        waitUntil { shop.popTipShown() }
        assertNull(shadowOf(shop).nextStartedActivity)
        shop.search("mug")
        waitUntil { shadowOf(shop).peekNextStartedActivity() != null }
        val goods = Robolectric.buildActivity(GoodsActivity::class.java, shadowOf(shop).nextStartedActivity).setup().get()
        val list = goods.findViewById<RecyclerView>(com.app.baige.R.id.recyclerview)
        assertEquals(3, list.adapter!!.itemCount) // Glass Mug, Travel Mug, Tea Mug
    }

    @Test
    fun hotTagTapSearchesThatTag() {
        val shop = openShop()
        waitUntil { shop.binding.flowLayout.childCount == 4 }
        shop.binding.flowLayout.getChildAt(0).performClick() // "earphones"
        waitUntil { shadowOf(shop).peekNextStartedActivity() != null }
        assertTrue(LocalStore.getString(key)!!.contains("Sports Earphones"))
        assertEquals(GoodsActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)
    }

    @Test
    fun scrollingToTheEndShowsTheEndMessage() {
        val shop = openShop()
        val scroll = shop.binding.homeScroll
        waitUntil { shop.binding.recyclerView4.adapter != null && scroll.getChildAt(0).height > scroll.height }
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitUntil { shop.popTipShown() }
        BaseDialog.cleanAll()
        shop.binding.recyclerView3.scrollBy(Int.MAX_VALUE / 2, 0) // the JD row's end
        waitUntil { shop.popTipShown() }
    }

    @Test
    fun goodsKeepOnlyProductsWithALinkAndATapOpensIt() {
        LocalStore.put(key, """[{"itemtitle":"A","couponurl":"http://localhost:8080/page/a"},
            {"itemtitle":"B","couponurl":"","clickurl":"http://localhost:8080/page/b"},{"itemtitle":"C","couponurl":""}]""")
        val goods = Robolectric.buildActivity(GoodsActivity::class.java, Intent().putExtra(key, key)).setup().get()
        assertEquals(key, goods.title)
        val list = goods.findViewById<RecyclerView>(com.app.baige.R.id.recyclerview)
        assertEquals(2, list.adapter!!.itemCount)
        list.tap(1)
        val open = shadowOf(goods).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://localhost:8080/page/b", open.action to open.dataString)
    }
}
