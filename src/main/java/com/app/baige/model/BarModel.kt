/*
 * Pairs an icon string and a title with a JumpModel.
 */
package com.app.baige.model

data class BarModel(
    val icon: String,
    val title: String,
    val jump: JumpModel
)
