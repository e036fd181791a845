// Stand-in for the QQ share SDK (com.tencent.tauth: Tencent, IUiListener, UiError), a sign-in/share service
// that no registry here serves and that is not rebuilt. Sharing reports that nothing was shared
// (IUiListener.onCancel); only a test's own call, setting Tencent.nextResult, makes the next share report
// a completed share (onComplete with that result).
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting

interface IUiListener {
    fun onComplete(response: Any?)

    fun onError(error: UiError)

    fun onCancel()

    fun onWarning(code: Int)
}

class UiError(val errorCode: Int, val errorMessage: String?, val errorDetail: String?) {
    override fun toString() = "UiError(errorCode=$errorCode, errorMessage=$errorMessage, errorDetail=$errorDetail)"
}

class Tencent private constructor() {

    fun shareToQQ(activity: Activity, params: Bundle, listener: IUiListener) {
        val result = nextResult
        nextResult = null
        if (result != null) listener.onComplete(result) else listener.onCancel()
    }

    companion object {
        /** Set only by tests: the next shareToQQ reports a completed share with this result. */
        @VisibleForTesting
        @JvmStatic
        var nextResult: Any? = null

        @JvmStatic
        fun createInstance(appId: String, context: Context, authorities: String): Tencent = Tencent()

        /** Hands an SDK screen's result to [listener]; no SDK screen is ever started here, so there is none. */
        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener): Boolean = false

        /** The SDK's privacy-consent flag; nothing here collects anything. */
        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {}
    }
}
