/*
 * Groups a name, a URL and a package name as three strings.
 */
package com.app.baige.model

data class AppCheckItem(
    val name: String,
    val url: String,
    val packageName: String
)
