/*
 * Hands the given app list to the activity's repository to save.
 */
package com.app.baige.view

import com.app.baige.model.AppModel

suspend fun refreshList(activity: AppActivity, list: MutableList<AppModel>) {
    activity.getRepository().saveApps(list)
}
