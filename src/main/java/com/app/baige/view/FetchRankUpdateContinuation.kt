/*
 * Rebuilds the product list from a JDResponse that has already arrived and shows the card when run
 * is called. It makes no thread switch itself, so run has to be called on the main thread because
 * it changes views.
 */
package com.app.baige.view

import android.view.View
import com.app.baige.hdk.hotrank.JDProduct
import com.app.baige.hdk.hotrank.JDResponse
import unnamed.ProductAdapter

class FetchRankUpdateContinuation(
    private val append: Boolean,
    private val list: List<JDProduct>,
    private val response: JDResponse,
    private val activity: ShopActivity
) {
    fun run() {
        val adapter: ProductAdapter
        // Append puts the held list before response.data, so 5 held and 8 new give 13 rows.
        if (append) {
            val newList = list + response.data
            adapter = ProductAdapter(newList)
            activity.binding.recyclerView3.adapter = adapter
        } else {
            adapter = ProductAdapter(response.data)
            activity.binding.recyclerView3.adapter = adapter
        }
        activity.binding.boxCard.visibility = View.VISIBLE
    }
}
