/*
 * Holds one share prompt as eight immutable properties, including nested jump and background
 * graphic models.
 */
package com.app.baige.model

//分享模型
data class ShareModel(
    val icon:String,       //图标
    val sign: String,      //标识
    val dec: String,       //描述
    val button1: String,   //按钮1文本
    val button2: String,   //按钮2文本
    val fxcs: String,  //分享次数
    val jump : JumpModel,       //弹窗跳转
    val graphic:GraphicModel    //背景图
){
    /**
     * Lists all eight properties in declaration order; jump and graphic appear through their own
     * toString.
     */
    override fun toString(): String {
        return "ShareModel(icon=${icon}, sign=${sign}, dec=${dec}" +
                ", button1=${button1}, button2=${button2}" +
                ", fxcs=${fxcs}, jump=${jump}, graphic=${graphic})"
    }


}
