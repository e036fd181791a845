// Stand-in for the zhzc0x banner library's item binding (com.github.zhzc0x:banner-android), which no
// registry here serves: one page of BannerView, an ImageView filling the page.
package com.zhzc0x.banner.databinding

import android.widget.ImageView
import androidx.viewbinding.ViewBinding

class ItemBannerImageBinding(private val image: ImageView) : ViewBinding {
    override fun getRoot(): ImageView = image
}
