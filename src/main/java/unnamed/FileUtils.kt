package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** 存储路径与文件工具 */
object FileUtils {
    /** 外部存储根目录，不带结尾的 "/" */
    fun getExternalStoragePath(): String = Environment.getExternalStorageDirectory().absolutePath

    /** 去掉扩展名 */
    fun stripSuffix(name: String): String = name.substringBeforeLast('.')

    fun removeExtension(name: String): String = stripSuffix(name)

    /** 把一个文件压缩为 zip */
    fun zipFiles(src: String, dst: String): Boolean = try {
        val file = File(src)
        ZipOutputStream(File(dst).outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    fun zipFile(src: String, dst: String): Boolean = zipFiles(src, dst)

    fun shareFile(activity: Activity, path: String) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", File(path))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** 安装包：交给系统安装程序 */
    fun openFile(activity: Activity, authority: String, file: File) {
        val uri = FileProvider.getUriForFile(activity, authority, file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(intent)
    }
}

object StorageHelper {
    val externalStoragePath: String get() = FileUtils.getExternalStoragePath()
}
