/*
 * Parses a Fuel response body into a JDResponse with the given Gson instance, using the target
 * type that JDResponseType supplies.
 */
package com.app.baige.view

import com.app.baige.hdk.hotrank.JDResponse
import com.google.gson.Gson
import java.io.Reader
import com.github.kittinunf.fuel.core.ResponseDeserializable

internal class JDHotRankGsonDeserializer(private val gson: Gson) : ResponseDeserializable<JDResponse> {
    override fun deserialize(reader: Reader): JDResponse? {
        return gson.fromJson(reader, JDResponseType().type)
    }
}
