/*
 * Holds an integer zt, an info string and a raw Gson JsonElement, so text can carry any JSON shape
 * for later parsing.
 */
package com.app.baige.model

import com.google.gson.JsonElement

data class AppResponse(
    val zt: Int,
    val info: String,
    val text: JsonElement
)
