/*
 * Builds the home screen from each server response published on viewModel.dataResponse, and runs a
 * keyword search across every category. Each response toggles sections on by its visibility flags
 * and fills the banners, welfare list, marquee and category list. It may also post a notice
 * notification, show an image or ad dialog, or copy text and open another app. A search fetches
 * each category page in parallel with Jsoup, cuts a sign out of the HTML, and posts sign and query
 * to the search endpoint with Fuel. The parsed results are merged into one JSON ResponseSuccess,
 * which openAppList stores in DataCache before starting AppListActivity; job holds the running
 * search so a new one cancels it first.
 */
package com.app.baige.view

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer

import coil.imageLoader
import coil.load
import coil.request.ImageRequest

import com.app.baige.R
import com.app.baige.databinding.ActivityMainBinding
import com.app.baige.model.AppModel
import com.app.baige.model.CategoryModel
import com.app.baige.model.JumpModel
import com.app.baige.model.ResponseSuccess
import com.app.baige.model.SettingsModel
import com.bumptech.glide.Glide
import com.github.kittinunf.fuel.Fuel
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zhzc0x.banner.BannerInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File
import java.net.URLEncoder
import java.util.Collections

import com.uuch.adlibrary.AdManager
import com.uuch.adlibrary.transformer.DepthPageTransformer
import unnamed.BannerAdapter
import unnamed.CategoryAdapter
import unnamed.DataCache
import unnamed.FastestHostFinder
import unnamed.HostConfig
import unnamed.JumpHandler
import unnamed.JumpRouter
import com.kongzue.dialogx.dialogs.WaitDialog
import unnamed.RoundedDrawable
import com.kongzue.dialogx.dialogs.InputDialog
import me.saket.cascade.CascadePopupMenu
import com.kongzue.dialogx.dialogs.PopTip
import androidx.appcompat.widget.TooltipCompat
import org.jsoup.Jsoup
import unnamed.WelfareAdapter
import me.saket.cascade.add
import unnamed.gl7

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Every notice's PendingIntent uses this same request code, so two notices with the same
         * URL resolve to matching PendingIntents.
         */
        const val NOTICE_REQUEST_CODE = 0
        const val NOTIFICATION_REQUEST_CODE = 9001
        val KEY_NOTICE_TITLE = gl7.a(byteArrayOf(), byteArrayOf())
        val KEY_DATA = gl7.a(byteArrayOf(), byteArrayOf())

        /**
         * Held in the companion, so it is shared by all instances and replaced on each onCreate;
         * showNotice calls it null-safely and skips posting while it is null.
         */
        var notificationManager: NotificationManager? = null
    }

    private var job: Job? = null
    /**
     * Assigned in onCreate before anything else reads binding; onPause and onResume depend on
     * onCreate having run first.
     */
    private lateinit var _binding: ActivityMainBinding;
    private val binding get() = _binding
    /**
     * Persistent store that keeps the sign of the last notice posted, so the same notice is not
     * posted again after a restart.
     */
    private val cache = MMKV.defaultMMKV()
    /**
     * The channel created in showNotice and the NotificationCompat.Builder must use this same id,
     * or the notification has no channel on Android 8.0+.
     */
    private val channelId = gl7.a(byteArrayOf(), byteArrayOf())
    private val channelName = gl7.a(byteArrayOf(), byteArrayOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val _notificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager = _notificationManager
        binding.marqueeText.isSelected = true
        binding.appsRecyclerView.layoutManager = LinearLayoutManager(this)
        TooltipCompat.setTooltipText(binding.searchButton, gl7.a(byteArrayOf(), byteArrayOf()))
        TooltipCompat.setTooltipText(binding.menuButton, gl7.a(byteArrayOf(), byteArrayOf()))
        // The observer runs again for every new response while the activity is started, so
        // listeners, adapters, dialogs, notice checks and the copy-and-launch step all repeat per
        // emission.
        viewModel.dataResponse.observe(this) { dataResponse ->
            CoroutineScope(Dispatchers.IO).launch {
            }
            BaseActivity.setLanzouType(dataResponse.lanzou.type)
            // Reassigned on each emission, so the menu always shows the settings of the latest
            // response.
            binding.menuButton.setOnClickListener { v: View? ->
                showSettingsMenu(
                    binding.menuButton,
                    dataResponse.settings
                )
            }
            if (dataResponse.visible.adimg) {
                showImageDialog(this, dataResponse.info.adimg)
            }
            //notice
            if (dataResponse.visible.notice) {
                // Reads the stored sign, with a default when none is stored yet, for comparison
                // with the incoming one.
                val lastNoticeSign = cache.getString(
                    gl7.a(byteArrayOf(), byteArrayOf()),
                    gl7.a(byteArrayOf(), byteArrayOf())
                );
                // Example: the stored sign is "A". A response with sign "A" posts nothing; one
                // with "B" posts the notice and stores "B", so "B" is posted only once.
                if (lastNoticeSign != dataResponse.notice.sign) {
                    showNotice(
                        dataResponse.notice.title,
                        dataResponse.notice.message,
                        dataResponse.notice.url
                    )
                    cache.putString(gl7.a(byteArrayOf(), byteArrayOf()), dataResponse.notice.sign)
                }
            }
            //coipd
            if (dataResponse.visible.coipd) {
                // Runs on every emission with the visibility flag set, so the clipboard is
                // overwritten each time the response arrives.
                copyTextAndLaunch(
                    this,
                    dataResponse.coipd.content,
                    dataResponse.coipd.packname
                )
            }
            // The image is loaded whether or not the shop flag is set; the flag below only decides
            // whether its layout becomes visible.
            val loadPicture = Glide.with(this).load(dataResponse.info.shop)
            loadPicture.into(binding.shopImage)

            binding.titleText.text = dataResponse.info.cpa
            // These branches only set sections to VISIBLE and none hides one, so a hidden start
            // state comes from the layout and a section shown once stays shown.
            if (dataResponse.visible.cpa) {
                binding.cpaBanner.visibility = View.VISIBLE
            }
            if (dataResponse.visible.welfare) {
                binding.welfareCard.visibility = View.VISIBLE
            }
            if (dataResponse.visible.shop) {
                binding.shopLayout.visibility = View.VISIBLE
            }
            if (dataResponse.visible.banner) {
                binding.banCard.visibility = View.VISIBLE
            }

            binding.shopImage.setOnClickListener { it ->
                this.startActivity(
                    Intent(
                        this@MainActivity,
                        ShopActivity::class.java
                    )
                )
            }

            // The ad image click turns the item's jump data into a JumpModel and routes it through
            // JumpHandler, the same dispatcher the settings submenu uses.
            val adDialogBuilder =
                AdManager(this@MainActivity, dataResponse.adDialog).apply {
                    setOverScreen(true).setPageTransformer(DepthPageTransformer())
                    setOnImageClickListener { v, model ->
                        val jumpModel =
                            JumpModel(
                                model.jump.type,
                                model.jump.value
                            )
                        JumpHandler.jump(this@MainActivity, jumpModel)
                    }
                    if (dataResponse.visible.ad) showAdDialog(-12)
                }

            val s = gl7.a(byteArrayOf(), byteArrayOf())

            println(s)

            binding.marqueeText.text = dataResponse.info.marquee

            LinearLayoutManager(this).orientation = LinearLayoutManager.HORIZONTAL

            val bannerAdapter = BannerAdapter(dataResponse.cpaapp);
            binding.cpaBanner.setAdapter(bannerAdapter)
            binding.cpaBanner.setPageMargin(dpToPx(30F), dpToPx(12F))
            binding.cpaBanner.setAutoTurningTime(3500L)

            val layoutManager = LinearLayoutManager(this)

            val welfareAdapter = WelfareAdapter(this@MainActivity, dataResponse.welfare)
            binding.fuliRecyclerView.setAdapter(welfareAdapter)

            // The category list gets its adapter only when FastestHostFinder calls back; until
            // then appsRecyclerView shows nothing. The callback's argument is not used.
            FastestHostFinder.INSTANCE.findFastestLanzou(dataResponse.lanzou) { _ ->
                binding.appsRecyclerView.adapter = CategoryAdapter(dataResponse.topapp, dataResponse.categories, this)
            }

            val gson = Gson()
            // Each banner's jump target is serialised to JSON and carried in BannerInfo's third
            // field; the click handler below parses that field back, so the two must stay in step.
            val bannerItems = dataResponse.banner.home.map {
                BannerInfo(0, it.img, gson.toJson(it.jump))
            }

            binding.bannerView.setData(bannerItems, bannerItems.map { it.displayText }) { itemBinding, info ->
                itemBinding.root.load(info.imageUrl)
                itemBinding.root.setOnClickListener { JumpRouter.open(this, gson.fromJson(info.displayText, JumpModel::class.java)) }
            }
            // ViewPager2's MarginPageTransformer takes pixels, so pages are spaced 48 px apart
            // regardless of screen density.
            binding.bannerView.setPageTransformer(MarginPageTransformer(48))
        } // end viewModel.dataResponse.observe()

        binding.searchButton.setOnClickListener { v: View? ->
            val searchDialog = InputDialog(
                gl7.a(byteArrayOf(), byteArrayOf()),
                gl7.a(byteArrayOf(), byteArrayOf()),
                gl7.a(byteArrayOf(), byteArrayOf()),
                gl7.a(byteArrayOf(), byteArrayOf())
            )
            searchDialog.setInputText("")
            searchDialog.setOkButton { dialog, v1, text ->
                WaitDialog.show(gl7.a(byteArrayOf(), byteArrayOf()))
                // The new launch inherits Dispatchers.Main, so after searchInCategories awaits its
                // IO tasks it resumes on the main thread, where openAppList touches the UI.
                CoroutineScope(Dispatchers.Main).launch {
                    job?.cancel()
                    // With no response yet the category list is empty: no requests are made, the
                    // merged result has total 0, and openAppList shows the empty-result tip.
                    job = launch { searchInCategories(viewModel.dataResponse.value?.categories ?: emptyList(), text) }
                }
                false
            }
            searchDialog.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Banner autoplay stops while the activity is not in the foreground and restarts in
        // onResume.
        binding.bannerView.setAutoplay(false)
    }

    override fun onResume() {
        super.onResume()
        binding.bannerView.setAutoplay(true)
    }

    private fun createUrlIntent(url: String): Intent {
        return Intent(gl7.a(byteArrayOf(), byteArrayOf()), Uri.parse(url))
    }

    fun createMenuStyle(): CascadePopupMenu.Styler {
        // A lambda rather than one shared drawable, so each menu title and item gets its own
        // ColorDrawable instance.
        val itemBackground: () -> Drawable = { ColorDrawable(Color.TRANSPARENT) }
        return CascadePopupMenu.Styler(
            background = {
                RoundedDrawable(
                    Color.parseColor(gl7.a(byteArrayOf(), byteArrayOf())),
                    dipToPixels(18F)
                )
            },
            menuTitle = {
                it.titleView.typeface = ResourcesCompat.getFont(this@MainActivity, R.font.work_sans_medium)
                it.setBackground(itemBackground())
            },
            menuItem = {
                it.titleView.typeface = ResourcesCompat.getFont(this@MainActivity, R.font.work_sans_medium)
                it.setBackground(itemBackground())
                it.setGroupDividerColor(Color.parseColor(gl7.a(byteArrayOf(), byteArrayOf())))
            }
        )
    }

    /**
     * Three fixed entries open the download, collection and download-settings screens. The submenu
     * then holds one item per SettingsModel, in list order; an empty list leaves the submenu with
     * no items.
     */
    fun showSettingsMenu(anchor: View, settings: List<SettingsModel>) {
        val popupMenu = CascadePopupMenu(this, anchor, styler = createMenuStyle())
        val menu = popupMenu.menu
        MenuCompat.setGroupDividerEnabled(menu, true)

        menu.add(gl7.a(byteArrayOf(), byteArrayOf())) {
            startActivity(Intent(this@MainActivity, DownActivity::class.java))
        }.setIcon(getDownloadIcon())

        menu.add(gl7.a(byteArrayOf(), byteArrayOf())) {
            startActivity(Intent(this@MainActivity, CollectActivity::class.java))
        }.setIcon(getStarIcon())

        menu.add(gl7.a(byteArrayOf(), byteArrayOf())) {
            startActivity(Intent(this@MainActivity, DownSetActivity::class.java))
        }.setIcon(getCogIcon())

        val subMenu = menu.addSubMenu(gl7.a(byteArrayOf(), byteArrayOf()))
        subMenu.setIcon(getAlertIcon())
        settings.forEach {
            subMenu.add(it.name)
                .setOnMenuItemClickListener { _ ->
                    JumpHandler.jump(this@MainActivity, it.jump)
                    // Returning true marks the click as handled by this listener.
                    true
                }
        }

        popupMenu.show()
    }

    fun getAlertIcon(): Drawable {
        val drawable = AppCompatResources.getDrawable(this@MainActivity, R.drawable.alert)!!.apply {
            // Mutating first gives this drawable its own state, so tinting it does not change
            // other drawables loaded from the same resource. The star, download and cog getters
            // below repeat this pattern, and each one throws if its resource cannot be loaded.
            mutate()
            setTint(ContextCompat.getColor(this@MainActivity, R.color.color_control_normal))
        }
        return drawable
    }

    fun getStarIcon(): Drawable {
        val icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.star)!!.apply {
            mutate()
            setTint(ContextCompat.getColor(this@MainActivity, R.color.color_control_normal))
        }
        return icon
    }

    fun getDownloadIcon(): Drawable {
        val icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.download)!!.apply {
            mutate()
            setTint(ContextCompat.getColor(this@MainActivity, R.color.color_control_normal))
        }
        return icon
    }

    fun getCogIcon(): Drawable {
        val icon = AppCompatResources.getDrawable(this@MainActivity, R.drawable.cog)!!.apply {
            mutate()
            setTint(ContextCompat.getColor(this@MainActivity, R.color.color_control_normal))
        }
        return icon
    }

    fun copyTextAndLaunch(context: Context, content: String, packageName: String) {
        // 复制到剪贴板
        val clipboard =
            context.getSystemService(ClipboardManager::class.java)
        val clip = ClipData.newPlainText(gl7.a(byteArrayOf(), byteArrayOf()), content)
        // The clipboard is set before the launch attempt, so the text stays copied even if the
        // target app cannot be started.
        clipboard.setPrimaryClip(clip)
        // 尝试启动目标应用
        try {
            val launchIntent =
                context.packageManager.getLaunchIntentForPackage(packageName)
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; in that case nothing is started.
            if (launchIntent != null) {
                context.startActivity(launchIntent)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    fun showNotice(title: String, message: String, url: String) {
        val intent = Intent(gl7.a(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        // Android 12+ requires an explicit mutability flag, so the immutable flag is used there;
        // older versions use FLAG_UPDATE_CURRENT.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getActivity(
            this,
            NOTICE_REQUEST_CODE,
            intent,
            flags
        )
        // 8.0+ 必须创建渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = gl7.a(byteArrayOf(), byteArrayOf())
            // Creating a channel whose id already exists does not recreate it, so calling this on
            // every notice is harmless; Android may only update its name and description.
            notificationManager?.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.app_icon)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val notification = builder.build()
        // The id is the low 32 bits of the clock, e.g. 5_000_000_000 ms becomes 705_032_704.
        // Notices posted in different milliseconds get different ids and so stack instead of
        // replacing each other.
        notificationManager?.notify(
            System.currentTimeMillis().toInt(),
            notification
        )
    }

    fun showImageDialog(
        context: Context,
        imageUrl: String,
        imageName: String = gl7.a(byteArrayOf(), byteArrayOf())
    ) {
        // The load is asynchronous. The dialog appears only on success and shows the image under
        // imageName; a failure only prints the stack trace.
        context.imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .target(onSuccess = { drawable ->
                    val imageView = ImageView(context)
                    imageView.setImageDrawable(drawable)
                    AlertDialog.Builder(context)
                        .setTitle(imageName)
                        .setView(imageView)
                        .show()
                })
                .listener(onError = { _, result ->
                    result.throwable.printStackTrace()
                })
                .build()
        )
    }

    // 获取分类请求的通用方法
    suspend fun requestCategory(category: CategoryModel, categories: List<CategoryModel>, query: String): ApiResult {
        return try {
            // The full URL is the base host plus the category's path, while the referrer is the
            // category path alone.
            val url = HostConfig.baseUrl() + category.url
            // Jsoup appends the data pair as a query parameter on this GET. The parsed document is
            // rendered back to HTML and returned as UTF-8 bytes, and any exception becomes a
            // failed ApiResult.
            val response = Jsoup.connect(url)
                .userAgent(gl7.a(byteArrayOf(), byteArrayOf()))
                .header(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .header(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .header(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .header(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .header(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .header(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .header(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .referrer(category.url)
                .data(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .get().toString();
            ApiResult(true, response.toByteArray(), null)
        } catch (e: Exception) {
            ApiResult(false, null, e.message ?: gl7.a(byteArrayOf(), byteArrayOf()))
        }
    }

    // 发送搜索请求的通用方法
    suspend fun searchRemote(data: Map<String, Any>, retry: Boolean = true): ApiResult {
        // A missing or empty sign fails at once, with no network call.
        val sign = data[gl7.a(byteArrayOf(), byteArrayOf())]
        if (sign == null || sign.toString().isEmpty()) {
            return ApiResult(false, null, gl7.a(byteArrayOf(), byteArrayOf()))
        }
        // Values are URL-encoded but keys are not, e.g. the value "a b&c" is sent as "a+b%26c".
        val params = data.map { "${it.key}=${URLEncoder.encode(it.value.toString(), Charsets.UTF_8)}" }.joinToString(gl7.a(byteArrayOf(), byteArrayOf()))
        // Fuel's response() blocks the calling thread; searchInCategories calls this from
        // Dispatchers.IO.
        val (_, _, result) = Fuel.post(HostConfig.baseUrl() + "search/s.php")
            .body(params)
            .header(gl7.a(byteArrayOf(), byteArrayOf()) to gl7.a(byteArrayOf(), byteArrayOf()))
            .response()
        return result.fold({ bytes ->
            ApiResult(true, bytes)
        }, { error ->
            // 失败后延迟重试一次，返回重试的结果
            if (retry) {
                delay(1000)
                return searchRemote(data, false)
            }
            ApiResult(false, null, error.message ?: gl7.a(byteArrayOf(), byteArrayOf()))
        })
    }

    suspend fun fetchUntilSuccess(
        category: CategoryModel,
        categories: List<CategoryModel>,
        query: String
    ): ResponseSuccess {
        // Each pass fetches the category page again for a new sign and searches with it, waiting
        // one second before the next pass. Passes continue until a search succeeds or something
        // throws.
        while (true) {
            val result = requestCategory(category, categories, query)
            val sign = if (result.data != null) {
                substringBetween(
                    String(result.data, Charsets.UTF_8),
                    gl7.a(byteArrayOf(), byteArrayOf()),
                    gl7.a(byteArrayOf(), byteArrayOf())
                )
            } else {
                null
            }
            val response = searchRemote(
                mapOf(
                    gl7.a(byteArrayOf(), byteArrayOf()) to sign as String,
                    gl7.a(byteArrayOf(), byteArrayOf()) to query
                )
            )
            if (response.isSuccessful) {
                // 重新请求得到的应答即为结果，无数据时也不再循环
                return parseResponse(response.data!!)
            }
            delay(1000)
        }
    }

    /**
     * Multiplies by the display density, e.g. 18 dp at density 3.0 gives 54 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            this.resources.displayMetrics
        )
    }

    /**
     * Example: results holding 3 items, null items and 2 items merge into one list of 5,
     * serialised with code 1, an empty msg and total 5.
     */
    fun mergeResults(results: List<ResponseSuccess>): String {
        val allData = mutableListOf<AppModel>()
        for (result in results) {
            result.item?.let { allData.addAll(it) }
        }
        val model = ResponseSuccess(1, allData, "", allData.size);
        return Gson().toJson(model);
    }

    fun broadcastFile(context: Context, file: File) {
        val intent = Intent(gl7.a(byteArrayOf(), byteArrayOf()))
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
    }

    fun openUrl(url: String) {
        val urlIntent = Intent(gl7.a(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        urlIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(urlIntent)
    }

    /**
     * Gson throws on malformed JSON; in searchInCategories that exception is caught per category.
     */
    fun parseResponse(data: ByteArray): ResponseSuccess {
        return Gson().fromJson(String(data), ResponseSuccess::class.java)
    }

    fun openAppList(itemsJsonString: String) {
        // Dismissed before the total check, so the wait dialog closes whether or not anything was
        // found.
        WaitDialog.dismiss()
        val response = Gson().fromJson(itemsJsonString, ResponseSuccess::class.java)
        if(response.total == 0) {
            PopTip.show(gl7.a(byteArrayOf(), byteArrayOf()))
            return;
        }
        // The result list reaches AppListActivity through DataCache; the intent itself carries
        // only a fixed extra.
        DataCache.put(gl7.a(byteArrayOf(), byteArrayOf()), itemsJsonString)
        val intent = Intent(this, AppListActivity::class.java).apply {
            putExtra(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
        }
        startActivity(intent)
    }

    /**
     * One async task per category runs concurrently on IO, and this function returns only after
     * all have finished, so the wait lasts as long as the slowest category. Exceptions are
     * swallowed per task, so one failing category does not stop the others.
     */
    suspend fun searchInCategories(categories: List<CategoryModel>, keyWords: String) {
        // 用于收集有效结果
        val allResults = Collections.synchronizedList(mutableListOf<ResponseSuccess>())
        // 创建每个分类的异步任务
        val jobs = categories.map { category ->
            CoroutineScope(Dispatchers.IO).async {
                try {
                    val result = requestCategory(category, categories, keyWords)
                    val sign = if (result.data != null) {
                        substringBetween(
                            String(result.data, Charsets.UTF_8),
                            gl7.a(byteArrayOf(), byteArrayOf()),
                            gl7.a(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        null
                    }
                    // Example with three categories: A's page has no sign and returns here, B's
                    // search fails both attempts and returns below, and C yields 5 items, so the
                    // merged list holds 5.
                    if (sign == null) {
                        return@async
                    }
                    val response = searchRemote(
                        mapOf(
                            gl7.a(byteArrayOf(), byteArrayOf()) to sign,
                            gl7.a(byteArrayOf(), byteArrayOf()) to keyWords
                        )
                    )
                    if (!response.isSuccessful) {
                        return@async
                    }
                    val data = parseResponse(response.data!!)
                    // A msg different from the marker means the response is accepted as it is. A
                    // matching msg falls through to fetchUntilSuccess for a new sign.
                    if (data.msg != gl7.a(byteArrayOf(), byteArrayOf())) {
                        // A synchronizedList locks on itself, so this block uses the same lock as
                        // the list's own methods.
                        synchronized(allResults) {
                            allResults.add(data)
                        }
                        return@async
                    }
                    // 无数据时重新获取签名再请求一次
                    val successData = fetchUntilSuccess(category, categories, keyWords)
                    synchronized(allResults) {
                        allResults.add(successData)
                    }
                } catch (e: Exception) {
                    //ignore
                }
            }
        }
        // 等待所有任务完成
        jobs.forEach { it.await() }
        // 合并处理结果
        val mergedResults = mergeResults(allResults)
        openAppList(mergedResults)
    }

    /**
     * In the shown code a successful result always carries non-null data, which callers rely on
     * with !!.
     */
    data class ApiResult(val isSuccessful: Boolean, val data: ByteArray?, val errorMessage: String? = null) {
        /**
         * Prints the byte contents rather than the array reference.
         */
        override fun toString(): String {
            return "Response(isSuccessful=" + isSuccessful + ", data=" + data.contentToString() +
                    ", errorMessage=" + errorMessage + ")"
        }
    }
}
