/*
 * Takes each emitted app list and stores it on the activity. If any entry shares this model's
 * nameAll, it marks the activity selected, then tints and replaces the action bar's second image.
 */
package com.app.baige.view

import com.app.baige.model.AppModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ByteStrings
import unnamed.R

class AppListCollector(
    private val activity: AppActivity,
    private val model: AppModel
) : FlowCollector<List<AppModel>> {
    override suspend fun emit(value: List<AppModel>) {
        collectApps(value)
    }

    private suspend fun collectApps(list: List<AppModel>) {
        val packageList = list
        activity.appList = packageList
        println(packageList.toString())

        // A null nameAll on the model matches entries whose nameAll is also null. With no match,
        // selected and the icon are left as they were.
        if (packageList.any { it.nameAll == model.nameAll }) {
            println(ByteStrings.decode(byteArrayOf(), byteArrayOf()))

            activity.selected = true
            activity.actionbarBinding.secondImage.apply {
                activity.tintImage(this, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }
            activity.actionbarBinding.secondImage.setImageResource(R.drawable.starm)
        }
    }
}
