package com.app.baige.hdk.hotrank

data class JDProduct(
    val skuid: String?, // 商品SKU ID
    val goodsname: String, // 商品标题
    val goodsnameshort: String?, // 商品短标题
    val goodsdesc: String?, // 商品描述
    val itemprice: String?, // 商品原价
    val itemendprice: String, // 商品到手价
    val itemsale: String?, // 商品销量
    val itemsale2: String?,
    val todaysale: String?, // 当日销量
    val itempic: String, // 商品主图
    val cid: String?, // 商品分类ID
    val commissionshare: String?, // 佣金比率
    val commission: String?, // 佣金金额
    val couponurl: String, // 优惠券链接
    val couponmoney: String, // 优惠券金额
    val couponnum: String?, // 优惠券数量
    val couponstarttime: String?, // 优惠券开始时间
    val couponendtime: String?, // 优惠券结束时间
    val jd_image: String?, // 京东商品图片
    val shopname: String? // 店铺名称
)
