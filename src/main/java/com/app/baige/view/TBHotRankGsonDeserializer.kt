package com.app.baige.view

import com.app.baige.hdk.hotrank.TBResponse
import com.google.gson.Gson
import java.io.Reader
import unnamed.ResponseDeserializer

internal class TBHotRankGsonDeserializer(private val gson: Gson) : ResponseDeserializer<TBResponse> {
    override fun deserialize(reader: Reader): TBResponse? {
        return gson.fromJson(reader, TBHotRankResponseType().type)
    }
}
