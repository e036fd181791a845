/*
 * Picks one of three display modes for the refresh layout's caption and main image, depending on
 * which decoded markers testValue contains. Each mode sets the caption text, installs a click
 * listener on mainImage that opens a full-screen StfalconImageViewer, and asynchronously loads an
 * image into mainImage with Coil. The first and third modes show activity.descImg, while the
 * second extracts an image URL from testValue with activity.extractBetween. Since it writes to
 * views, invokeSuspend is expected to run on the main thread.
 */
package com.app.baige.view

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import unnamed.StringDecoder
import com.stfalcon.imageviewer.loader.ImageLoader
import com.stfalcon.imageviewer.StfalconImageViewer

// Fills the caption and main image of the refresh layout from testValue; a click opens the image viewer.
class ImageSetupCoroutine(private val testValue: String, private val activity: AppActivity) {

    /**
     * Returns the handle from Coil's enqueue call in whichever branch runs, because each branch
     * ends with that call.
     */
    fun invokeSuspend(): Any? {
        // The first decoded marker becomes the receiver of run, so this inside the block refers to
        // it.
        return StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).run {
            when {
                // The first branch is taken only when all three decoded markers occur in
                // testValue; the checks are evaluated left to right and stop at the first miss.
                testValue.contains(this) && testValue.contains(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) && testValue.contains(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ) -> {
                    // The caption is replaced by a fixed decoded string, so testValue itself is
                    // not shown in this mode.
                    activity.refreshBinding.tvTest.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    // The listener is installed before loading starts, so a tap opens the viewer
                    // even while the thumbnail is still loading.
                    activity.refreshBinding.mainImage.setOnClickListener { view ->
                        showListWithPreview(
                            activity,
                            view
                        )
                    }
                    // The request is built with mainImage's own context and targets that view,
                    // with crossfade fading the image in when it arrives.
                    Coil.imageLoader(activity.refreshBinding.mainImage.context).enqueue(
                        ImageRequest.Builder(
                            activity.refreshBinding.mainImage.context
                        ).data(activity.descImg).run {
                            target(activity.refreshBinding.mainImage)
                            crossfade(true)
                            build()
                        }
                    )
                }

                // This branch is reached only when the three-marker check fails but this single
                // marker is present.
                testValue.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                    // The caption is the text before the first occurrence of the marker; for
                    // example, a marker at index 5 gives the characters at indexes 0 to 4.
                    val endIndex = testValue.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The guard protects substring from an index of -1, which it would reject with
                    // an exception.
                    if (endIndex != -1) {
                        val result = testValue.substring(0, endIndex)
                        activity.refreshBinding.tvTest.text = result
                    } else {
                        activity.refreshBinding.tvTest.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    // testValue is captured by the listener, so the viewer re-extracts the same
                    // URL when the image is tapped.
                    activity.refreshBinding.mainImage.setOnClickListener {
                        showSearchResults(
                            activity,
                            testValue,
                            it
                        )
                    }
                    // The image URL is the part of testValue that activity.extractBetween finds
                    // between two decoded markers, the same call that showSearchResults repeats.
                    Coil.imageLoader(
                        activity.refreshBinding.mainImage.context
                    ).enqueue(
                        ImageRequest.Builder(
                            activity.refreshBinding.mainImage.context
                        ).data(
                            activity.extractBetween(
                                testValue,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        ).target(activity.refreshBinding.mainImage).run {
                            crossfade(true)
                            build()
                        }
                    )
                }

                else -> {
                    // In the fallback mode the raw testValue becomes the caption and descImg is
                    // shown.
                    activity.refreshBinding.tvTest.text = testValue
                    activity.refreshBinding.mainImage.setOnClickListener { view ->
                        showListWithThumb(
                            activity,
                            view
                        )
                    }
                    Coil.imageLoader(
                        activity.refreshBinding.mainImage.context
                    ).enqueue(ImageRequest.Builder(activity.refreshBinding.mainImage.context).data(activity.descImg)
                        .run {
                            target(activity.refreshBinding.mainImage)
                            crossfade(true)
                            build()
                        })
                }
            }
        }
    }

    companion object {
        /**
         * Enqueues a plain Coil load of url into the viewer's image view, without crossfade.
         */
        private fun loadThumb(view: ImageView, url: String) {
            val context = view.context

            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(view).build())
        }

        /**
         * Opens the viewer with descImg as its only image, animating from mainImage and keeping
         * the status bar visible.
         */
        private fun showListWithPreview(
            activity: AppActivity,
            view: View
        ) {
            StfalconImageViewer.Builder(
                activity,
                listOf(activity.descImg),
                ImageLoader<String> { previewView, url ->
                    loadPreview(
                        previewView,
                        url
                    )
                })
                .withHiddenStatusBar(false).withTransitionFrom(activity.refreshBinding.mainImage).show()
        }

        private fun loadPreview(view: ImageView, url: String) {
            val context = view.context
            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(view).build())
        }

        private fun showSearchResults(
            activity: AppActivity,
            testValue: String,
            view: View
        ) {
            // The viewer's single image comes from the same extractBetween call used when filling
            // mainImage, so the enlarged image matches the thumbnail.
            StfalconImageViewer.Builder(
                activity, listOf(
                    activity.extractBetween(
                        testValue, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                ),
                ImageLoader<String> { banner, url ->
                    loadBanner(
                        banner,
                        url
                    )
                })
                .withHiddenStatusBar(false).withTransitionFrom(activity.refreshBinding.mainImage)
                .show()
        }

        private fun loadBanner(view: ImageView, url: String) {
            val context = view.context
            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(view).build())
        }

        /**
         * Matches showListWithPreview except that it loads images through loadThumb.
         */
        private fun showListWithThumb(
            activity: AppActivity,
            view: View
        ) {
            StfalconImageViewer.Builder(
                activity,
                listOf(activity.descImg),
                ImageLoader<String> { view, url ->
                    loadThumb(
                        view,
                        url
                    )
                })
                .withHiddenStatusBar(false).withTransitionFrom(activity.refreshBinding.mainImage).show()
        }

    }
}
