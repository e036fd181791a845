// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer), which no registry
// here serves. It shows the given images full screen in a dialog, one page per image (ViewPager2),
// each loaded through the caller's ImageLoader; it opens with a zoom from the transition view.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(
        builder.context,
        if (builder.hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
    )

    private fun show() {
        val pager = ViewPager2(builder.context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = builder.images.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context)
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                builder.imageLoader.loadImage(holder.itemView as ImageView, builder.images[position])
            }
        }
        dialog.setContentView(pager)
        dialog.show()
        builder.transitionView?.let { from ->
            val screen = from.resources.displayMetrics
            val location = IntArray(2).also { from.getLocationOnScreen(it) }
            pager.pivotX = location[0] + from.width / 2f
            pager.pivotY = location[1] + from.height / 2f
            pager.scaleX = from.width.toFloat() / screen.widthPixels
            pager.scaleY = from.height.toFloat() / screen.heightPixels
            pager.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }

    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: ImageLoader<T>
    ) {
        internal var hiddenStatusBar = true
        internal var transitionView: ImageView? = null

        fun withHiddenStatusBar(value: Boolean): Builder<T> = apply { hiddenStatusBar = value }

        fun withTransitionFrom(imageView: ImageView?): Builder<T> = apply { transitionView = imageView }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }
}
