package com.app.baige

import android.app.Application
import android.content.Context
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ConfigRepository
import unnamed.SettingsRepository

open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        DialogX.init(this)
        // 启动时读取一次配置
        ConfigRepository.load(getString(R.string.config_url))
        MainScope().launch { SettingsRepository.restore() }
    }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun appContext(): Context = instance
    }
}
