/*
 * Pairs an image string with a Jump value.
 */
package com.app.baige.model

data class AdDialogModel(
    val img: String,
    val jump: Jump
)
