package com.app.baige.model

data class MeiTuanModel(
    /*背景*/
    val background:String,
    /*标题*/
    val name:String,
    /*副标题*/
    val desc:String,
    /*头像*/
    val icon:String,
    /*图片*/
    val img:String,
    /*跳转过程对象*/
    val jump:JumpModel
)
