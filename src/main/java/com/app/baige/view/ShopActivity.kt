/*
 * Builds a shop screen from the `shopData` LiveData of the base activity. When data arrives,
 * `bindShop` fills the bar adapter, hot-tag chips, banner and two logo cards, then starts the two
 * diyshop list requests. Each diyshop request runs asynchronously, hops to the main thread, and
 * then hands its list plus the shared apikey to a hot-rank request on an IO coroutine. Tag taps
 * and the toolbar search dialog both go through `searchProducts`. That method shows a wait dialog,
 * queries the supersearch endpoint on IO, and on a result either shows a tip or saves the items to
 * `LocalStore` and opens `GoodsActivity`.
 */
package com.app.baige.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.baige.hdk.search.TBSearchResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.kongzue.dialogx.dialogs.PopTip
import unnamed.LocalStore
import unnamed.StringDecoder
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.kongzue.dialogx.dialogs.WaitDialog
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.result.Result
import coil.target.Target
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import coil.ImageLoader
import coil.load
import coil.request.ImageRequest
import com.app.baige.R
import com.app.baige.databinding.ActivityShopBinding
import com.app.baige.hdk.hotrank.JDProduct
import com.app.baige.hdk.hotrank.TBProduct
import com.app.baige.model.DataResponse
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.gson.responseObject
import java.net.URLEncoder
import unnamed.JumpRouter
import com.kongzue.dialogx.dialogs.InputDialog
import unnamed.ShopAdapter
import unnamed.StringCipher
import unnamed.dp

class ShopActivity : BaseActivity() {

    lateinit var binding: ActivityShopBinding

    /**
     * The setup calls run in order: `binding` must be inflated before the toolbar and lists use
     * it, and the observer comes last so `bindShop` finds every view ready.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateLayout()
        setupToolbar()
        styleToolbar()
        setupRecyclerViews()
        observeShop()
    }

    /**
     * Returning true makes the menu visible; the single search item is added programmatically with
     * id 1.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        addSearchMenuItem(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = handleMenuItem(item)

    fun inflateLayout() {
        binding = ActivityShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The navigation icon is wired to `onBackPressed` directly, so the up arrow closes this screen
     * instead of going through `onOptionsItemSelected`.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The title text color is applied to the title, the overflow icon and the navigation icon, so
     * all toolbar foreground elements share it. Removing the app bar's state list animator drops
     * its elevation animation.
     */
    fun styleToolbar() {
        title = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        binding.appBar.stateListAnimator = null
        val barText = Color.parseColor(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        binding.toolbar.setTitleTextColor(barText)
        binding.toolbar.overflowIcon?.setColorFilter(barText, PorterDuff.Mode.SRC_IN)
        binding.toolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                barText,
                BlendModeCompat.SRC_IN
            )
        binding.res.setColorFilter(Color.parseColor(StringCipher.decrypt(byteArrayOf(), byteArrayOf())))
    }

