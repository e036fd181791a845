/*
 * Maps each bottom-menu item's text to an icon and ignores its index. Two decoded labels get the
 * folder_information and folder_file mipmaps; any other text gets 0.
 */
package com.app.baige.view

import unnamed.ByteStrings
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack
import com.kongzue.dialogx.dialogs.BottomMenu
import unnamed.R

class ShareMenuIconResolver : OnIconChangeCallBack<BottomMenu>(true) {

    override fun getIcon(dialog: BottomMenu, index: Int, sequence: String): Int {
        return when (sequence) {
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> R.mipmap.folder_information
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> R.mipmap.folder_file
            else -> 0
        }
    }
}
