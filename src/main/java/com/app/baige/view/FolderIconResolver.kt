package com.app.baige.view

import unnamed.ByteStrings
import unnamed.ItemTypeProvider
import unnamed.ListDialog
import unnamed.R

class FolderIconResolver : ItemTypeProvider<ListDialog>(true) {

    override fun resolve(dialog: ListDialog, index: Int, sequence: String): Int {
        return when (sequence) {
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> R.mipmap.folder_information
            ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> R.mipmap.folder_file
            else -> 0
        }
    }
}
