package com.app.baige.view

import com.app.baige.hdk.hotrank.JDProduct
import com.google.gson.reflect.TypeToken

/**
 * 自定义的 Type 类，用于解析 JDProduct 的 List 类型。
 */
class JDProductListType : TypeToken<List<JDProduct>>()
