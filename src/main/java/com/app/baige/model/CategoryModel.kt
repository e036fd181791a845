/*
 * Holds a name, a url, a top flag and an integer downtype.
 */
package com.app.baige.model

data class CategoryModel(
    val name: String,
    val url: String,
    val top: Boolean,
    val downtype: Int
)
