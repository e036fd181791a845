/*
 * Immutable value pairing a title and message with two ButtonModel entries.
 */
package com.app.baige.model

data class FixModel (
    val title:String,
    val message:String,
    val button1: ButtonModel,
    val button2: ButtonModel
) {
    /**
     * Replaces the default data class toString; the buttons print through ButtonModel's own
     * toString.
     */
    override fun toString(): String {
        return "FixModel(title=$title, message=$message, button1=$button1, button2=$button2)"
    }
}
