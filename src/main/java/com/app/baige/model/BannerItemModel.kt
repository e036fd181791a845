/*
 * Pairs an image string with the JumpModel it is linked to.
 */
package com.app.baige.model

data class BannerItemModel(
    val img: String,
    val jump: JumpModel
)
