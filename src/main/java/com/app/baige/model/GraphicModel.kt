/*
 * Immutable value of four strings: title, content, image and URL.
 */
package com.app.baige.model

data class GraphicModel (
    val title:String,
    val content:String,
    val img:String,
    val url:String
){
    /**
     * Replaces the data class's default toString with a hand-written one.
     */
    override fun toString(): String {
        return "GraphicModel(title=$title, content=$content, img=$img, url=$url)"
    }
}
