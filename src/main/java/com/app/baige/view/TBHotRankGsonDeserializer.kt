/*
 * Parses a Fuel response body into a TBResponse with the given Gson instance, using the type
 * captured by TBHotRankResponseType.
 */
package com.app.baige.view

import com.app.baige.hdk.hotrank.TBResponse
import com.google.gson.Gson
import java.io.Reader
import com.github.kittinunf.fuel.core.ResponseDeserializable

internal class TBHotRankGsonDeserializer(private val gson: Gson) : ResponseDeserializable<TBResponse> {
    override fun deserialize(reader: Reader): TBResponse? {
        return gson.fromJson(reader, TBHotRankResponseType().type)
    }
}
