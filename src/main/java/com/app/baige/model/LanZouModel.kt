package com.app.baige.model

data class LanZouModel(
    /*类型*/
    val type:Int,
    /*标题栏字体*/
    val head:String,
    /*主机*/
    val host:List<String>,
    /*解析域名*/
    val parsing:List<String>
)
