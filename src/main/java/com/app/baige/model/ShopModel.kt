/*
 * Immutable data class grouping string fields, bar and hot lists, and nested meituan, elema and
 * banner models, compared by value.
 */
package com.app.baige.model

data class ShopModel(val apikey:String,
                     val jd:String,
                     val pid:String,
                     val tbname:String,
                     val bar:List<BarModel>,
                     val hot:List<String>,
                     val meituan:MeiTuanModel,
                     val elema:EleMaModel,
                     val banner: BannerItemModel
)
