/*
 * Bundles the task, app check and share sections; all three are required and non-null.
 */
package com.app.baige.model

data class DownTypeModel(
    val task: TaskModel,
    val appcheck: AppCheckModel,
    val share:ShareModel
)
