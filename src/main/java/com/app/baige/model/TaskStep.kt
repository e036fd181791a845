/*
 * Holds one step's content and color strings, image strings and TaskVideo entries.
 */
package com.app.baige.model

data class TaskStep(val content:String,
                    val color:String,
                    val img:List<String>,
                    val video:List<TaskVideo> )
