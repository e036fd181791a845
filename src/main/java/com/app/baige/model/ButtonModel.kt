/*
 * Pairs a name string with a JumpModel.
 */
package com.app.baige.model

data class ButtonModel(
    val name: String,
    val jump: JumpModel
)
