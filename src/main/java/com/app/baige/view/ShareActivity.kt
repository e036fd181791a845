/*
 * Gates progress behind QQ shares. Each response observed from the view model supplies the
 * required share count (fxcs) and the screen text. The first button asks for a permission, and
 * once it is granted the Tencent SDK shares the content. The SDK reports back through
 * onActivityResult into shareListener, which stores an updated count in MMKV. When the required
 * number is reached, the listener records a timestamp, writes a flag and finishes. The only shared
 * state is the shareCount string from the response plus MMKV values under decoded keys.
 */
package com.app.baige.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import coil.load
import com.app.baige.databinding.ActivityShareBinding
import com.app.baige.model.DataResponse
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import unnamed.JumpRouter
import com.tencent.tauth.UiError
import com.tencent.tauth.Tencent
import com.tencent.tauth.IUiListener
import unnamed.StringDecoder

class ShareActivity : BaseActivity() {

    private lateinit var binding: ActivityShareBinding
    private lateinit var shareHelper: Tencent
    private var shareCount: String = ""
    private var lastShareTime: Long = 0
    private val mmkv = MMKV.defaultMMKV()

    /**
     * onComplete does nothing unless the response, downtype and share object are all non-null. A
     * non-numeric fxcs throws inside the try and is only printed.
     */
    val shareListener = object : IUiListener {
        override fun onWarning(progress: Int) {}

        override fun onComplete(data: Any?) {
            try {
                val response = viewModel.dataResponse.value
                
                val downtype = response?.downtype
                val shareInfo = downtype?.share
                val shareCountValue = if (response != null && downtype != null && shareInfo != null) {
                    shareInfo.fxcs
                } else {
                    null
                }
                shareCountValue?.run {
                    // maxShareCount is the required total, currentCount is the stored count before
                    // this share, and the extra minus one accounts for the share that just
                    // completed.
                    val maxShareCount = toInt()
                    val currentCount = getShareCount(this@ShareActivity)
                    // Worked example: with fxcs "3" and a stored count of 1, count is 3 - 1 - 1 =
                    // 1, so startCountdown(1) runs. With a stored count of 2, count is 0, so the
                    // timestamp is written and saveAndFinish closes the screen.
                    val count = maxShareCount - currentCount - 1
                    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The stored count is read again here and written back plus one, after the
                    // remaining number has already been computed from the earlier read.
                    mmkv.encode(key, getShareCount(this@ShareActivity) + 1)
                    if (count <= 0) 0 else count
                }?.let { remainingCount ->
                    if (remainingCount > 0) {
                        startCountdown(remainingCount)
                    } else {
                        val lastTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // This timestamp is what isShareAllowed later compares against its 24-hour
                        // window.
                        mmkv.encode(lastTimeKey, System.currentTimeMillis())
                        saveAndFinish()
                    }
                }
            } catch (e: Exception) {
                println(e.printStackTrace())
            }
        }

        override fun onError(error: UiError) {
            println(error.toString())
        }

        override fun onCancel() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        
        shareHelper = Tencent.createInstance(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            applicationContext,
            "${applicationContext.packageName}.fileProvider"
        )
        title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        binding.appBar.stateListAnimator = null
        
        binding.toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        
        binding.toolbar.overflowIcon?.setColorFilter(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            PorterDuff.Mode.SRC_IN
        )
        binding.toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            BlendModeCompat.SRC_IN
        )
        
