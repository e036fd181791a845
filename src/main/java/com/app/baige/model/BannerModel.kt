/*
 * Groups two BannerItemModel lists, home and ad, and overrides toString.
 */
package com.app.baige.model

data class BannerModel(
    val home: List<BannerItemModel>,
    val ad: List<BannerItemModel>
) {
    override fun toString(): String {
        // Prints home's list and then ad's list, with no separator or label between them.
        return "BannerModel(home=" + home + "" + ad + ")"
    }
}
