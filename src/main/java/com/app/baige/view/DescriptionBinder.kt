/*
 * Sets a title and a main image on the activity's refresh binding from a text, and wires the image
 * and share buttons to their click handlers. bind checks the text for decoded markers and picks
 * one of three cases, which decide where the title and image URL come from and which handler opens
 * the image viewer. Every handler reads the activity's refreshBinding and descImg when it runs, so
 * both must be ready before bind is called.
 */
package com.app.baige.view

import coil.load
import com.app.baige.model.AppModel
import unnamed.ByteStrings
import com.stfalcon.imageviewer.loader.ImageLoader
import com.stfalcon.imageviewer.StfalconImageViewer
import com.kongzue.dialogx.dialogs.BottomMenu

/**
 * 根据文本内容设置标题与主图，并绑定主图和分享卡片的点击事件
 */
class DescriptionBinder(
    private val text: String,
    private val activity: AppActivity,
    private val model: AppModel
) {
    fun bind() {
        // All three decoded markers must occur anywhere in the text for this case to apply.
        val hasFixedCaption = text.contains(ByteStrings.decode(byteArrayOf(), byteArrayOf())) &&
                text.contains(ByteStrings.decode(byteArrayOf(), byteArrayOf())) &&
                text.contains(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        val isCover = text.contains(ByteStrings.decode(byteArrayOf(), byteArrayOf()))

        // The order of the cases matters: text that matches both checks takes the fixed-caption
        // branch, and the cover branch is tried only after it.
        when {
            hasFixedCaption -> {
                activity.refreshBinding.tvTest.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                activity.refreshBinding.mainImage.setOnClickListener { onDescImageClick(activity, it) }
                activity.refreshBinding.mainImage.load(activity.descImg) {
                    crossfade(true)
                }
            }
            isCover -> {
                // Only the first occurrence counts, so if it starts at index 5 the title is the
                // first five characters of the text.
                val idx = text.indexOf(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                if (idx != -1) {
                    activity.refreshBinding.tvTest.text = text.substring(0, idx)
                } else {
                    activity.refreshBinding.tvTest.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                }
                activity.refreshBinding.mainImage.setOnClickListener { onCoverClick(activity, text, it) }
                // onCoverClick repeats this extraction from the same text when clicked, instead of
                // reusing this value.
                val imgUrl = activity.extractBetween(text, ByteStrings.decode(byteArrayOf(), byteArrayOf()), ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                activity.refreshBinding.mainImage.load(imgUrl) {
                    crossfade(true)
                }
            }
            else -> {
                activity.refreshBinding.tvTest.text = text
                activity.refreshBinding.mainImage.setOnClickListener { onPreviewClick(activity, it) }
                activity.refreshBinding.mainImage.load(activity.descImg) {
                    crossfade(true)
                }
            }
        }

        // This is set after the when, so the share button is wired in all three cases.
        activity.refreshBinding.share.setOnClickListener { showShareMenu(activity, model, it) }
    }

    /**
     * Each handler takes the activity as a parameter instead of using a binder instance.
     */
    companion object {
        /**
         * Opens a one-image viewer with descImg as read at click time, animated from mainImage.
         */
        fun onPreviewClick(activity: AppActivity, view: android.view.View) {
            val descImg = activity.descImg
            val urls = listOf(descImg)
            StfalconImageViewer.Builder(activity, urls, ImageLoader<String> { v, url -> v.load(url) })
                .withHiddenStatusBar(false).withTransitionFrom(activity.refreshBinding.mainImage).show()
        }

        /**
         * Item clicks go to a ShareMenuListener built from the activity and model, and the icons
         * come from ShareMenuIconResolver.
         */
        fun showShareMenu(activity: AppActivity, model: AppModel, view: android.view.View) {
            val options = arrayOf<CharSequence>(ByteStrings.decode(byteArrayOf(), byteArrayOf()), ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            BottomMenu.show(options)
                .setOnMenuItemClickListener(ShareMenuListener(activity, model))
                .setOnIconChangeCallBack(ShareMenuIconResolver())
        }

        /**
         * Has the same body as onPreviewClick.
         */
        fun onDescImageClick(activity: AppActivity, view: android.view.View) {
            val descImg = activity.descImg
            val urls = listOf(descImg)
            StfalconImageViewer.Builder(activity, urls, ImageLoader<String> { v, url -> v.load(url) })
                .withHiddenStatusBar(false).withTransitionFrom(activity.refreshBinding.mainImage).show()
        }

        fun onCoverClick(activity: AppActivity, text: String, view: android.view.View) {
            val url = activity.extractBetween(text, ByteStrings.decode(byteArrayOf(), byteArrayOf()), ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            StfalconImageViewer.Builder(activity, listOf(url),
                ImageLoader<String> { v, u -> v.load(u) }
            ).withHiddenStatusBar(false).withTransitionFrom(activity.refreshBinding.mainImage).show()
        }
    }
}
