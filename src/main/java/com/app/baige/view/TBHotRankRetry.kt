/*
 * Keeps the apiKey, TB product list and append flag so loadTBProducts can be called again with
 * them.
 */
package com.app.baige.view

import com.app.baige.hdk.hotrank.TBProduct

class TBHotRankRetry(
    private val activity: ShopActivity,
    private val apiKey: String,
    private val list: List<TBProduct>,
    private val append: Boolean
) {
    fun run() {
        activity.loadTBProducts(apiKey, list, append)
    }
}
