package com.app.baige.view

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

/**
 * 自定义的 GsonDeserializer 类，用于把 JSON 数据反序列化为 JDProduct 列表。
 * @property gson Gson 实例
 */
class GsonDeserializer(private val gson: Gson) : ResponseDeserializable<Any> {
    override fun deserialize(reader: Reader): Any? {
        return gson.fromJson(reader, JDProductListType().type)
    }
}
