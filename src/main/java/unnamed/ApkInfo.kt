package unnamed

import android.graphics.drawable.Drawable

/** 下载目录里的一个安装包 */
data class ApkInfo(
    @get:JvmName("getName") val apkName: String,
    @get:JvmName("getIcon") val apkIcon: Drawable,
    @get:JvmName("getSize") val fileSize: Long,
    val lastModified: Long
)

typealias FileEntry = ApkInfo
