// Stand-in for the ad dialog library android-adDialog (com.uuch.adlibrary.AdManager), an ad service that no
// registry here serves and that is not rebuilt. It shows the ad images (loaded with Coil) in a dialog, one
// page each, and calls the click listener with the clicked ad. Adapted as the app uses it: the ads are the
// app's own AdDialogModel (img, jump) instead of the library's AdInfo.
package com.uuch.adlibrary

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import com.app.baige.model.AdDialogModel

class AdManager(private val context: Activity, private val advInfoListList: List<AdDialogModel>) {
    private var overScreen = true
    private var pageTransformer: ViewPager.PageTransformer? = null
    private var onImageClickListener: OnImageClickListener? = null

    /** Whether the dialog covers the whole screen, status bar included. */
    fun setOverScreen(overScreen: Boolean): AdManager = apply { this.overScreen = overScreen }

    fun setPageTransformer(pageTransformer: ViewPager.PageTransformer): AdManager = apply { this.pageTransformer = pageTransformer }

    fun setOnImageClickListener(onImageClickListener: OnImageClickListener): AdManager =
        apply { this.onImageClickListener = onImageClickListener }

    /** Shows the ads; with [animType] ANIM_DOWN_TO_UP they slide up from the bottom. */
    fun showAdDialog(animType: Int) {
        val dialog = Dialog(
            context,
            if (overScreen) android.R.style.Theme_Translucent_NoTitleBar_Fullscreen else android.R.style.Theme_Translucent_NoTitleBar
        )
        val pager = ViewPager(context)
        pager.setPageTransformer(true, pageTransformer)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = advInfoListList.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val ad = advInfoListList[position]
                val image = ImageView(context)
                image.load(ad.img)
                image.setOnClickListener { onImageClickListener?.onImageClick(it, ad) }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        val close = ImageView(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setOnClickListener { dialog.dismiss() }
        val margin = (48 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            setMargins(margin, margin * 2, margin, margin * 2)
        })
        root.addView(close, FrameLayout.LayoutParams(margin, margin, Gravity.TOP or Gravity.END))
        dialog.setContentView(root)
        dialog.show()
        if (animType == ANIM_DOWN_TO_UP) {
            pager.translationY = context.resources.displayMetrics.heightPixels.toFloat()
            pager.animate().translationY(0f).setDuration(300).start()
        }
    }

    fun interface OnImageClickListener {
        fun onImageClick(view: View, advInfo: AdDialogModel)
    }

    companion object {
        const val ANIM_DOWN_TO_UP = -12
    }
}
