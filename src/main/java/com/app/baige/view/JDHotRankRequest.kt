/*
 * Builds a GET URL for the jd_hot_rank endpoint from the key and paging values, and sends it
 * through Fuel's shared manager. The parsed JDResponse goes to a FetchRankResultHandler along with
 * the current list, the append flag and the activity. If building or sending throws, a
 * JDHotRankRetry is run on the main thread instead.
 */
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
            val url = StringBuilder()
            url.append("https://v2.api.haodanku.com/jd_hot_rank?apikey=")
            url.append(apiKey)
            url.append("&min_id=")
            url.append(minId)
            url.append("")
            url.append(cid)
            val request: Request = FuelManager.Companion.instance.request(Method.GET, url.toString(), null)
            val resultHandler = FetchRankResultHandler(
                append, products, activity, apiKey
            )
            val deserializer = JDHotRankGsonDeserializer(Gson())
            // The call returns at once, and the handler receives the result later. On success,
            // run() itself does nothing more with the activity.
            request.response(deserializer, resultHandler)
        } catch (e: Exception) {
            // The request could not be sent: load the list again on the main thread, as a failed request does.
            CoroutineScope(Dispatchers.Main).launch {
                JDHotRankRetry(activity, apiKey, products, append).run()
            }
        }
    }

}
