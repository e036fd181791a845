/*
 * Immutable value holding one entry's text and image strings and a JumpModel.
 */
package com.app.baige.model

data class EleMaModel (
    val background: String,
    val name:String,
    val desc:String,
    val icon:String,
    val img:String,
    val jump: JumpModel
){
    /**
     * Replaces the data class's default toString; the jump field prints through JumpModel's own
     * toString.
     */
    override fun toString(): String {
        return "EleMaModel(background=$background, name=$name, desc=$desc, icon=$icon, img=$img, jump=$jump)"
    }
}
