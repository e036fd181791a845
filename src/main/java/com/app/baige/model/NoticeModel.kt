package com.app.baige.model

//通知模型
data class NoticeModel(
    val sign:String,
    val url:String,
    val title:String,
    val message:String
)
