package com.app.baige.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import unnamed.ConfigViewModel
import unnamed.SettingsRepository
import zlc.season.downloadx.core.DownloadParam
import zlc.season.downloadx.download

/**
 * 所有页面的基类：配置 ViewModel、设置仓库、尺寸与文本工具，以及下载入口。
 */
open class BaseActivity(@LayoutRes layout: Int = 0) : AppCompatActivity(layout) {

    val viewModel: ConfigViewModel by viewModels()

    fun getRepository(): SettingsRepository = SettingsRepository

    @get:JvmName("repositoryField")
    val repository: SettingsRepository get() = getRepository()

    fun repository(): SettingsRepository = getRepository()

    fun dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun setRippleBackground(context: Context, view: View, color: Int, radius: Float) {
        val shape = GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }
        view.background = RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), shape, null)
        view.isClickable = true
    }

    /** start 与 end 之间的文本；缺少任一标记时返回 null */
    fun substringBetween(str: String, start: String, end: String): String? {
        val from = str.indexOf(start)
        if (from < 0) return null
        val to = str.indexOf(end, from + start.length)
        if (to < 0) return null
        return str.substring(from + start.length, to)
    }

    companion object {
        /** 保存目录模板（设置页的保存标签） */
        var saveDirTemplate: String = SettingsRepository.DEFAULT_LABEL

        /** 已提交的任务答案 */
        var taskAnswer: String = ""

        /** 下载方式（设置页的模式） */
        var downloadMode: String = SettingsRepository.DEFAULT_MODE

        /** 蓝奏类型：0 本地解析，其它走解析接口 */
        var linkParseType: Int = 0

        private var networkOn = false
        private var defaultOn = true
        private var defaultOff = false

        fun setLanzouType(type: Int) {
            linkParseType = type
        }

        fun setNetworkFlag(flag: Boolean) {
            networkOn = flag
        }

        fun setDefaultOnFlag(flag: Boolean) {
            defaultOn = flag
        }

        fun setDefaultOffFlag(flag: Boolean) {
            defaultOff = flag
        }

        fun startDownload(url: String, name: String, dir: String, icon: String, scope: CoroutineScope) {
            scope.download(DownloadParam(url = url, saveName = name, savePath = dir, extra = icon)).start()
        }
    }
}
