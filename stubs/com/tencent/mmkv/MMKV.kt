// Stand-in for MMKV (com.tencent:mmkv): the real library is served but native-only and cannot load under
// Robolectric. This one keeps each value as text in SharedPreferences ("mmkv"), so, as MMKV does, any stored
// number (or true/false as 1/0) reads back for any number type, and a read never throws.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Int): Boolean = put(key, value.toString())

    fun encode(key: String, value: Long): Boolean = put(key, value.toString())

    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun encode(key: String, value: String?): Boolean = put(key, value)

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int = number(key)?.toInt() ?: defaultValue

    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = number(key) ?: defaultValue

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?): MMKV = apply { put(key, value) }

    private fun put(key: String, value: String?): Boolean {
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putString(key, value).apply()
        return true
    }

    private fun number(key: String): Long? {
        val text = prefs.getString(key, null) ?: return null
        return text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong() ?: when (text) {
            "true" -> 1L
            "false" -> 0L
            else -> null
        }
    }

    companion object {
        private var prefs: SharedPreferences? = null

        /** Call once (Application.onCreate) before defaultMMKV(); gives the storage's folder. */
        @JvmStatic
        fun initialize(context: Context): String {
            prefs = context.applicationContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
            return context.applicationContext.dataDir.absolutePath + "/shared_prefs"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(checkNotNull(prefs) { "You should Call MMKV.initialize() first." })
    }
}
