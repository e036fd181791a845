/*
 * Immutable task description holding display strings, a url and an ordered list of TaskStep
 * entries.
 */
package com.app.baige.model

data class TaskModel(val icon:String,
                     val name:String,
                     val answer:String,
                     val process:String,
                     val steps:List<TaskStep>,
                     val buttontext:String,
                     val url:String)
