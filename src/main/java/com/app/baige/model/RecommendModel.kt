package com.app.baige.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//推荐栏目模型
@Parcelize
data class RecommendModel(
    val name:String,
    val icon:String,
    val url:String,
    val size:String,
    val date:String
):Parcelable
