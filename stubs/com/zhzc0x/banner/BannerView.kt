// Stand-in for the zhzc0x BannerView (com.github.zhzc0x:banner-android), which no registry here serves:
// a ViewPager2 of image pages that the caller's bind callback fills, the current page's display text
// at the bottom, and autoplay to the next page every 3 s while shown.
package com.zhzc0x.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhzc0x.banner.databinding.ItemBannerImageBinding

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private val displayTv = TextView(context).apply {
        setTextColor(Color.WHITE)
        maxLines = 1
        setPadding(32, 16, 32, 16)
    }
    private var displayTextList: List<String>? = null
    private var autoplay = true
    private val autoplayInterval = 3000L
    private val next = Runnable { turnPage() }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(displayTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                displayTv.text = displayTextList?.getOrNull(position)
            }
        })
    }

    @JvmOverloads
    fun <M> setData(dataList: List<M>, displayTextList: List<String>? = null, bind: (ItemBannerImageBinding, M) -> Unit) {
        this.displayTextList = displayTextList
        viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = dataList.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                bind(ItemBannerImageBinding(holder.itemView as ImageView), dataList[position])
            }
        }
        displayTv.text = displayTextList?.firstOrNull()
        setAutoplay(autoplay)
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer?) {
        viewPager.setPageTransformer(transformer)
    }

    fun setAutoplay(autoplay: Boolean) {
        this.autoplay = autoplay
        removeCallbacks(next)
        if (autoplay) postDelayed(next, autoplayInterval)
    }

    private fun turnPage() {
        val count = viewPager.adapter?.itemCount ?: 0
        if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
        if (autoplay) postDelayed(next, autoplayInterval)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
