package com.app.baige.model

//成功时
data class ResponseSuccess(
    val zt: Int,      //成功状态
    val item: List<AppModel>?,   //数据集合
    val msg: String,      //提示信息
    val total: Int        //总条数
)
