/*
 * Pairs an integer jump type with its target address string.
 */
package com.app.baige.model

data class Jump(
    /*跳转类型*/
    val type: Int,
    /*跳转地址*/
    val value: String
)
