/*
 * Acts as a Fuel response callback for a JDResponse request, choosing its work by whether the
 * result is a Success or a Failure. Both branches switch to the main dispatcher before they touch
 * the activity, and the scope is created on each call without being tied to the activity's
 * lifecycle.
 */
package com.app.baige.view

import android.view.View
import com.app.baige.hdk.hotrank.JDProduct
import com.app.baige.hdk.hotrank.JDResponse
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ProductAdapter

/**
 * 处理京东热榜请求结果的回调：成功时在主线程刷新列表，失败时改为调用 loadJDProducts。
 */
class FetchRankResultHandler(
    private val append: Boolean,
    private val list: List<JDProduct>,
    private val activity: ShopActivity,
    private val apiKey: String
) : Function3<Request, Response, Result<JDResponse, out FuelError>, Unit> {

    override fun invoke(tag: Request, content: Response, status: Result<JDResponse, out FuelError>) {
        when (status) {
            is Result.Success -> {
                val response = status.value
                // A new adapter is built on every success and replaces the old one, rather than
                // the existing adapter being updated.
                CoroutineScope(Dispatchers.Main).launch {
                    if (append) {
                        // Append keeps the earlier items first, so a held list of 10 and a
                        // response of 20 give 30 rows.
                        val newList: List<JDProduct> = list + response.data
                        val adapter = ProductAdapter(newList)
                        activity.binding.recyclerView3.adapter = adapter
                    } else {
                        // Without append, only the response data is shown and the held list is
                        // dropped.
                        val adapter = ProductAdapter(response.data)
                        activity.binding.recyclerView3.adapter = adapter
                    }
                    // The card is shown in both branches, after the adapter is set.
                    activity.binding.boxCard.visibility = View.VISIBLE
                }
            }
            is Result.Failure -> {
                val error = status.error
                CoroutineScope(Dispatchers.Main).launch {
                    // The failure value is read but not used, and the load is retried with the
                    // same apiKey, list and append flag, so an append retry still extends the same
                    // base list.
                    activity.loadJDProducts(apiKey, list, append)
                }
            }
        }
    }
}
