package com.app.baige.model

//设置栏目模型
data class SettingsModel(
    val name:String,
    val jump:JumpModel
)
