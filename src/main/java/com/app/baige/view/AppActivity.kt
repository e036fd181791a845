package com.app.baige.view

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import coil.load
import com.app.baige.R
import com.app.baige.databinding.ActivityAppBinding
import com.app.baige.model.AppModel
import com.app.baige.model.CpaAppModel
import com.app.baige.model.DownModel
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.launch
import unnamed.ConfigRepository
import unnamed.DownUtils
import unnamed.LanzouUrlHolder
import unnamed.SoftwareInfo
import unnamed.StringDecoder

/** The app page: an app of a folder (AppModel) or of the CPA banner (CpaAppModel), its description, favourite star and download. */
class AppActivity : BaseActivity() {

    companion object {
        /** The direct-link API prefixes (the config's `lanzou.parsing`). */
        @JvmStatic
        fun hostList(): List<String> = ConfigRepository.getConfig()?.lanzou?.parsing.orEmpty()
    }

    private lateinit var binding: ActivityAppBinding
    private lateinit var model: AppModel
    val refreshBinding get() = binding.refreshInclude
    val actionbarBinding get() = binding.actionBarInclude
    var appList: List<AppModel> = emptyList()
    var selected = false
    var downloadUrl = ""
    val descImg get() = ConfigRepository.getConfig()?.info?.descimg.orEmpty()
    val shareText get() = ConfigRepository.getConfig()?.info?.share.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val type = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        val extra = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (extra is CpaAppModel) {
            model = AppModel(nameAll = extra.name, ico = extra.icon)
            downloadUrl = extra.url
            DescriptionBinder(extra.desc, this, model).bind()
        } else {
            model = extra as AppModel
            downloadUrl = LanzouUrlHolder.url + model.id
            loadDescription()
        }
        refreshBinding.textView1.text = model.nameAll
        refreshBinding.textview2.text = model.size
        refreshBinding.textview3.text = model.time
        refreshBinding.type.text = model.icon
        refreshBinding.mainIcon.load(model.ico)
        actionbarBinding.imageview2.setOnClickListener { finish() }
        actionbarBinding.secondImage.setOnClickListener { toggleCollected() }
        refreshBinding.main.setOnClickListener {
            DownUtils.startByType(this, type, DownModel(model.nameAll, model.ico, downloadUrl), lifecycleScope)
        }
        lifecycleScope.launch { getRepository().collectedApps().collect(AppListCollector(this@AppActivity, model)) }
    }

    /** The file page's description (between its two markers) goes through the description step. */
    private fun loadDescription() {
        Fuel.get(downloadUrl).responseString { _, _, result ->
            result.fold({ html ->
                val text = extractBetween(html, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                runOnUiThread { DescriptionBinder(text, this, model).bind() }
            }, { it.printStackTrace() })
        }
    }

    /** The star adds the app to the favourites or takes it out; AppListCollector shows the saved state. */
    private fun toggleCollected() {
        val list = appList.toMutableList()
        selected = !selected
        if (selected) {
            list.add(model)
            lifecycleScope.launch { refreshList(this@AppActivity, list) }
        } else {
            list.removeAll { it.nameAll == model.nameAll }
            actionbarBinding.secondImage.clearColorFilter()
            actionbarBinding.secondImage.setImageResource(R.drawable.star)
            lifecycleScope.launch { reloadList(this@AppActivity, list) }
        }
    }

    fun tintImage(image: ImageView, color: String) = image.setColorFilter(Color.parseColor(color))

    fun extractBetween(str: String, start: String, end: String): String =
        if (start !in str || end !in str) "" else str.substringAfter(start).substringBefore(end)

    fun formatSoftware(info: SoftwareInfo): String = listOf(info.name, info.size, info.url, info.desc).joinToString("\n")
}
