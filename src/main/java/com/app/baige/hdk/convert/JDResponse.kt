/*
 * Bundles an integer code and message with a non-null JDData payload.
 */
package com.app.baige.hdk.convert

data class JDResponse(val code: Int, val msg: String, val data: JDData)
