/*
 * Fetches a TB hot-rank page from a ready-made URL with Fuel and shows its items in the activity's
 * recyclerView4. Depending on append, the returned data either replaces the list or follows the
 * products already passed in. Views are only touched inside coroutines launched on
 * Dispatchers.Main. A failed request calls the activity's loadTBProducts, and a thrown exception
 * runs a TBHotRankRetry.
 */
package com.app.baige.view

import com.app.baige.hdk.hotrank.TBProduct
import com.app.baige.hdk.hotrank.TBResponse
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import unnamed.ProductAdapter
import com.github.kittinunf.result.Result

internal class TBHotRankRequest(
    private val url: String,
    private val append: Boolean,
    private val products: List<TBProduct>,
    private val activity: ShopActivity,
    private val apiKey: String
) {
    fun run() {
        try {
            val request: Request = FuelManager.Companion.instance.request(Method.GET, url, null)
            val deserializer = TBHotRankGsonDeserializer(Gson())
            // Result has only Success and Failure cases, so both outcomes reach one of the two
            // branches. Success carries the value built by TBHotRankGsonDeserializer.
            request.response(deserializer) { req, res, result ->
                if (result is Result.Success<*>) {
                    val response = result.value
                    CoroutineScope(Dispatchers.Main).launch {
                        if (append) {
                            // A new adapter is built every time. For example, with 20 products
                            // already shown and 20 returned, append gives it all 40, with the old
                            // ones first.
                            val adapter = ProductAdapter(products + (response as TBResponse).data)
                            activity.binding.recyclerView4.adapter = adapter
                        } else {
                            val adapter = ProductAdapter((response as TBResponse).data)
                            activity.binding.recyclerView4.adapter = adapter
                        }
                    }
                } else if (result as? Result.Failure<FuelError> != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The current list and flag are handed back unchanged to the activity's
                        // loader.
                        activity.loadTBProducts(
                            apiKey = apiKey,
                            products=products,
                            append = append
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The request could not be sent: load the list again on the main thread, as a failed request does.
            CoroutineScope(Dispatchers.Main).launch {
                TBHotRankRetry(activity, apiKey, products, append).run()
            }
        }
    }
}
