package com.app.baige.hdk.convert

data class TBResponse(
    val code: Int, // 状态码
    val msg: String, // 提示信息
    val data: TBData // 返回数据
)
