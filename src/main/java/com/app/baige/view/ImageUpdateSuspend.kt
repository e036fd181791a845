/*
 * Decides how the activity's main image area looks from markers found in imageUrl. updateImage
 * sets the tvTest caption, installs a click listener on mainImage and enqueues a Coil crossfade
 * request into mainImage. Each branch's click listener opens a full-screen StfalconImageViewer,
 * and that viewer's loader enqueues a plain Coil request for each page. All paths share the
 * activity's refreshBinding and descImg, and the second path also uses its extractBetween helper.
 */
package com.app.baige.view

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import unnamed.StringDecoder

class ImageUpdateSuspend(private val imageUrl: String,
                         private val activity: AppActivity) {


    /**
     * 更新主图显示
     * 根据图片URL包含的标记分别设置标题、点击预览和主图
     */

    fun updateImage(): Disposable {
        // Branches are tried in order, so a URL containing all three decoded markers never reaches
        // the single-marker branch below. The returned Disposable comes from the last enqueue and
        // lets the caller cancel the main-image load.
        return when {
            // 三个标记都包含：显示图片列表
            (imageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && imageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ) && imageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))  -> {
                // In this branch the caption is a fixed decoded string rather than any part of the
                // URL.
                activity.refreshBinding.tvTest.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                activity.refreshBinding.mainImage.setOnClickListener {v ->
                    showImageList(activity, v)
                }
                val mainImage = activity.refreshBinding.mainImage
                val imageLoader = Coil.imageLoader(mainImage.context)
                val request = ImageRequest.Builder(mainImage.context)
                    .data(activity.descImg)
                    .target(mainImage)
                request.crossfade(true)
                imageLoader.enqueue(request.build())
            }
            // 包含分隔标记：截取标题并显示提取出的图片
            imageUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                // The caption is the prefix before the first occurrence of the marker. For
                // example, if the marker starts at index 5, characters 0 to 4 are shown.
                val endIndex = imageUrl.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))//第一个标记的下标
                if (endIndex != -1) {
                    val url = imageUrl.substring(0, endIndex)
                    activity.refreshBinding.tvTest.text = url
                } else {
                    activity.refreshBinding.tvTest.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                activity.refreshBinding.mainImage.setOnClickListener {v ->
                    showSelectedImageList(activity, imageUrl, v)
                }
                val mainImage = activity.refreshBinding.mainImage
                // The banner URL is the text between two decoded markers. showSelectedImageList
                // repeats the same extraction, so the viewer opens on the same image that is
                // loaded here.
                val bannerUrl = activity.extractBetween(
                    imageUrl,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val imageLoader = Coil.imageLoader(mainImage.context)
                val request = ImageRequest.Builder(mainImage.context)
                    .data(bannerUrl)
                    .target(mainImage)
                request.crossfade(true)
                imageLoader.enqueue(request.build())
            }
            // 其他情况：显示原文和图片
            else -> {
                // The whole URL string becomes the caption, but the image itself still comes from
                // descImg.
                activity.refreshBinding.tvTest.text = imageUrl
                activity.refreshBinding.mainImage.setOnClickListener {v ->
                    showPreviewList(activity, v)
                }
                val mainImage = activity.refreshBinding.mainImage
                val imageLoader = Coil.imageLoader(mainImage.context)
                val request = ImageRequest.Builder(mainImage.context)
                    .data(activity.descImg)
                    .target(mainImage)
                request.crossfade(true)
                imageLoader.enqueue(request.build())
            }
        }
    }


    /**
     * 显示图片列表
     */
    private fun showImageList(activity: AppActivity, v: View) {
        // A one-element list gives the viewer a single page, and the transition animates out of
        // mainImage.
        val images = listOf(activity.descImg)
        StfalconImageViewer.Builder(activity, images, ImageLoader<String> { imageView, url ->
            loadPreviewImage(imageView, url)
        })
            .withHiddenStatusBar(false)
            .withTransitionFrom(activity.refreshBinding.mainImage)
            .show()
    }

    /**
     * 加载预览图片
     */
    private fun loadPreviewImage(imageView: ImageView, url: String) {
        // Viewer pages load without crossfade, unlike the main image.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        )
    }

    /**
     * 显示指定图片列表
     */
    private fun showSelectedImageList(activity: AppActivity, imageUrl: String, v: View) {
        // Extracted again from the imageUrl argument with the same markers used in updateImage.
        val bannerImages = listOf(activity.extractBetween(
            imageUrl,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ))
        StfalconImageViewer.Builder(activity, bannerImages, ImageLoader<String> { imageView, url ->
            loadBannerImage(imageView, url)
        })
            .withHiddenStatusBar(false)
            .withTransitionFrom(activity.refreshBinding.mainImage)
            .show()
    }

    /**
     * 加载轮播图片
     */
    private fun loadBannerImage(imageView: ImageView, url: String) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        )
    }

    /**
     * 显示图片预览列表
     */
    private fun showPreviewList(activity: AppActivity, v: View) {
        // Like showImageList, this shows only descImg, but its pages are loaded through
        // loadThumbnailImage.
        val previewImages = listOf(activity.descImg)
        StfalconImageViewer.Builder(activity, previewImages, ImageLoader<String> { imageView, url ->
            loadThumbnailImage(imageView, url)
        })
            .withHiddenStatusBar(false)
            .withTransitionFrom(activity.refreshBinding.mainImage)
            .show()
    }

    /**
     * 加载缩略图
     */
    private fun loadThumbnailImage(imageView: ImageView, url: String) {
        // Builds a request identical to the other viewer loaders.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
        )
    }
}
