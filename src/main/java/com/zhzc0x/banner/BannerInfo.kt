package com.zhzc0x.banner

/** 首页轮播的一项：图片地址与显示文本（跳转的 JSON） */
data class BannerInfo(
    val id: Int,
    val imageUrl: String,
    val displayText: String
)
