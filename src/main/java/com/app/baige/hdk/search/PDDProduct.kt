/*
 * Models one product record as read-only constructor fields holding its identifiers, names,
 * description, prices, sales count, images, coupon amounts and counts, two Long coupon times,
 * commission figures and shop details. Nothing here computes or checks a value, so derived prices
 * are taken as given. The explicit toString builds the text by string concatenation in declaration
 * order, so a field added to the constructor appears in that text only if it is also added there.
 */
package com.app.baige.hdk.search

/**
 * As a data class, it gets equals, hashCode, copy and component functions generated from all
 * constructor parameters, with pdd_image compared by list equality. Only toString is replaced by
 * the hand-written version below, so two equal instances always print the same text.
 */
data class PDDProduct(
    val goods_id: String,
    val goods_sign: String,
    val zs_duo_id: Int,
    val goodsname: String,
    val goodsnameshort: String,
    val goodsdesc: String,
    val shoptype: Int,
    val itemprice: Double,
    val itemsale: Int,
    val itempic: String,
    val pdd_image: List<String>,
    val itemendprice: Double,
    val couponmoney: Double,
    val promotion_rate: Double,
    val commission: Double,
    val couponsurplus: Int,
    val couponReceive: Int,
    val couponnum: Int,
    val couponstarttime: Long,
    val couponendtime: Long,
    val shopname: String,
    val cid: Int,
    val item_info: String,
    val extracouponmoney: Double,
    val subsidy_amount: Int
) {
    // zs_duo_id and cid are appended without their own labels
    override fun toString(): String =
        "PDDProduct(goods_id=" + goods_id + ", goods_sign=" + goods_sign + "" + zs_duo_id +
            ", goodsname=" + goodsname + ", goodsnameshort=" + goodsnameshort + ", goodsdesc=" + goodsdesc +
            ", shoptype=" + shoptype + ", itemprice=" + itemprice + ", itemsale=" + itemsale + ", itempic=" +
            itempic + ", pdd_image=" + pdd_image + ", itemendprice=" + itemendprice + ", couponmoney=" +
            couponmoney + ", promotion_rate=" + promotion_rate + ", commission=" + commission + ", couponsurplus=" +
            couponsurplus + ", couponReceive=" + couponReceive + ", couponnum=" + couponnum + ", couponstarttime=" +
            couponstarttime + ", couponendtime=" + couponendtime + ", shopname=" + shopname + "" + cid +
            ", item_info=" + item_info + ", extracouponmoney=" + extracouponmoney + ", subsidy_amount=" +
            subsidy_amount + ")"
}
