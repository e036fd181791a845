/*
 * Holds a search reply with status code, message, product list, min_id and tb_p.
 */
package com.app.baige.hdk.search

data class TBSearchResponse(
    val code: Int,
    val msg: String,
    val data: List<TBSearchProduct>,
    val min_id: Int,
    val tb_p: Int
)
