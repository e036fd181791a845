/*
 * Routes a download request for a DownModel to one of four flows picked by an integer type. Two of
 * the flows first pass a gate: a matching task answer, or a check that every required app is
 * installed. The download dialog then leads to local link resolution, to API resolution through
 * the fastest of several hosts, or to a web flow that opens the resolved file link outside the
 * app. Both resolving paths ask for permissions, make sure a folder exists, skip names already in
 * DownloadHistory, and pass the URL to BaseActivity.startDownload with a save directory built from
 * saveDirTemplate. API failures fall back to opening the model's own URL.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.widget.LinearLayout
import com.app.baige.App
import com.app.baige.model.AppCheckItem
import com.app.baige.model.AppCheckModel
import com.app.baige.model.DownModel
import com.app.baige.model.JieXiResponse
import com.app.baige.view.AppActivity
import com.app.baige.view.BaseActivity
import com.app.baige.view.TaskActivity
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.gson.responseObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.LifecycleCoroutineScope
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.launch
import java.io.File

object DownUtils {
    /**
     * Lazy, so App.appContext() is read on first use rather than when the object is first touched.
     */
    private val contextLazy = lazy { App.appContext() }
    /**
     * Written only by startByType type 2, and overwritten on each such call even with null;
     * showAppCheckDialog reads its content, so the menu shows a message only after type 2 has run.
     */
    var appCheckCache: AppCheckModel? = null

    /**
     * This is the application context, not an Activity, which is why each startActivity call here
     * sets FLAG_ACTIVITY_NEW_TASK.
     */
    val context: Context get() = contextLazy.value

    // 入口
    fun startByType(activity: Activity, downloadType: Int, downModel: DownModel, scope: LifecycleCoroutineScope) {
        // Values outside 0 to 3 match no branch, so the call does nothing.
        when (downloadType) {
            0 -> showDownloadDialog(activity, downModel, scope)
            1 -> {
                val config = ConfigRepository.getConfig()
                // The dialog opens only when a config exists and the stored answer equals the
                // configured one; a null config also sends the user to TaskActivity.
                if (config != null && BaseActivity.taskAnswer == config.downtype.task.answer) {
                    showDownloadDialog(activity, downModel, scope)
                } else {
                    val intent = Intent(context, TaskActivity::class.java).apply {
                        // Required because the intent is started from the application context
                        // rather than from an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }
            }
            2 -> {
                val config = ConfigRepository.getConfig()
                // With no config, type 2 ends here with no dialog and no message.
                config?.let {
                    appCheckCache = it.downtype.appcheck
                    appCheckCache?.let { model ->
                        if (allInstalled(model)) {
                            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            showDownloadDialog(activity, downModel, scope)
                        } else {
                            showAppCheckDialog(model)
                            println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    } ?: println(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            3 -> {
                // Type 3 skips the dialog, the permissions and link resolution, and downloads the
                // model URL exactly as given.
                val saveDir = BaseActivity.saveDirTemplate.replace(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "${StorageHelper.externalStoragePath}/"
                )
                // orEmpty turns null model fields into empty strings, so startDownload always
                // receives non-null text.
                BaseActivity.startDownload(downModel.url.orEmpty(), downModel.name.orEmpty(), saveDir, downModel.icon.orEmpty(), scope)
                ToastHelper.success(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    // 权限处理
    fun downloadWithLocalParse(activity: Activity, downModel: DownModel, scope: LifecycleCoroutineScope) {
        ArrayList<String>()
        // Both permissions are requested, but onGranted goes on only if the one checked below is
        // held; a partial grant without it does nothing.
        XXPermissions.with(activity)
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (XXPermissions.isGranted(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        // A new IO scope that is not tied to the passed lifecycle scope, so the
                        // resolution keeps running after the activity closes.
                        CoroutineScope(Dispatchers.IO).launch {
                            val folderPath = "${StorageHelper.externalStoragePath}/白鸽/下载管理/"
                            val dir = File(folderPath)
                            // mkdirs returns false when the folder already exists, so exists()
                            // covers that case; this check only gates the work, because the file
                            // path comes from dirPath below.
                            if (dir.mkdirs() || dir.exists()) {
                                println("文件夹已创建或已存在：" + folderPath)
                                // A null from the resolver becomes an empty string.
                                val url = DirectLinkResolver.resolve(downModel.url.orEmpty()).orEmpty()
                                println(url)
                                val dirPath = BaseActivity.saveDirTemplate.replace(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    "${StorageHelper.externalStoragePath}/"
                                )

                                // Duplicates are detected by name alone, so a second request named
                                // "a.apk" is skipped even if its URL differs.
                                if (DownloadHistory.contains(downModel.name.orEmpty())) {
                                    ToastHelper.success(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                } else {
                                    val finalUrl = url.replace(" ", "")
                                    BaseActivity.startDownload(finalUrl, downModel.name.orEmpty(), dirPath, downModel.icon.orEmpty(), scope)
                                    ToastHelper.success(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    // Recorded after the download starts, so a later request with
                                    // the same name takes the contains branch.
                                    DownloadHistory.add(downModel.name.orEmpty())
                                }
                                WaitDialog.dismiss()
                            } else {
                                println("无法创建文件夹：" + folderPath)
                            }
                        }
                    }
                }

                // Only a permanent denial opens the permission settings page; an ordinary denial
                // simply ends the flow.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(activity, permissions)
                    }
                }
            })
    }

    fun downloadWithApiParse(activity: Activity, downModel: DownModel, scope: LifecycleCoroutineScope) {
        ArrayList<String>()
        XXPermissions.with(activity)
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (XXPermissions.isGranted(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        CoroutineScope(Dispatchers.IO).launch {
                            // The callback gets null when no host is chosen; every outcome below
                            // dismisses the wait dialog.
                            FastestHostFinder.INSTANCE.findFastestHost(AppActivity.hostList()) { bestHost ->
                                if (bestHost != null) {
                                    Fuel.get("$bestHost${downModel.url}")
                                        .responseObject<JieXiResponse> { _, _, result ->
                                            result.fold({ response ->
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    val code = response.code
                                                    val data = response.data
                                                    // Success needs code 200 and at least one entry;
                                                    // only the first entry's fileUrl is used.
                                                    if (code == 200 && !data.isNullOrEmpty()) {
                                                        val downloadUrlRaw = data.first().fileUrl
                                                        val folderPath = "${StorageHelper.externalStoragePath}/白鸽/下载管理/"
                                                        val dir = File(folderPath)
                                                        if (dir.mkdirs() || dir.exists()) {
                                                            println("文件夹已创建或已存在：" + folderPath)

                                                            val saveDir = BaseActivity.saveDirTemplate.replace(
                                                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                                "${StorageHelper.externalStoragePath}/"
                                                            )

                                                            if (DownloadHistory.contains(downModel.name.orEmpty())) {
                                                                ToastHelper.success(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                            } else {
                                                                // Spaces are stripped exactly as in the local path,
                                                                // so both flows hand startDownload the same form of
                                                                // URL.
                                                                val downloadUrl = downloadUrlRaw.replace(" ", "")
                                                                BaseActivity.startDownload(downloadUrl, downModel.name.orEmpty(), saveDir, downModel.icon.orEmpty(), scope)
                                                                DownloadHistory.add(downModel.name.orEmpty())
                                                                ToastHelper.success(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                            }
                                                            WaitDialog.dismiss()
                                                        } else {
                                                            println("无法创建文件夹：" + folderPath)
                                                        }
                                                    } else {
                                                        // A non-200 code or empty data is handled like a
                                                        // failed request: error toast, close the wait
                                                        // dialog, open the original link.
                                                        ToastHelper.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                        WaitDialog.dismiss()
                                                        openUrl(downModel.url.orEmpty())
                                                    }
                                                }
                                            }, {
                                                // A transport or parse failure from Fuel gets the
                                                // same fallback as a bad response.
                                                ToastHelper.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                WaitDialog.dismiss()
                                                openUrl(downModel.url.orEmpty())
                                            })
                                        }
                                } else {
                                    // No reachable host also ends in the original-link fallback.
                                    ToastHelper.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    WaitDialog.dismiss()
                                    openUrl(downModel.url.orEmpty())
                                }
                            }
                        }
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        XXPermissions.startPermissionActivity(activity, permissions)
                    }
                }
            })
    }

    // 对话框
    fun showDownloadDialog(activity: Activity, downModel: DownModel, scope: LifecycleCoroutineScope) {
        // Any mode other than this one skips the choice dialog and goes straight to the web flow.
        if (BaseActivity.downloadMode == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            // linkParseType 0 offers local resolution on the OK button; any other value offers API
            // resolution.
            if (BaseActivity.linkParseType == 0) {
                MessageDialog.build()
                    .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setCancelButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkTextInfo(TextInfo()
                        .setFontColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        .setBold(true))
                    .setButtonOrientation(LinearLayout.VERTICAL)
                    .setTitleIcon(R.drawable.app_icon)
                    .setOkButton { _, _ ->
                        downloadWithLocalParse(activity, downModel, scope)
                        // Returning false does not intercept the click, so DialogX closes the
                        // dialog after starting the download.
                        false
                    }
                    .setCancelButton { _, _ ->
                        webdown(activity, downModel)
                        // The cancel button also starts a flow, the web download, rather than only
                        // closing the dialog.
                        false
                    }
                    .show(activity)
            } else {
                // Same layout as above; only the OK action differs and calls the API path.
                MessageDialog.build()
                    .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setCancelButton(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkTextInfo(TextInfo()
                        .setFontColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        .setBold(true))
                    .setButtonOrientation(LinearLayout.VERTICAL)
                    .setTitleIcon(R.drawable.app_icon)
                    .setOkButton { _, _ ->
                        downloadWithApiParse(activity, downModel, scope)
                        false
                    }
                    .setCancelButton { _, _ ->
                        webdown(activity, downModel)
                        false
                    }
                    .show(activity)
            }
        } else {
            webdown(activity, downModel)
        }
    }

    fun showAppCheckDialog(model: AppCheckModel) {
        // Holds only the missing apps, in config order, so installed ones never appear in the
        // menu.
        val list = listUninstalled(model)
        val titles = list.map { it.name }.toTypedArray()
        // Lookup is by display name; if two items share a name, associate keeps the URL of the
        // last one.
        val map = list.associate { it.name to it.url }

        BottomMenu.show(titles)
            .setMessage(appCheckCache?.content)
            .setMessageTextInfo(TextInfo()
                .setFontColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                .setBold(true)
                .setGravity(android.view.Gravity.CENTER))
            .setOnMenuItemClickListener { _, text, _ ->
                map[text]?.let { openUrl(it) }
                true
            }
    }

    // 工具
    fun buildViewIntent(url: String): Intent =
        Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

    /**
     * Uri.parse accepts an empty string, so callers passing orEmpty() still build an intent.
     */
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    fun openUrlInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    /**
     * Asks no permissions and saves nothing: it resolves the link through the fastest host and
     * hands the first fileUrl to an external viewer.
     */
    fun webdown(activity: Activity, downModel: DownModel) {
        WaitDialog.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        CoroutineScope(Dispatchers.IO).launch {
            FastestHostFinder.INSTANCE.findFastestHost(AppActivity.hostList()) { bestHost ->
                if (bestHost != null) {
                    // Request URL is the host followed by the model URL, built the same way as in
                    // downloadWithApiParse.
                    Fuel.get("$bestHost${downModel.url}")
                        .responseObject<JieXiResponse> { _, _, result ->
                            result.fold({ response ->
                                CoroutineScope(Dispatchers.Main).launch {
                                    val data = response.data
                                    if (response.code == 200 && !data.isNullOrEmpty()) {
                                        val urlRaw = data.first().fileUrl
                                        // Dismissed before leaving the app, so the wait dialog is
                                        // not left over the app on return.
                                        WaitDialog.dismiss()
                                        openUrlInBrowser(urlRaw)
                                    } else {
                                        webdownFailed(downModel)
                                    }
                                }
                            }, { CoroutineScope(Dispatchers.Main).launch { webdownFailed(downModel) } })
                        }
                } else {
                    // Each failure path switches to the main thread before calling webdownFailed,
                    // so that method always runs on Main.
                    CoroutineScope(Dispatchers.Main).launch { webdownFailed(downModel) }
                }
            }
        }
    }

    // 解析失败：提示并打开分享页
    private fun webdownFailed(downModel: DownModel) {
        // Shared fallback for webdown: error toast, close the wait dialog, then open the
        // unresolved model URL.
        ToastHelper.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        WaitDialog.dismiss()
        openUrl(downModel.url.orEmpty())
    }

    /**
     * Calls isInstalled once per item and stops at the first missing package.
     */
    fun allInstalled(model: AppCheckModel): Boolean =
        model.list.all { item -> isInstalled(item.packageName) }

    /**
     * filter keeps list order, so the menu shows missing apps in the order the config lists them.
     */
    fun listUninstalled(model: AppCheckModel): List<AppCheckItem> =
        model.list.filter { !isInstalled(it.packageName) }

    // 单包检测
    fun hasPackage(pkg: String): Boolean {
        println(pkg)
        // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the true
        // line means the package was found.
        return try {
            context.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()).also { println(it) }
            println(e.printStackTrace())
            false
        }
    }

    // 已安装检测
    fun isInstalled(target: String): Boolean {
        // Loads the full installed list on every call, so checking a list of 3 required apps loads
        // it 3 times; a match must equal the package name exactly.
        val packages: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
        for (pkgInfo in packages) {
            if (target == pkgInfo.packageName) {
                return true
            }
        }
        return false
    }
}
