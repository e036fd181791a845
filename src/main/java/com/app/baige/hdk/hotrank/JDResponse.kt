package com.app.baige.hdk.hotrank

data class JDResponse(
    val code: Int, // 状态码
    val msg: String, // 提示信息
    val data: List<JDProduct>, // 商品列表
    val min_id: Int // 最小ID
)
