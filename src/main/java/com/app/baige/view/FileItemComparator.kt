/*
 * Orders archive entries by lastModified, oldest first, for sorting the scanned archives.
 */
package com.app.baige.view

import java.util.Comparator
import unnamed.FileEntry

internal class FileItemComparator : Comparator<FileEntry> {
    override fun compare(left: FileEntry, right: FileEntry): Int {
        return compareValues(left.lastModified, right.lastModified)
    }
}
