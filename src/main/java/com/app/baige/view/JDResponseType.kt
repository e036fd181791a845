package com.app.baige.view

import com.app.baige.hdk.hotrank.JDResponse
import com.google.gson.reflect.TypeToken

/**
 * 自定义的 Type 类，用于解析 JDResponse 类型。
 */
class JDResponseType : TypeToken<JDResponse>()
