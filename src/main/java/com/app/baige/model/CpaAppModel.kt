package com.app.baige.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CpaAppModel(
    /*名称*/
    val name: String,
    /*按钮文字*/
    val buttonText: String,
    /*描述*/
    val desc: String,
    /*横幅图片*/
    val img: String,
    /*图标*/
    val icon: String,
    /*标题字号*/
    val titleSize: String,
    /*描述字号*/
    val subTitleSize: String,
    /*类型：0 应用详情，1 打开链接，2 文章*/
    val type: Int,
    /*链接*/
    val url: String,
    /*文章标记*/
    val text: String,
    /*文章地址*/
    val texturl: String
) : Parcelable
