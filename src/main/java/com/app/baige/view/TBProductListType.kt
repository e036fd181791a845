package com.app.baige.view

import com.app.baige.hdk.hotrank.TBProduct
import com.google.gson.reflect.TypeToken

/**
 * 自定义的 Type 类，用于解析 TBProduct 的 List 类型。
 */
class TBProductListType : TypeToken<List<TBProduct>>()
