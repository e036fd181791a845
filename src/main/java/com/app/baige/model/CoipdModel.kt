/*
 * Holds two strings, content and packname, as one value object.
 */
package com.app.baige.model

data class CoipdModel(
    val content: String,
    val packname: String
)
