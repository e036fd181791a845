/*
 * Shows the user's collected apps in a three-column grid and opens AppActivity for a tapped app.
 * onCreate inflates the binding, styles the toolbar, builds the adapter, and may ask to pin a
 * home-screen shortcut back to this screen. It then collects the repository's collectedApps flow
 * within lifecycleScope. Each emission replaces the adapter's data and hides the loading
 * animation.
 */
package com.app.baige.view

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.app.baige.R
import com.app.baige.databinding.ActivityCollectBinding
import com.app.baige.model.AppModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppAdapter
import com.kongzue.dialogx.style.MaterialStyle
import com.kongzue.dialogx.dialogs.MessageDialog
import unnamed.StringDecoder

class CollectActivity : BaseActivity() {
    // 数据绑定实例,用于管理收藏界面的布局
    private lateinit var binding: ActivityCollectBinding
    // 应用列表适配器,用于显示收藏的应用
    private lateinit var adapter: AppAdapter

    companion object {
        /**
         * Padding in dp for the strip added to the app bar, turned into pixels by dpToPx.
         */
        private const val SPACING_DP = 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectBinding.inflate(layoutInflater)
        // The binding must be set before initToolbar and setupRecyclerView read its views, and
        // setupRecyclerView must run before the flow below, since onEach uses the lateinit
        // adapter.
        setContentView(binding.root)

        // 状态栏透明
        window.statusBarColor = 0x00000000
        
        // 初始化工具栏
        initToolbar()
        // 初始化列表
        setupRecyclerView()
        // 尚未固定时提示创建收藏快捷方式
        createShortcutApi26()

        // 观察收藏列表数据变化
        repository().collectedApps().onEach { collectionList ->
            adapter.setData(collectionList.toMutableList())
            // Runs on every emission, including an empty list, so the animation stays hidden once
            // the first result arrives.
            binding.lottieView.visibility = View.GONE
        }.launchIn(lifecycleScope)
    }

    /**
     * 初始化工具栏
     */
    private fun initToolbar() {
        // Must come before supportActionBar is read; otherwise it is null and the apply block is
        // skipped.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // The up arrow acts like back, returning to whatever screen launched this one.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.appBar.stateListAnimator = null
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color string.
        binding.toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // overflowIcon is null when there is no overflow menu, and the safe call then skips
        // tinting. SRC_IN keeps the icon's shape and alpha but paints it in the given color.
        binding.toolbar.overflowIcon?.setColorFilter(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), 
            PorterDuff.Mode.SRC_IN
        )
        binding.toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())), 
            BlendModeCompat.SRC_IN
        )
        // Appends a full-width view 1dp tall. Its padding is 8dp on each side, for example 16px on
        // a density-2 screen.
        binding.appBar.addView(LinearLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(1f)
            )
            val spacing = dpToPx(SPACING_DP.toFloat())
            setPadding(spacing, spacing, spacing, spacing)
        })
    }

    /**
     * 设置列表
     */
    fun setupRecyclerView() {
        // Each tap on an item starts AppActivity with three extras: the adapter's string argument,
        // a constant 0 and the tapped AppModel. The lambda's Int argument is ignored.
        adapter = AppAdapter(mutableListOf(), "") { app: AppModel, extra: String, _: Int ->
            startActivity(Intent(this, AppActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), app)
            })
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@CollectActivity, 3)
            // The qualifier is needed because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@CollectActivity.adapter
        }
    }

    /**
     * 创建收藏快捷方式（Android 8.0及以上）
     */
    private fun createShortcutApi26() {
        // ShortcutManager and pinning need API 26. On older versions nothing is offered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            val shortcutId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The dialog reappears on every onCreate until a pinned shortcut with this id exists.
            if (shortcutManager.pinnedShortcuts.none { it.id == shortcutId }) {
                MessageDialog.build()
                    .setStyle(MaterialStyle.style())
                    .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setOkButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                        val shortcutInfo = ShortcutInfo.Builder(this@CollectActivity, shortcutId)
                            .setShortLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .setLongLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .setIcon(Icon.createWithResource(
                                this@CollectActivity,
                                R.drawable.collect
                            ))
                            .setIntent(
                                Intent(this@CollectActivity, CollectActivity::class.java)
                                    .setAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            ).build()
                        // The broadcast PendingIntent serves as the pin-result callback.
                        // FLAG_IMMUTABLE satisfies the explicit mutability flag that Android 12
                        // and later require.
                        shortcutManager.requestPinShortcut(
                            shortcutInfo,
                            PendingIntent.getBroadcast(
                                this@CollectActivity,
                                0,
                                Intent(),
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            ).intentSender
                        )
                        // Returning false lets DialogX close the dialog after the click.
                        false
                    }
                    .setTitleIcon(R.drawable.collect)
                    .show()
            }
        }
    }
}
