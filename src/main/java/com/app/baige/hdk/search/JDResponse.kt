/*
 * Holds one response: a status code, a message, a list of JDProduct items and min_id, with data
 * declared before min_id.
 */
package com.app.baige.hdk.search

data class JDResponse(
    val code: Int,
    val msg: String,
    val data: List<JDProduct>,
    val min_id: Int
)
