/*
 * Pairs an img string and a title with a nested JumpModel.
 */
package com.app.baige.model

data class WelfareModel(
    val img: String,
    val title: String,
    val jump: JumpModel
)
