/*
 * Holds one response: a status code, a message, min_id and a list of TBProduct items.
 */
package com.app.baige.hdk.hotrank

data class TBResponse(
    val code: Int,
    val min_id: Int,
    val msg: String,
    val data: List<TBProduct>
)
