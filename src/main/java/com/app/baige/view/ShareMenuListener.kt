/*
 * Handles taps on the share bottom menu. Item 0 copies a formatted software summary to the
 * clipboard and opens a share chooser. Item 1 zips the app's downloaded file and shares the
 * archive. Other indexes do nothing.
 */
package com.app.baige.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import com.app.baige.model.AppModel
import java.io.File
import unnamed.AppLogger
import unnamed.ByteStrings
import unnamed.FileUtils
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.kongzue.dialogx.dialogs.BottomMenu
import unnamed.SoftwareInfo

class ShareMenuListener(
    private val activity: AppActivity,
    private val model: AppModel
) : OnMenuItemClickListener<BottomMenu> {

    override fun onClick(dialog: BottomMenu, sequence: CharSequence, index: Int): Boolean {
        if (index == 0) {
            shareText()
        }
        if (index == 1) {
            val path: String = FileUtils.getExternalStoragePath()
            val name = FileUtils.stripSuffix(model.nameAll ?: "")
            // A null nameAll or icon becomes an empty string, so the path can end in a bare dot.
            val filePath = "$path/白鸽/下载管理/$name.${model.icon ?: ""}"
            val address = filePath
            if (File(address).exists()) {
                val zipPath = FileUtils.getExternalStoragePath()
                // The archive goes to the storage root, named from textView1's current text.
                val zipPaths = "$zipPath/" + activity.refreshBinding.textView1.text.toString() + ".zip"
                // Sharing happens only when zipFiles reports success.
                if (FileUtils.zipFiles(address, zipPaths)) {
                    FileUtils.shareFile(activity, zipPaths)
                }
            }else{
                // When the downloaded file is missing, only a log entry is written.
                AppLogger.d(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        return false
    }

    fun shareText() {
        val software = SoftwareInfo(
            activity.refreshBinding.textView1.text.toString(),
            model.size ?: "",
            activity.downloadUrl,
            activity.refreshBinding.tvTest.text.toString()
        )
        val finalText = activity.formatSoftware(software) + "\n\n\n" + activity.shareText
        // 剪切板
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText(ByteStrings.decode(byteArrayOf(), byteArrayOf()), finalText)
        // The same text goes to both the clipboard and the share intent, so it can still be pasted
        // if the chooser is dismissed.
        clipboard.setPrimaryClip(clip)
        val shareIntent = Intent().apply {
            action = ByteStrings.decode(byteArrayOf(), byteArrayOf())
            putExtra(ByteStrings.decode(byteArrayOf(), byteArrayOf()), finalText)
            type = ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
        val chooser = Intent.createChooser(shareIntent, null)
        activity.startActivity(chooser)
    }
}
