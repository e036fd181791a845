/*
 * Immutable name-and-url string pair, held as UpdateModel's button field.
 */
package com.app.baige.model

data class UrlModel(
    val name: String,
    val url: String
)
