package com.app.baige.view

import com.app.baige.hdk.hotrank.TBProduct

class DiyShop2Continuation(
    private val activity: ShopActivity,
    private val page: String,
    private val list: List<TBProduct>,
    private val append: Boolean
) {
    fun run() {
        activity.loadTBProducts(page, list, append)
    }
}
