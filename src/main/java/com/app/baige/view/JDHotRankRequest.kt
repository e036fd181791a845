package com.app.baige.view

import com.app.baige.hdk.hotrank.JDProduct
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request

internal class JDHotRankRequest(
    private val apiKey: String,
    private val minId: Int,
    private val cid: Int,
    private val append: Boolean,
    private val products: List<JDProduct>,
    private val activity: ShopActivity
) {
    fun run() {
        try {
            val url2 = StringBuilder()
            url2.append("https://v2.api.haodanku.com/jd_hot_rank?apikey=")
            url2.append(apiKey)
            url2.append("&min_id=")
            url2.append(minId)
            url2.append("")
            url2.append(cid)
            val url3: String = url2.toString()
            val call: Request = FuelManager.Companion.instance.request(Method.GET, url3, null)
            val result = FetchRankResultHandler(
                append, products, activity, apiKey
            )
            val response = JDHotRankGsonDeserializer(Gson())
            call.response(response, result)
        } catch (e2: Exception) {
            // The request could not be sent: load the list again on the main thread, as a failed request does.
            CoroutineScope(Dispatchers.Main).launch {
                JDHotRankRetry(activity, apiKey, products, append).run()
            }
        }
    }

}
