/*
 * Holds a parse reply: numeric code, optional message, optional JieXiModel list.
 */
package com.app.baige.model

data class JieXiResponse(
    val code: Int,
    val msg: String? = null,
    val data: List<JieXiModel>? = null
)
