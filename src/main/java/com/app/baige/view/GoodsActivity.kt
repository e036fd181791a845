/*
 * Shows a list of products read from local storage under a toolbar whose title comes from the
 * launching intent. onCreate first sets up and tints the toolbar. It then parses the stored JSON
 * into TBSearchProduct objects through ProductListType and keeps only entries with a usable link.
 * Only when that filtered list has entries does it attach a ProductAdapter to the RecyclerView.
 */
package com.app.baige.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.baige.databinding.ActivityGoodsBinding
import com.app.baige.hdk.search.TBSearchProduct
import com.google.gson.Gson
import java.util.ArrayList
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import unnamed.ByteStrings
import unnamed.LocalStore
import unnamed.ProductAdapter

class GoodsActivity : BaseActivity() {

    private lateinit var binding: ActivityGoodsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // With ADJUST_PAN the window shifts up when the soft keyboard opens instead of being
        // resized.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Clearing the state list animator stops the app bar from animating its elevation shadow.
        binding.appBar.stateListAnimator = null
        binding.toolbar.setTitleTextColor(Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())))
        binding.toolbar.overflowIcon?.setColorFilter(Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())), PorterDuff.Mode.SRC_IN)
        title = ByteStrings.decode(byteArrayOf(), byteArrayOf())

        // The filter is built every time, but it is only applied if the toolbar currently has a
        // navigation icon.
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf())), BlendModeCompat.SRC_IN).let {
            binding.toolbar.navigationIcon?.colorFilter = it
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this);

        // A missing extra becomes an empty string. If the value equals the decoded marker string,
        // a fixed decoded title is used instead of the raw extra.
        val name = intent.getStringExtra(ByteStrings.decode(byteArrayOf(), byteArrayOf())) ?: ""
        if (name == ByteStrings.decode(byteArrayOf(), byteArrayOf())) {
            title = ByteStrings.decode(byteArrayOf(), byteArrayOf())
        } else {
            title = name
        }


        // If nothing is stored under this key, the block is skipped and the RecyclerView keeps no
        // adapter.
        val str = LocalStore.getString(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        if (str != null) {
            // Keep only products that carry a coupon link or a click link
            val list = Gson().fromJson<ArrayList<TBSearchProduct>>(str, ProductListType().type)
                .filter {
                    (it.couponurl != null && it.couponurl.isNotEmpty()) || (it.clickurl != null && it.clickurl.isNotEmpty())
                }

            // If the filter removes every entry, no adapter is set, so the screen stays empty.
            if (list.isNotEmpty()) {
                println(list)
                val adapter = ProductAdapter(list)
                binding.recyclerView.adapter = adapter
            }
        }

    }
}
