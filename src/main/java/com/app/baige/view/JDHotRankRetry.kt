package com.app.baige.view

import com.app.baige.hdk.hotrank.JDProduct

class FetchRankErrorContinuation(
    private val activity: ShopActivity,
    private val page: String,
    private val list: List<JDProduct>,
    private val append: Boolean
) {
    fun run() {
        activity.loadJDProducts(page, list, append)
    }
}
