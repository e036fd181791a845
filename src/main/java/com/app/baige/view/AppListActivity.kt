package com.app.baige.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.baige.databinding.ActivityAppListBinding
import com.app.baige.model.AppModel
import com.app.baige.model.AppResponse
import com.app.baige.model.ResponseSuccess
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.gson.responseObject
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.io.IOException
import unnamed.AppAdapter
import unnamed.LanzouUrlHolder
import unnamed.HtmlParamParser
import unnamed.LocalStore
import unnamed.StringDecoder

/** The app list: the search's results from the local cache, or a category's whole folder page by page. */
class AppListActivity : BaseActivity() {

    private lateinit var binding: ActivityAppListBinding
    private lateinit var adapter: AppAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val type = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        // The same extras as the category rows give the app page
        adapter = AppAdapter(mutableListOf(), "") { appModel, icon, _ ->
            val intent = Intent(this, AppActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), icon)
            if (icon == StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            else
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), appModel)
            startActivity(intent)
        }
        binding.recyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerview.adapter = adapter

        if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val json = LocalStore.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            showApps(Gson().fromJson(json, ResponseSuccess::class.java)?.item.orEmpty())
        } else {
            title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val top = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadFolder(intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())).orEmpty(), top)
        }
    }

    private fun showApps(apps: List<AppModel>) {
        adapter.updateApps(apps)
        binding.lottieAnimationView.visibility = View.GONE
    }

    /** Reads the folder page's form, then asks filemoreajax.php page after page until no more apps come; a top category shows the top apps first. */
    private fun loadFolder(url: String, top: Boolean) {
        val apps = mutableListOf<AppModel>()
        if (top) apps.addAll(viewModel.dataResponse.value?.topapp.orEmpty())
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val data = HtmlParamParser.parse(Jsoup.connect(LanzouUrlHolder.url + url).get().html())
                var page = 1
                while (true) {
                    val params = (data + ("pg" to "$page")).toList()
                    val response = Fuel.post(LanzouUrlHolder.url + "filemoreajax.php", params)
                        .responseObject<AppResponse>().third.component1()
                    if (response == null || response.zt != 1) break
                    val list = Gson().fromJson<List<AppModel>>(response.text, object : TypeToken<List<AppModel>>() {}.type)
                    if (list.isEmpty() || apps.containsAll(list)) break
                    apps.addAll(list)
                    withContext(Dispatchers.Main) { showApps(apps.toList()) }
                    page++
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) { showApps(apps.toList()) }
        }
    }
}
