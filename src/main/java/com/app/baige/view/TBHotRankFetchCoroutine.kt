package com.app.baige.view

import com.app.baige.hdk.hotrank.TBProduct
import com.app.baige.hdk.hotrank.TBResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DeserializableResponses
import unnamed.HttpError
import unnamed.HttpManager
import unnamed.HttpMethod
import unnamed.HttpRequest
import unnamed.ProductAdapter
import unnamed.RequestResult

internal class TBHotRankFetchCoroutine(
    private val url: String,
    private val replace: Boolean,
    private val products: List<TBProduct>,
    private val activity: ShopActivity,
    private val subtitle: String
) {
    fun run() {
        try {
            val call: HttpRequest = HttpManager.Companion.instance.request(HttpMethod.GET, url, null)
            val deserializer = TBHotRankGsonDeserializer(Gson())
            DeserializableResponses.response(call, deserializer) { req, res, result ->
                if (result is RequestResult.Success<*>) {
                    val response = result.value
                    CoroutineScope(Dispatchers.Main).launch {
                        if (replace) {
                            val adapter = ProductAdapter(products + (response as TBResponse).data)
                            activity.getBinding().recyclerView4.adapter = adapter
                        } else {
                            val adapter = ProductAdapter((response as TBResponse).data)
                            activity.getBinding().recyclerView4.adapter = adapter
                        }
                    }
                } else if (result as? RequestResult.Failure<HttpError> != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.loadFallbackRank(
                            subtitle=subtitle,
                            products=products,
                            replace = replace
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Nothing to update on the main thread when the request cannot be sent.
            CoroutineScope(Dispatchers.Main).launch {

            }
        }
    }
}
