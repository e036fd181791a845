/*
 * Holds a single short URL string, the payload nested inside JDResponse.
 */
package com.app.baige.hdk.convert

data class JDData(val short_url:String)
