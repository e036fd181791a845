package com.app.baige.model

//失败时实体
data class ResponseError(
    val zt: Int,      //成功状态
    val msg: String,      //提示信息
    val total: Int        //总条数
)
