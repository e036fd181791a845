/*
 * Holds a name, icon and url; each is nullable and defaults to null, so any can be omitted.
 */
package com.app.baige.model

data class DownModel(
    val name: String? =null,
    val icon: String? =null,
    val url: String? =null
)
