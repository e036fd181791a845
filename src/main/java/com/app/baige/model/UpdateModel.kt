/*
 * Immutable update record of string fields, a force flag and a nested UrlModel.
 */
package com.app.baige.model

data class UpdateModel(
    val version: String,
    val versioncode: String,
    val url: String,
    val content: String,
    val force: Boolean,
    val size: String,
    val button: UrlModel
)