    /**
     * recyclerView3 scrolls horizontally and shows an end-of-list tip. recyclerView4 is vertical
     * inside `homeScroll`, whose bottom is detected by `onNestedScrollBottom`.
     */
    fun setupRecyclerViews() {
        binding.recyclerView3.layoutManager =
            LinearLayoutManager(this@ShopActivity).apply {
                orientation = RecyclerView.HORIZONTAL
            }

        binding.recyclerView3.addOnScrollListener(LoadMoreScrollListener())

        binding.recyclerView4.layoutManager = LinearLayoutManager(this@ShopActivity)

        binding.homeScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onNestedScrollBottom(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    /**
     * Each emission of `shopData` rebinds the whole screen through `bindShop`.
     */
    fun observeShop() {
        viewModel.shopData.observe(this) { dataResponse -> bindShop(dataResponse) }
    }

    /**
     * The click handler reads `shopData` at tap time rather than capturing it. Tags are created
     * only from `bindShop`, so a value is normally present; if it is null, the apikey passed on is
     * null.
     */
    fun addHotTag(tagLayout: ViewGroup, tag: String) {
        val tv = TextView(ContextThemeWrapper(this, R.style.ChipViewTextAppearance))
        tv.text = tag
        tv.setOnClickListener {
            val shopData = viewModel.shopData.value
            searchProducts(shopData?.shop?.apikey, tag)
        }

        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(dp(2), dp(4), dp(2), dp(4))
        }
        tagLayout.addView(tv, lp)
    }

    /**
     * Fuel's callback form runs the request off the main thread. On success the decoded list moves
     * to the main dispatcher before `showJdProducts` is called. On failure the result is dropped
     * and nothing is shown.
     */
    fun loadJdDiyShop(apiKey: String, url: String, show: Boolean) {
        Fuel.get(url).responseObject<List<JDProduct>> { _, _, result ->
            result.fold({ data ->
                CoroutineScope(Dispatchers.Main).launch {
                    showJdProducts(apiKey, data, show)
                }
            }, { })
        }
    }

    /**
     * This mirrors `loadJdDiyShop` for the TB list type, and likewise ignores failures.
     */
    fun loadTbDiyShop(apiKey: String, url: String, show: Boolean) {
        Fuel.get(url).responseObject<List<TBProduct>> { _, _, result ->
            result.fold({ data ->
                CoroutineScope(Dispatchers.Main).launch {
                    showTbProducts(apiKey, data, show)
                }
            }, { })
        }
    }

    /**
     * `show` is passed through as the `append` argument of the hot-rank request. With the
     * defaults, the request uses minId 1 and cid 0.
     */
    fun showJdProducts(apiKey: String, diyshop: List<JDProduct>, show: Boolean, minId: Int = 1, cid: Int = 0) {
        CoroutineScope(Dispatchers.IO).launch {
            fetchAndShowJDHotRank(
                apiKey,
                minId,
                cid,
                show,
                diyshop,
                this@ShopActivity
            )
        }
    }

    /**
     * The sales-list URL is built here from `apiKey` and `sale_type`, with back fixed at 50. It is
     * separate from the diyshop URL that produced `diyshop`. With the defaults the query ends in
     * `sale_type=1&back=50`.
     */
    fun showTbProducts(apiKey: String, diyshop: List<TBProduct>, show: Boolean, sale_type: Int = 1) {
        val url =
            "https://v2.api.haodanku.com/sales_list?apikey=${apiKey}&sale_type=$sale_type&" + "back=50"

        CoroutineScope(Dispatchers.IO).launch {
            fetchAndShowTbHotRank(
                url,
                show,
                diyshop,
                this@ShopActivity,
                apiKey
            )
        }
    }

    /**
     * The wait dialog is shown before the request and dismissed only on the success path of
     * `fetchTBSuperSearch`, so this must run on the main thread. The keyword is UTF-8 URL-encoded;
     * all other parameters are inserted as they are. An empty `son_category` leaves that parameter
     * with no value.
     */
    fun searchProducts(
        apiKey: String?,
        keyword: String,
        searchType: Int = 1,
        back: Int = 50,
        minId: Int = 1,
        tbP: Int = 1,
        sort: Int = 0,
        isTmall: Int = 0,
        isCoupon: Int = 0,
        isShopping: Int = 0,
        limitRate: Int = 0,
        startPrice: Int = 0,
        endPrice: Int = 0,
        son_category: String = ""
    ) {
        WaitDialog.show(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        val encoded = URLEncoder.encode(keyword, Charsets.UTF_8)
        val url = "https://v3.api.haodanku.com/supersearch?apikey=$apiKey&keyword=$encoded" +
                "&search_type=$searchType&back=$back&min_id=$minId" +
                "$tbP&sort=$sort&is_tmall=$isTmall&is_coupon=$isCoupon&is_shopping=$isShopping" +
                "&limitrate=$limitRate&startprice=$startPrice&endprice=$endPrice&son_category=$son_category"

        CoroutineScope(Dispatchers.IO).launch {
            fetchAndShowSearchResult(
                url,
                this@ShopActivity,
                apiKey,
                keyword
            )
        }
    }

    /**
     * The search is launched on the main dispatcher because `searchProducts` opens a dialog. The
     * apikey is read from the current shop data.
     */
    fun searchKeyword(keyword: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val shopData = viewModel.shopData.value
            searchProducts(shopData?.shop?.apikey, keyword)
        }
    }

    /**
     * The input starts empty, and the OK callback passes the typed text to `searchKeyword`.
     */
    fun showSearchDialog() {
        val dialog = InputDialog(
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        )
        dialog.setInputText("")
        dialog.setOkButton { _, _, query ->
            searchKeyword(query)
            false
        }
        dialog.show()
    }

    /**
     * Id 1 matches the item created in `addSearchMenuItem`; any other id, such as the home button,
     * falls through to the default handling.
     */
    private fun handleMenuItem(item: MenuItem): Boolean =
        when (item.itemId) {
            1 -> {
                showSearchDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The icon is tinted and then assigned back, so the menu item shows the tinted drawable.
     */
    private fun addSearchMenuItem(menu: Menu) {
        menu.add(0, 1, 0, StringCipher.decrypt(byteArrayOf(), byteArrayOf())).apply {
            setIcon(R.drawable.magnify)
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            this.icon?.let { drawable ->
                DrawableCompat.setTint(
                    drawable,
                    Color.parseColor(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
                )
                this.icon = drawable
            }
        }
    }

    /**
     * `Color.parseColor` throws `IllegalArgumentException` for a malformed background string,
     * which would stop the binding partway. Hot tags are appended to `flowLayout` without clearing
     * it first. Both diyshop loads share `shop.apikey`, and each takes its URL from `info` and its
     * show flag from `visible`.
     */
    private fun bindShop(dataResponse: DataResponse) {
        binding.wg.adapter = ShopAdapter(this@ShopActivity, dataResponse.shop.bar)
        dataResponse.shop.hot.forEach { tag -> addHotTag(binding.flowLayout, tag) }
        loadBannerImage(ImageLoader(this@ShopActivity), dataResponse.shop.banner.img, binding.image)
        binding.image.setOnClickListener {
            JumpRouter.open(this@ShopActivity, dataResponse.shop.banner.jump)
        }

        binding.logo1.setCardBackgroundColor(Color.parseColor(dataResponse.shop.meituan.background))
        binding.logo2.setCardBackgroundColor(Color.parseColor(dataResponse.shop.elema.background))

        binding.text1.text = dataResponse.shop.meituan.name
        binding.text2.text = dataResponse.shop.meituan.desc
        binding.imageView1.load(dataResponse.shop.meituan.icon)

        binding.text3.text = dataResponse.shop.elema.name
        binding.text4.text = dataResponse.shop.elema.desc
        binding.imageView2.load(dataResponse.shop.elema.icon)

        binding.logo1.setOnClickListener {
            JumpRouter.open(this@ShopActivity, dataResponse.shop.meituan.jump)
        }
        binding.logo2.setOnClickListener {
            JumpRouter.open(this@ShopActivity, dataResponse.shop.elema.jump)
        }
        loadJdDiyShop(
            dataResponse.shop.apikey,
            dataResponse.info.diyshop1,
            dataResponse.visible.diyshop1
        )
        loadTbDiyShop(
            dataResponse.shop.apikey,
            dataResponse.info.diyshop2,
            dataResponse.visible.diyshop2
        )
    }

    /**
     * The lambda target sets the loaded drawable as the view's background rather than as image
     * content. The request is enqueued, so it completes asynchronously.
     */
    fun loadBannerImage(imageLoader: ImageLoader, url: String, targetView: View) {
        val req = ImageRequest.Builder(this@ShopActivity)
            .data(url)
            .target { drawable -> targetView.background = drawable }
            .build()
        imageLoader.enqueue(req)
    }

    /**
     * The bottom check runs only while scrolling down (scrollY grows). For example, a last child
     * whose bottom is 2400 in a view 1800 high reaches the bottom at scrollY 600, because 2400 −
     * (1800 + 600) = 0. The tip then shows, and it shows again on each further downward event that
     * lands exactly there.
     */
    private fun onNestedScrollBottom(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollY > oldScrollY) {
            val contentHeight = v.getChildAt(v.childCount - 1).bottom
            val scrollViewHeight = v.height
            val scrollY2 = v.scrollY

            // The last child's bottom edge is exactly at the visible bottom
            if ((contentHeight - (scrollViewHeight + scrollY2)) == 0) {
                PopTip.show(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    
    /**
     * Coil target that puts a successful result into the view background and ignores the start and
     * error placeholders.
     */
    private class DrawableBackgroundTarget(private val view: View) : Target {
        override fun onStart(p0: Drawable?) {}
        override fun onSuccess(result: Drawable) {
            view.background = result
        }
        override fun onError(p0: Drawable?) {}
    }
    
    /**
     * The cast assumes a `LinearLayoutManager`, which `setupRecyclerViews` installs. With 10
     * items, a last fully visible position of 9 gives 9 + 1 = 10 and shows the tip. An empty list
     * also matches, because −1 + 1 = 0.
     */
    private class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lm = recyclerView.layoutManager as LinearLayoutManager
            if(lm.itemCount == lm.findLastCompletelyVisibleItemPosition() + 1){//如果当前滑到了最后一个，弹出提示
                PopTip.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
    
    /**
     * The anonymous subclass keeps the generic type so Gson can read it through `type`.
     */
    private class SearchResponseType : TypeToken<TBSearchResponse>()
    
    /**
     * Gson reads the JSON straight from Fuel's response reader into a `TBSearchResponse`.
     */
    private class SearchResponseDeserializer(private val gson: Gson) : ResponseDeserializable<TBSearchResponse> {
        override fun deserialize(reader: Reader): TBSearchResponse? {
            return gson.fromJson(reader, SearchResponseType().type)
        }
    }
    
    /**
     * It is called on an IO coroutine because `responseObject` here is Fuel's blocking form. Its
     * `third` element is the `Result`. A failure or any thrown exception calls `retrySearch` on
     * the main thread. That call reruns `searchProducts` with default parameters, so the wait
     * dialog stays up while the search is tried again.
     */
    private suspend fun fetchTBSuperSearch(url: String, activity: ShopActivity, apiKey: String, keyword: String){
        try {
            val request = Fuel.request(Method.GET, url)
            val result = request.responseObject(SearchResponseDeserializer(Gson())).third
            when (result) {
                is Result.Success -> {
                    val data = result.value // 已经自动解析，不需要再用 gson.fromJson
                    // 切回主线程处理结果
                    CoroutineScope(Dispatchers.Main).launch {
                        // Only code 0 with an empty list counts as empty. Any other response,
                        // including a nonzero code, goes to the save-and-open branch.
                        if (data.code == 0 && data.data.isEmpty()) {
                            // 空数据直接报错
                            WaitDialog.dismiss()
                            PopTip.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else{
                            // 数据保存到本地，然后跳转到一个预加载了本地数据的新界面
                            LocalStore.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Gson().toJson(data.data))
                            val intent = Intent(activity, GoodsActivity::class.java)
                            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            WaitDialog.dismiss()
                            activity.startActivity(intent)
                        }
                    }
                }
                is Result.Failure -> {
                    // 获取不到网络数据报错
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.retrySearch(apiKey, keyword)
                    }
                }
            }
        } catch (e: Exception) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.retrySearch(apiKey, keyword)
            }
        }
    }

    /**
     * Builds a `JDHotRankRequest` from the arguments and runs it on the caller's thread, which is
     * an IO coroutine when called from `showJdProducts`.
     */
    fun fetchAndShowJDHotRank(apiKey: String, minId: Int, cid: Int, append: Boolean, products: List<JDProduct>, activity: ShopActivity) =
        JDHotRankRequest(apiKey, minId, cid, append, products, activity).run()

    fun fetchAndShowTbHotRank(url: String, append: Boolean, products: List<TBProduct>, activity: ShopActivity, apiKey: String) =
        TBHotRankRequest(url, append, products, activity, apiKey).run()

    /**
     * A null apikey is passed on as an empty string.
     */
    suspend fun fetchAndShowSearchResult(url: String, activity: ShopActivity, apiKey: String?, keyword: String) =
        fetchTBSuperSearch(url, activity, apiKey ?: "", keyword)

    /**
     * Restarts the search with default parameters only; any non-default filters are not kept.
     */
    fun retrySearch(apiKey: String, keyword: String) = searchProducts(apiKey, keyword)

    /**
     * Forwards the `append` flag as the `show` argument of `showJdProducts`, with its default
     * minId and cid.
     */
    fun loadJDProducts(apiKey: String, list: List<JDProduct>, append: Boolean) = showJdProducts(apiKey, list, append)

    /**
     * Forwards the `append` flag as the `show` argument of `showTbProducts`, with its default
     * sale_type.
     */
    fun loadTBProducts(apiKey: String, products: List<TBProduct>, append: Boolean) = showTbProducts(apiKey, products, append)
}
