/*
 * Splash screen driven by the observed app config. If the launch screen is disabled, it goes
 * straight to MainActivity. Otherwise it loads a background image whose tap routes through
 * JumpRouter, and a label that skips ahead. Then either a blocking dialog is shown or a countdown
 * starts. The countdown is a self-reposting Runnable on a main-looper Handler; each tick sends
 * MSG_TICK to refresh the skip label. The jumped flag is shared by the tap, skip, timer and
 * onResume paths, so only one navigation to MainActivity happens.
 */
package com.app.baige.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.app.baige.databinding.ActivityLaunchBinding
import com.goodayapps.widget.ToothyProgress
import com.gyf.immersionbar.ImmersionBar
import unnamed.ByteStrings
import coil.Coil
import coil.request.ImageRequest
import unnamed.JumpRouter
import unnamed.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo

class LaunchActivity : BaseActivity() {
    private lateinit var binding: ActivityLaunchBinding

    companion object {
        /**
         * Five seconds at one tick per second gives four label updates (4, 3, 2, 1) before the
         * fifth tick reaches 0 and leaves the screen.
         */
        const val TOTAL_DURATION_MS = 5_000L
        const val TICK_INTERVAL_MS = 1_000L
        const val MSG_TICK = 1
    }

    /**
     * Only assigned in initCountdown, so it stays uninitialized when the dialog path is taken
     * instead.
     */
    private lateinit var handler: Handler
    private var remainingMs = 0L
    /**
     * Set when leaving through the image tap or goToMain. onResume reads it to restart the
     * countdown.
     */
    private var jumped = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setRippleBackground(this, binding.label, 1342177280, 20f)

        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .navigationBarColor(android.R.color.transparent)
            .init()

        showIndeterminateProgress()
        // Runs again on every new config emission, re-wiring listeners and reloading the image
        // each time.
        viewModel.appConfig.observe(this) { data ->
            if (!data.visible.launch) {
                startActivity(
                    Intent(this@LaunchActivity, MainActivity::class.java)
                )
                finishAffinity() // close Activity stack
                return@observe
            }

            binding.label.setOnClickListener { goToMain() }

            val url = data.launch.img
            loadImage(url, binding.container)

            binding.container.setOnClickListener {
                cancelCountdown()
                jumped = true
                JumpRouter.navigate(this, data.launch.jump)
            }

            if (data.visible.fix) {
                MessageDialog.build()
                    .setTitle(data.fix.title)
                    .setMessage(data.fix.message)
                    .setOkButton(data.fix.button1.name)
                    .setCancelButton(data.fix.button2.name)
                    .setOkTextInfo(TextInfo().setFontColor(Color.parseColor(ByteStrings.decode(byteArrayOf(), byteArrayOf()))).setBold(true))
                    .setButtonOrientation(LinearLayout.VERTICAL)
                    .setTitleIcon(R.drawable.app_icon)
                    .setOkButton { dialog, which ->
                        JumpRouter.navigate(this, data.fix.button1.jump)
                        return@setOkButton true
                    }
                    .setCancelButton { dialog, which ->
                        JumpRouter.navigate(this, data.fix.button2.jump)
                        return@setCancelButton true
                    }
                    .setCancelable(false)
                    .show(this)

            } else {
                // The countdown runs only when no blocking dialog is shown, so the timer never
                // navigates away underneath it.
                initCountdown()
                binding.label.visibility = View.VISIBLE

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids touching a handler that was never created when the countdown path never
        // ran.
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
    }


    private fun showIndeterminateProgress() {
        binding.progress.type = ToothyProgress.Type.INDETERMINATE
    }

    private fun initCountdown() {
        remainingMs = TOTAL_DURATION_MS
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Runs on the main thread, so updating the label here is allowed.
                if (msg.what == MSG_TICK) updateSkipText()
            }
        }
        startCountdown()
    }

    private fun startCountdown() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The first run comes one interval after posting. For example, 5000 becomes 4000
                // and the label then shows 4.
                remainingMs -= TICK_INTERVAL_MS
                if (remainingMs <= 0L) {
                    goToMain()
                    return
                }
                handler.sendEmptyMessage(MSG_TICK)
                handler.postDelayed(this, TICK_INTERVAL_MS)
            }
        }, TICK_INTERVAL_MS)
    }

    private fun cancelCountdown() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun updateSkipText() {
        // Integer division truncates, so 3000 ms shows as 3.
        val sec = remainingMs / 1000
        binding.label.text = getString(R.string.skip_seconds, sec)
    }

    private fun goToMain() {
        // Keeps a skip tap and timer expiry close together from starting MainActivity twice.
        if (jumped) return
        jumped = true
        cancelCountdown()
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        if (jumped) {
            // cancelCountdown does not reset remainingMs, so after returning from an image jump
            // the countdown continues from where it stopped.
            startCountdown()
            jumped = false // ready for next resume
        }
    }

    /**
     * Coil loads the image asynchronously and sets it as the container's background rather than an
     * ImageView source.
     */
    private fun loadImage(url: String, frameLayout: FrameLayout) {
        Coil
            .imageLoader(this)
            .enqueue(
                ImageRequest.Builder(this)
                    .data(url)
                    .target { drawable ->
                        frameLayout.background = drawable
                    }
                    .build()
            )
    }

    private fun openUrl(url: String) {
        Intent(ByteStrings.decode(byteArrayOf(), byteArrayOf())).apply {
            data = Uri.parse(url)
            // The intent is started only if some activity can handle it, which avoids
            // ActivityNotFoundException.
            if (resolveActivity(packageManager) != null) startActivity(this)
        }

    }
}
