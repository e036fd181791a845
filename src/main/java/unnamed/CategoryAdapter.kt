/*
 * Shows a vertical list of categories, each row holding its own horizontal strip of apps loaded
 * from the network. onBindViewHolder passes each CategoryModel to a CategoryViewHolder. The holder
 * shows a skeleton placeholder, wires taps to AppActivity and AppListActivity, and starts a
 * background fetch. The fetch downloads the category page with Jsoup, turns it into form
 * parameters with HtmlParamParser, and posts them to filemoreajax.php with Fuel. When the reply
 * has zt equal to 1, its text is parsed as a JSON list of AppModel, and on the main thread the
 * skeleton is removed and the strip's adapter gets the list.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.baige.databinding.ItemCategoryBinding
import com.app.baige.model.AppModel
import com.app.baige.model.AppResponse
import com.app.baige.model.CategoryModel
import com.app.baige.view.AppActivity
import com.app.baige.view.AppListActivity
import com.faltenreich.skeletonlayout.applySkeleton
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.gson.responseObject
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import org.jsoup.Jsoup

/**
 * apps is used only for rows whose category has top set, where it goes ahead of the fetched apps;
 * context starts both activities.
 */
class CategoryAdapter(
    private val apps: List<AppModel>,
    private val categories: List<CategoryModel>,
    private val context: Context
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // position indexes categories directly, one row per category.
        val category = categories[position]
        holder.bindCategory(category)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Placeholder with an empty list and a no-op click handler, so the RecyclerView has an
         * adapter before any bind; bindCategory replaces it.
         */
        private var adapter: AppAdapter = AppAdapter(mutableListOf(), "") { _, _, _ -> }

        /**
         * Skeleton overlay built from item_app over the inner list; it is shown on every bind and
         * replaced by the real items only after a successful reply.
         */
        private var skeleton = binding.recyclerView.applySkeleton(R.layout.item_app)

        private val items: MutableList<Any> = mutableListOf()

        /**
         * Attaches the placeholder adapter and a horizontal layout once, when the holder is
         * created.
         */
        init {
            setupRecycler()
        }

        fun bindCategory(category: CategoryModel) {
            val type = category.downtype
            // Builds a new AppAdapter on each bind. Its click handler opens AppActivity with the
            // icon and the app, and adds the category's downtype only when the icon equals a fixed
            // string, otherwise 0. It is not attached to the RecyclerView until updateList calls
            // setupRecycler.
            adapter = AppAdapter(mutableListOf(), "") { appModel, icon, position ->
                val intent = Intent(context, AppActivity::class.java)
                intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), icon)
                if(icon == Step.toRawString(byteArrayOf(), byteArrayOf()))
                    intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), type)
                else
                    intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), 0)
                intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), appModel)
                context.startActivity(intent)
            }
            skeleton.showSkeleton()
            binding.categoryName.text = category.name
            // Tapping the header opens AppListActivity with the category's downtype, name and url,
            // plus one extra whose value depends on category.top.
            binding.linear15.setOnClickListener {view ->
                val intent = Intent(context, AppListActivity::class.java)
                intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), Step.toRawString(byteArrayOf(), byteArrayOf()))
                if(category.top)
                    intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), Step.toRawString(byteArrayOf(), byteArrayOf()))
                else
                    intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), Step.toRawString(byteArrayOf(), byteArrayOf()))
                intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), type)
                intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), category.name)
                intent.putExtra(Step.toRawString(byteArrayOf(), byteArrayOf()), category.url)
                context.startActivity(intent)
            }
            // Runs on every bind, including rebinds of a recycled holder.
            fetchAndParseHtml(category.url, category.top)
        }

        /**
         * Loops until one attempt succeeds or three IOExceptions occur. After the third failure it
         * stops with no further update, so the skeleton stays shown. Other exception types are not
         * caught here.
         */
        private fun fetchAndParseHtml(url: String, top: Boolean) {
            CoroutineScope(Dispatchers.IO).launch {
                // Up to three attempts, one second apart
                var attempt = 0
                var success = false
                while (!success && attempt < 3) {
                    try {
                        // The page URL is baseUrl plus the category's relative url, and the same
                        // relative url is sent as the referrer.
                        val res = Jsoup.connect(ApiConfig.baseUrl + url)
                            .userAgent(Step.toRawString(byteArrayOf(), byteArrayOf()))
                            .header(
                                Step.toRawString(
                                byteArrayOf(), byteArrayOf()),
                                Step.toRawString(byteArrayOf(), byteArrayOf())
                            ).header(
                                Step.toRawString(
                                byteArrayOf(), byteArrayOf()),
                                Step.toRawString(byteArrayOf(),
                                byteArrayOf())
                            ).header(
                                Step.toRawString(
                                byteArrayOf(),
                                byteArrayOf()),
                                Step.toRawString(byteArrayOf(), byteArrayOf())
                            ).header(
                                Step.toRawString(
                                byteArrayOf(),
                                byteArrayOf()),
                                Step.toRawString(byteArrayOf(), byteArrayOf())
                            ).header(
                                Step.toRawString(
                                byteArrayOf(),
                                byteArrayOf()),
                                Step.toRawString(byteArrayOf(), byteArrayOf())
                            ).header(
                                Step.toRawString(
                                byteArrayOf(),
                                byteArrayOf()),
                                Step.toRawString(byteArrayOf(), byteArrayOf())
                            ).header(Step.toRawString(
                                byteArrayOf(),
                                byteArrayOf()),
                                Step.toRawString(byteArrayOf(), byteArrayOf())).referrer(url)
                            .data(Step.toRawString(
                                byteArrayOf(),
                                byteArrayOf()),
                                Step.toRawString(byteArrayOf(),
                                byteArrayOf())
                            ).get().html()

                        // The extracted name/value pairs become the POST form body.
                        val data = HtmlParamParser.parse(res)
                        // success is set once the POST is issued. A failing POST is handled by its
                        // own retry in sendRefreshDataRequest, not by this loop.
                        sendRefreshDataRequest(data, top)
                        success = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Counts only IOException failures; for example, three in a row give
                        // attempt values 1, 2 and 3, which ends the loop.
                        attempt++
                        delay(1000)
                    }
                }
            }
        }

        private fun sendRefreshDataRequest(data: Map<String, String>, top: Boolean, ) {
            // The map becomes a list of pairs for form encoding, in the map's iteration order.
            val request = Fuel.post(ApiConfig.baseUrl + "filemoreajax.php", data.toList())
            request.responseObject<AppResponse> { call, response, body ->
                if(body is Result.Success) {
                    val result = body.value
                    val zt = result.zt
                    // Any zt other than 1 leaves the skeleton in place and the list unchanged.
                    if(zt == 1)
                        CoroutineScope(Dispatchers.IO).launch {
                            // TypeToken keeps the generic element type, so Gson builds AppModel
                            // objects rather than maps.
                            val type = object : TypeToken<MutableList<AppModel>>() {}.type
                            val list = Gson().fromJson<MutableList<AppModel>>(result.text, type)
                            // View changes must run on the main thread.
                            withContext(Dispatchers.Main){
                                skeleton.showOriginal()
                                updateList(list, top)
                            }
                        }
                } else if(body is Result.Failure) {
                    // Each failure schedules another identical POST one second later, so retries
                    // continue for as long as failures do; the error value itself is not used.
                    val error = body.error
                    // Retry the same request after a second
                    GlobalScope.launch {
                        delay(1000)
                        sendRefreshDataRequest(data, top)
                    }
                }
            }
        }


        private fun updateList(newItems: List<AppModel>, top: Boolean) {
            // For example, two entries in apps and five fetched apps give seven items, with the
            // apps entries first.
            if(top) {
                val oldItems = mutableListOf<AppModel>()
                oldItems.addAll(apps)
                oldItems.addAll(newItems)
                // Posting defers the change to the RecyclerView's message queue.
                binding.recyclerView.post {
                    adapter.updateApps(oldItems)
                    // Reattaches the adapter field, which bindCategory replaced, so the filled
                    // adapter becomes the one displayed.
                    setupRecycler()
                }
            } else {
                binding.recyclerView.post {
                    adapter.updateApps(newItems)
                    setupRecycler()
                }
            }
        }

        /**
         * Used both at creation and after each update; each call also installs a new horizontal
         * LinearLayoutManager.
         */
        private fun setupRecycler() {
            binding.recyclerView.apply {
                // The qualified this is needed because inside apply, adapter refers to the
                // RecyclerView's own property.
                adapter = this@CategoryViewHolder.adapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }
}
