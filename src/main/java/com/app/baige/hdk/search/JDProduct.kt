package com.app.baige.hdk.search

/**
 * 京东联盟商品信息
 */
data class JDProduct(
    val skuid: Long,
    val goodsname: String,
    val itemprice: Double,
    val itemendprice: Double,
    val quota: Int,
    val itemsale: Int,
    val shoptype: Int,
    val couponurl: String,
    val bind_type: Int,
    val couponmoney: Double,
    val couponstarttime: Long,
    val couponendtime: Long,
    val commission: Double,
    val commissionshare: Int,
    val is_best: Int,
    val itempic: String,
    val jd_image: String,
    val shopname: String,
    val item_info: String
)
