/*
 * Bundles an image, a JumpModel, content text and a list of AppCheckItem entries.
 */
package com.app.baige.model

data class AppCheckModel(
    val img: String,
    val jump: JumpModel,
    val content: String,
    val list: List<AppCheckItem>
)
