/*
 * Same two fields as Jump; LaunchModel and MeiTuanModel embed this type.
 */
package com.app.baige.model

data class JumpModel(
    val type: Int,
    val value: String
)
