/*
 * Fourteen non-null Boolean flags with no defaults, so every flag must be supplied at
 * construction; copy can change a single flag.
 */
package com.app.baige.model

data class VisibleModel(
    val cpa: Boolean,
    val banner: Boolean,
    val ad: Boolean,
    val welfare: Boolean,
    val shop: Boolean,
    val recommend: Boolean,
    val diyshop1: Boolean,
    val diyshop2: Boolean,
    val notice: Boolean,
    val coipd: Boolean,
    val adimg:Boolean,
    val exit: Boolean,
    val fix: Boolean,
    val launch: Boolean
)
