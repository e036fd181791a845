/*
 * Groups a status code and message with PDDProduct records and two identifiers.
 */
package com.app.baige.hdk.search

data class PDDResponse(
    val code: Int,
    val msg: String,
    val data: List<PDDProduct>,
    val min_id: Int,
    val list_id: String
)