        // Every emission rebinds the screen. Text, image and click listeners are replaced, and the
        // counter key is reset each time.
        viewModel.dataResponse.observe(this) { response ->
            bindResponse(this, response)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is forwarded, so the SDK can dispatch the share result to
        // shareListener; other results are ignored.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener)
        }
    }

    private fun readShareCount(): Int {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // MMKV's decodeInt returns 0 when the key is absent, so a fresh install counts as zero
        // shares.
        return mmkv.decodeInt(key)
    }

    private fun openUrl(url: String) {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.data = Uri.parse(url)
        // The intent starts only if some activity can handle it; otherwise nothing happens and no
        // error is raised.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Before any response arrives, shareCount is "", so toInt throws and the method returns 0.
     * With "5" and a stored count of 2 it returns 3, and the result is clamped at 0 when the
     * stored count exceeds the total.
     */
    fun getRemainingCount(): Int {
        return try {
            val totalCount = shareCount.toInt()
            val completedCount = readShareCount()
            val remaining = totalCount - completedCount
            if (remaining > 0) remaining else 0
        } catch (e: Exception) {
            0
        }
    }

    fun getLastShareTime(): Long {
        val lastTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return mmkv.decodeLong(lastTimeKey)
    }

    fun isShareAllowed(): Boolean {
        return try {
            // When no timestamp has been stored, decodeLong yields 0, so the elapsed time is huge
            // and the reset always runs.
            val lastTimeThreshold = System.currentTimeMillis() - getLastShareTime()
            // The threshold is one day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
            if (lastTimeThreshold > 24 * 60 * 60 * 1000L) {
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mmkv.encode(key, 0)
            }
            
            // With fxcs "3" and a stored count of 3, remainingCount is 0 and sharing is refused;
            // an unparsable shareCount also returns false.
            val remainingCount = shareCount.toInt() - readShareCount()
            remainingCount > 0
        } catch (e: Exception) {
            false
        }
    }

    fun shareContent(shareTitle: String, shareContent: String, shareUrl: String, shareImg: String) {
        println(shareContent)
        println(shareTitle)
        println(shareUrl)
        println(shareImg)
        val params = Bundle()
        params.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareTitle)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareContent)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareUrl)
        params.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shareImg)
        
        params.putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The result reaches shareListener either directly or through onActivityResult.
        // lastShareTime is only kept in memory and is set right after the call, without waiting
        // for success.
        shareHelper.shareToQQ(this, params, shareListener)
        lastShareTime = System.currentTimeMillis()
    }

    fun startCountdown(remainingCount: Int) {
        shareCount.toInt()
    }

    fun saveAndFinish() {
        // The flag and the shareCount string are persisted before finish(), so they are written
        // even though the activity closes immediately after.
        mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mmkv.encode(key, shareCount)
        finish()
    }

    /**
     * Holds the activity and the response the button was bound with, so the share uses the graphic
     * fields from that response even if a newer one arrives later.
     */
    private class PermissionCallback(
        private val activity: ShareActivity,
        private val response: DataResponse
    ) : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            val permission = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Rather than trusting the all flag, the method re-checks one specific permission, and
            // the share proceeds only when that permission is held.
            if (XXPermissions.isGranted(activity, permission)) {
                Tencent.setIsPermissionGranted(true)
                activity.shareContent(
                    response.downtype.share.graphic.title,
                    response.downtype.share.graphic.content,
                    response.downtype.share.graphic.url,
                    response.downtype.share.graphic.img
                )
            }
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            // Only a permanent denial opens the system permission screen; an ordinary denial does
            // nothing.
            if (never) {
                XXPermissions.startPermissionActivity(activity, permissions)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getShareCount(activity: ShareActivity): Int {
            // Exposes the private readShareCount to the listener and other callers.
            return activity.readShareCount()
        }

        @JvmStatic
        fun bindResponse(activity: ShareActivity, response: DataResponse) {
            // Stores fxcs as the raw string, so parsing, and any NumberFormatException from it, is
            // deferred to the counting methods.
            activity.shareCount = response.downtype.share.fxcs
            activity.mmkv.encode(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0
            )
            activity.binding.run {
                titleTextView.text = response.downtype.share.dec
                shareButton1.text = response.downtype.share.button1
                shareButton2.text = response.downtype.share.button2
                imageView1.load(response.downtype.share.icon)
                shareButton2.setOnClickListener {
                    openJumpLink(activity, response, it)
                }
                shareButton1.setOnClickListener {
                    requestPermissionAndShare(activity, response, it)
                }
            }
        }

        @JvmStatic
        fun openJumpLink(activity: ShareActivity, response: DataResponse, view: View) {
            val jumpUrl = response.downtype.share.jump
            JumpRouter.openJump(activity, jumpUrl)
        }

        @JvmStatic
        fun requestPermissionAndShare(activity: ShareActivity, response: DataResponse, view: View) {
            // The request goes through XXPermissions, and the outcome arrives in
            // PermissionCallback rather than through onRequestPermissionsResult.
            XXPermissions.with(activity)
                .permission(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .request(PermissionCallback(activity, response))
        }
    }
}
