/*
 * Holds a response's status code, message, PDDProduct list and min_id.
 */
package com.app.baige.hdk.hotrank

data class PDDResponse(
    val code: Int,
    val msg: String,
    val data: List<PDDProduct>,
    val min_id: Int
)
