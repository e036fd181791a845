/*
 * Keeps the apiKey, JD product list and append flag so loadJDProducts can be called again with
 * them.
 */
package com.app.baige.view

import com.app.baige.hdk.hotrank.JDProduct

class JDHotRankRetry(
    private val activity: ShopActivity,
    private val apiKey: String,
    private val list: List<JDProduct>,
    private val append: Boolean
) {
    fun run() {
        activity.loadJDProducts(apiKey, list, append)
    }
}
