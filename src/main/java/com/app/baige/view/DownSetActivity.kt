/*
 * Builds a settings screen that ties each control to a value in the repository from
 * getRepository(): stored values are read through flows and pushed into widgets, and user changes
 * are written back with suspend put calls launched in lifecycleScope. The download-mode radio
 * group and four switches all follow this two-way pattern, each with an observer for the stored
 * value and a listener for user changes. The network switch is stored as on only after hasNetwork
 * succeeds on the IO dispatcher. A Coil ImageLoader reports the combined cache size in whole
 * megabytes and clears both caches on request.
 */
package com.app.baige.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import com.app.baige.databinding.ActivityDownSetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ByteStrings
import unnamed.Probe
import unnamed.ProgressUtils
import unnamed.R
import unnamed.SettingsRepository
import unnamed.ToastUtil

/**
 * 下载设置页面：下载方式选择、图片缓存展示与清理，以及若干开关项。
 */
class DownSetActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer or listener that reads views is registered; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityDownSetBinding

    /**
     * The request runs through the blocking execute(), so callers must stay off the main thread;
     * the network switch listener calls this inside withContext(Dispatchers.IO). Returns whether
     * the probe result reports success.
     */
    fun hasNetwork(): Boolean {
        return Probe.create(ByteStrings.x2String(byteArrayOf(), byteArrayOf())).execute().isSuccess()
    }

    /**
     * Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed; each
     * emitted label replaces the save label's text.
     */
    fun observeLabel() {
        lifecycleScope.launch {
            getRepository().labelFlow().collect {
                binding.saveLabel.text = it
            }
        }
    }

    /**
     * Maps the stored mode string to a radio button id; any string matching neither branch falls
     * back to the default button.
     */
    fun observeMode() {
        getRepository().modeFlow().asLiveData().observe(this) { mode ->
            val checkId = when (mode) {
                ByteStrings.x2String(byteArrayOf(), byteArrayOf()) -> binding.rbDefault.id
                ByteStrings.x2String(byteArrayOf(), byteArrayOf()) -> binding.rbIdm.id
                else -> binding.rbDefault.id
            }
            // When the checked id actually changes, RadioGroup.check fires the group's change
            // listener set in onCreate, which stores the mapped mode again.
            binding.radioGroup.check(checkId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownSetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.save.setOnClickListener {
            ToastUtil.show(ByteStrings.x2String(byteArrayOf(), byteArrayOf()))
        }
        title = ByteStrings.x2String(byteArrayOf(), byteArrayOf())
        // Clearing the state list animator stops the app bar from animating its elevation between
        // states.
        binding.appBar.stateListAnimator = null

        binding.toolbar.setTitleTextColor(Color.parseColor(ByteStrings.x2String(byteArrayOf(), byteArrayOf())))
        binding.toolbar.overflowIcon
            ?.setColorFilter(Color.parseColor(ByteStrings.x2String(byteArrayOf(), byteArrayOf())), PorterDuff.Mode.SRC_IN)
        binding.toolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(ByteStrings.x2String(byteArrayOf(), byteArrayOf())),
                BlendModeCompat.SRC_IN
            )

        observeLabel()

        // ----- 缓存展示与清理 -----
        val imageLoader = ImageLoader.Builder(this).build()
        // Memory size is an Int of bytes and disk size a Long, so the sum is a Long; a missing
        // cache counts as 0.
        val memorySize = imageLoader.memoryCache?.size ?: 0
        val diskSize = imageLoader.diskCache?.size ?: 0L
        // Integer division truncates. For example, 3,500,000 bytes / 1024 = 3417, then 3417 / 1024
        // = 3, so any total under 1 MB shows 0.
        binding.ctext.text = "缓存大小为：${((memorySize + diskSize) / 1024 / 1024)}"

        binding.cache.setOnClickListener {
            ProgressUtils.showProgress(ByteStrings.x2String(byteArrayOf(), byteArrayOf()))
            // This scope is not bound to the activity lifecycle, so clearing continues even if the
            // screen is closed.
            CoroutineScope(Dispatchers.IO).launch {
                // Any exception from either clear gives false; if the memory clear throws, the
                // disk clear is skipped.
                val cleared = try {
                    imageLoader.memoryCache?.clear()
                    imageLoader.diskCache?.clear()
                    true
                } catch (e: Exception) {
                    false
                }
                // View updates and toasts must run on the main thread, so the size is read again
                // and shown here after the clear.
                withContext(Dispatchers.Main) {
                    val memory = imageLoader.memoryCache?.size ?: 0
                    val disk = imageLoader.diskCache?.size ?: 0L
                    binding.ctext.text = "缓存大小为：${((memory + disk) / 1024 / 1024)}"
                    ProgressUtils.hideProgress()
                    if (cleared) ToastUtil.success(ByteStrings.x2String(byteArrayOf(), byteArrayOf()))
                    else ToastUtil.error(ByteStrings.x2String(byteArrayOf(), byteArrayOf()))
                }
            }
        }

        // ----- 模式选择 -----
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val mode = when (checkedId) {
                R.id.rbDefault -> ByteStrings.x2String(byteArrayOf(), byteArrayOf())
                R.id.rbIdm -> ByteStrings.x2String(byteArrayOf(), byteArrayOf())
                else -> ByteStrings.x2String(byteArrayOf(), byteArrayOf())
            }
            // putMode is a suspend call, so it is launched in lifecycleScope rather than called
            // directly in the listener.
            lifecycleScope.launch {
                getRepository().putMode(mode)
            }
        }
        // Registered after the group listener, so a stored mode applied by the observer also
        // passes through that listener.
        observeMode()

        // ----- 开关绑定 -----
        val repo = getRepository()
        // false is used when nothing is stored; each value also updates the matching flag held in
        // BaseActivity.
        repo.booleanFlow(SettingsRepository.NETWORK_KEY, false).asLiveData().observe(this) {
            binding.networkSwitch.setChecked(it)
            BaseActivity.setNetworkFlag(it)
        }
        // Unlike the other switches, this one defaults to true when no value is stored.
        getRepository().booleanFlow(SettingsRepository.DEFAULT_ON_KEY, true).asLiveData().observe(this) {
            binding.defaultOnSwitch.setChecked(it)
            BaseActivity.setDefaultOnFlag(it)
        }
        getRepository().booleanFlow(SettingsRepository.DEFAULT_OFF_KEY, false).asLiveData().observe(this) {
            binding.defaultOffSwitch.setChecked(it)
            BaseActivity.setDefaultOffFlag(it)
        }
        // Only the widget follows this value; no BaseActivity flag is updated.
        getRepository().booleanFlow(SettingsRepository.DISPLAY_KEY, false).asLiveData().observe(this) {
            binding.switcherX.setChecked(it)
        }

        // Both branches store the checked state itself.
        binding.defaultOffSwitch.setOnCheckedChangeListener { checked ->
            if (checked) {
                lifecycleScope.launch {
                    getRepository().putBoolean(SettingsRepository.DEFAULT_OFF_KEY, true)
                }
            } else {
                lifecycleScope.launch {
                    getRepository().putBoolean(SettingsRepository.DEFAULT_OFF_KEY, false)
                }
            }
        }

        binding.switcherX.setOnCheckedChangeListener { checked ->
            lifecycleScope.launch { getRepository().putBoolean(SettingsRepository.DISPLAY_KEY, checked) }
        }

        binding.defaultOnSwitch.setOnCheckedChangeListener { checked ->
            if (checked) {
                lifecycleScope.launch {
                    getRepository().putBoolean(SettingsRepository.DEFAULT_ON_KEY, true)
                }
            } else {
                lifecycleScope.launch {
                    getRepository().putBoolean(SettingsRepository.DEFAULT_ON_KEY, false)
                }
            }
        }

        // Turning the switch on is checked before anything is saved; turning it off is saved at
        // once without a check.
        binding.networkSwitch.setOnCheckedChangeListener { checked ->
            if (checked) {
                ProgressUtils.showProgress(ByteStrings.x2String(byteArrayOf(), byteArrayOf()))
                lifecycleScope.launch {
                    // 只有检查通过时才保存开启状态
                    if (!withContext(Dispatchers.IO) { hasNetwork() }) {
                        ProgressUtils.hideProgress()
                        // On a failed probe, the switch is turned back off and no write happens,
                        // so the previously stored value is kept.
                        binding.networkSwitch.setChecked(false)
                        ToastUtil.error(ByteStrings.x2String(byteArrayOf(), byteArrayOf()))
                    } else {
                        getRepository().putBoolean(SettingsRepository.NETWORK_KEY, true)
                        // The progress stays visible until the write finishes.
                        ProgressUtils.hideProgress()
                    }
                }
            } else {
                lifecycleScope.launch {
                    getRepository().putBoolean(SettingsRepository.NETWORK_KEY, false)
                }
            }
        }
    }

    companion object {
        const val PAGE_ONE = 1
    }
}
