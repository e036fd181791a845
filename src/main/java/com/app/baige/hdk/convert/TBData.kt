/*
 * Holds one record as twenty-one read-only Strings, with no parsing or checks on their contents.
 */
package com.app.baige.hdk.convert

/**
 * Every property is non-null and has no default, so each must be supplied; generated equality and
 * copy cover all of them.
 */
data class TBData(
    val coupon_click_url: String,
    val max_commission_rate:String,
    val min_commission_rate:String,
    val ysyl_click_url:String,
    val ysyl_tlj_face:String,
    val ysyl_tlj_send_time:String,
    val ysyl_tlj_use_start_time:String,
    val ysyl_tlj_use_end_time:String,
    val couponmoney:String,
    val couponendtime:String,
    val couponexplain:String,
    val couponnum:String,
    val couponsurplus:String,
    val couponreceive:String,
    val couponstarttime:String,
    val itemid:String,
    val tbk_url:String,
    val taoword:String,
    val new_model:String,
    val title:String,
    val item_url:String
)
