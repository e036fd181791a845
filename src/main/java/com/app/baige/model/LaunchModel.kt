/*
 * Pairs an ad image URL with the JumpModel to follow from it.
 */
package com.app.baige.model

data class LaunchModel(
    /*广告url*/
    val img: String,
    /*广告跳转对象*/
    val jump: JumpModel
)
