package unnamed

import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

// The short messages and the wait indicator under the names their many callers use: DialogX PopTip / TipDialog / WaitDialog.
object ToastHelper {
    fun show(text: CharSequence) { PopTip.show(text) }
    fun success(text: CharSequence) { TipDialog.show(text, WaitDialog.TYPE.SUCCESS) }
    fun error(text: CharSequence) { TipDialog.show(text, WaitDialog.TYPE.ERROR) }
}

typealias ToastUtil = ToastHelper

object ProgressUtils {
    fun showProgress(text: CharSequence) { WaitDialog.show(text) }
    fun hideProgress() = WaitDialog.dismiss()
}
