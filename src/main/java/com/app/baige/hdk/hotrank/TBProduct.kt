package com.app.baige.hdk.hotrank

data class TBProduct(
    val itemid: String?, // 商品ID
    val itemtitle: String?, // 商品标题
    val itemshorttitle: String?, // 商品短标题
    val itemdesc: String?, // 推荐语
    val itemprice: String?, // 在售价
    val itemendprice: String?, // 券后价
    val itemsale: String?, // 月销量
    val todaysale: String?, // 当日销量
    val itempic: String?, // 商品主图
    val couponmoney: String?, // 优惠券金额
    val couponurl: String?, // 优惠券链接
    val clickurl: String?, // 商品链接
    val shopname: String? // 店铺名称
)
