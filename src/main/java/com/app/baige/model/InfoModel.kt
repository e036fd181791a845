/*
 * Immutable value of eight string fields, with equality and hashing provided by the data class.
 */
package com.app.baige.model

data class InfoModel(
    val marquee: String,
    val cpa: String,
    val shop: String,
    val share: String,
    val descimg: String,
    val adimg: String,
    val diyshop1: String,
    val diyshop2: String
){
    /**
     * Replaces the data class's default string form with a hand-written one.
     */
    override fun toString(): String {
        return "InfoModel(marquee=$marquee${cpa}, shop=$shop, share=$share, descimg=$descimg, adimg=$adimg, diyshop1=$diyshop1, diyshop2=$diyshop2)"
    }
}
