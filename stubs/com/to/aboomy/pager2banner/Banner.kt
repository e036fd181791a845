// Stand-in for the pager2banner Banner (io.github.zguop:pager2Banner, package com.to.aboomy.pager2banner),
// which no registry here serves: a ViewPager2 showing the caller's RecyclerView.Adapter, with the
// neighbouring pages peeking in at the sides, turning to the next page on a timer while shown.
package com.to.aboomy.pager2banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager2 = ViewPager2(context)
    private var autoTurningTime = 3000L
    private val next = Runnable { turnPage() }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?): Banner = apply {
        viewPager2.adapter = adapter
        restartTurning()
    }

    /** Shows [multiWidth] px of each neighbouring page at the sides, with [pageMargin] px between pages. */
    fun setPageMargin(multiWidth: Int, pageMargin: Int): Banner = apply {
        viewPager2.setPageTransformer(MarginPageTransformer(abs(pageMargin)))
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        recyclerView.setPadding(multiWidth + abs(pageMargin), recyclerView.paddingTop, multiWidth + abs(pageMargin), recyclerView.paddingBottom)
        recyclerView.clipToPadding = false
    }

    fun setAutoTurningTime(autoTurningTime: Long): Banner = apply {
        this.autoTurningTime = autoTurningTime
        restartTurning()
    }

    private fun restartTurning() {
        removeCallbacks(next)
        if (isAttachedToWindow) postDelayed(next, autoTurningTime)
    }

    private fun turnPage() {
        val count = viewPager2.adapter?.itemCount ?: 0
        if (count > 1) viewPager2.currentItem = (viewPager2.currentItem + 1) % count
        postDelayed(next, autoTurningTime)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartTurning()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
