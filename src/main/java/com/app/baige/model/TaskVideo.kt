/*
 * Immutable value record of a video's url, img and title strings.
 */
package com.app.baige.model

data class TaskVideo(val url:String,val img:String,val title:String)
