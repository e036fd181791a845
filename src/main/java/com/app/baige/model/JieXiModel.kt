package com.app.baige.model

data class JieXiModel(
    /*文件名*/
    val fileName:String,
    /*文件大小*/
    val fileSize:String,
    /*分享时间*/
    val fileTime:String?,
    /*文件作者*/
    val fileAuthor:String?,
    /*文件链接*/
    val fileUrl:String,
)
