/*
 * Hosts an AgentWeb browser inside a toolbar screen: onCreate builds the web view into
 * binding.linear1, loads a URL taken from the launching intent's extras and sets up a download
 * prompt. As pages load, webChromeClient copies each page title into the toolbar and the page host
 * into textview1. The four overflow entries created in onCreateOptionsMenu are handled by id in
 * onOptionsItemSelected. Back presses, from the toolbar arrow or the system, first step back
 * through web history and close the screen only when there is no history left.
 */
package com.app.baige.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.app.baige.databinding.ActivityBrowserBinding
import com.app.baige.model.DownModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import androidx.lifecycle.lifecycleScope
import androidx.core.graphics.BlendModeCompat
import com.kongzue.dialogx.util.TextInfo
import androidx.core.graphics.BlendModeColorFilterCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import unnamed.DownUtils
import unnamed.R

class BrowserActivity : BaseActivity() {
    /**
     * Set once in onCreate; every later method goes through it to reach the web view, so none of
     * them may run before onCreate.
     */
    private lateinit var agentWeb: AgentWeb
    private lateinit var binding: ActivityBrowserBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Show the Up button in the action bar.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // Routes the toolbar arrow through onBackPressed, so it also walks web history before
        // closing.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        binding.appbar.stateListAnimator = null
        // The title, overflow icon and navigation icon are tinted separately, since each is a
        // different drawable or text on the toolbar.
        binding.toolbar.setTitleTextColor(Color.parseColor(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf())))
        binding.toolbar.overflowIcon?.setColorFilter(Color.parseColor(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf())), PorterDuff.Mode.SRC_IN)
        title = ""
        val filter: ColorFilter? = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.parseColor(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf())),
            BlendModeCompat.SRC_IN
        )
        binding.toolbar.navigationIcon?.colorFilter = filter

        // Reads webChromeClient here even though it is declared lower down; property initializers
        // run at construction, before onCreate, so it is already set. STRICT_CHECK and ASK pass
        // AgentWeb's policy options, and go() starts loading the URL from the intent.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.linear1,LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            .useDefaultIndicator(Color.parseColor(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf())))
            .setWebChromeClient(webChromeClient)
            .interceptUnkownUrl()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf())))
        // These settings are applied after go() has already been called on the same web view.
        agentWeb.webCreator.webView.settings.apply {
            javaScriptEnabled = true
            textZoom = 100
            databaseEnabled = true
            loadsImagesAutomatically = true
            blockNetworkImage = false
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            defaultTextEncodingName = unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf())
            defaultFontSize = 16
            setMinimumFontSize(12)
        }
        // Runs whenever the page starts a download and offers two choices: download in-app or hand
        // the URL to another app.
        agentWeb.getWebCreator().getWebView().setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            var fileName = contentDisposition.substringAfter(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            fileName = fileName.trim().toString()
            // Ask whether to download the file here or open the link in another app
            MessageDialog.build()
                .setTitle(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setMessage("发现新文件：" + fileName)
                .setOkButton(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setCancelButton(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                .setOkTextInfo(
                    TextInfo().setFontColor(
                        Color.parseColor(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                    )
                        .setBold(true)
                )
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setTitleIcon(R.mipmap.app_icon)
                .setOkButton { _, _ ->
                    val downModel = DownModel(fileName, null, url)
                    // Passes this activity, mode 3 and lifecycleScope, so the download work is
                    // tied to this screen's lifecycle.
                    DownUtils.startByType(this, 3, downModel, lifecycleScope)
                    false
                }
                .setCancelButton { _, _ ->
                    openUrlExternally(url = url)
                    false
                }
                .show(this)
        }

        applicationContext.getDir(
            unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()),
            Context.MODE_PRIVATE
        ).getPath()
        agentWeb.getWebCreator().getWebView().getSettings().setDomStorageEnabled(true)
    }

    /**
     * Item ids 0 to 3 are the values matched in onOptionsItemSelected; changing an id here means
     * changing the branch there too.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, 0, 0, unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        menu.add(0, 1, 0, unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        menu.add(0, 2, 0, unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        menu.add(0, 3, 0, unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both UI updates happen on each title change, so the host label follows redirects and in-page
     * navigation.
     */
    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            binding.toolbar.setTitle(title)
            // If view or its url is null, the text becomes "null": toString gives "null",
            // Uri.parse("null").host is null, and the concatenation prints it as "null".
            binding.textview1.setText("" + Uri.parse(view?.url.toString()).host + "")
        }


    }


    /**
     * 0 reloads, 1 copies the current URL to the clipboard, 2 opens it in another app, and 3
     * closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            0 -> {
                agentWeb.getWebCreator().getWebView().reload()
            }
            1 -> {
                val clipboard: ClipboardManager = this@BrowserActivity
                    .getSystemService(ClipboardManager::class.java)
                val clip: ClipData = ClipData
                    .newPlainText(unnamed.ByteStrings.decode(byteArrayOf(), byteArrayOf()), agentWeb.getWebCreator().getWebView().getUrl())
                clipboard.setPrimaryClip(clip)
            }
            2 -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            agentWeb.getWebCreator()
                                .getWebView()
                                .getUrl()
                        )
                    )
                )
            }
            3 -> {
                finish()
            }
        }
        // Every branch falls through to super, so the method returns the superclass result rather
        // than true.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds an ACTION_VIEW intent for the raw URL; the system chooses which app handles it.
     */
    fun openUrlExternally(url: String) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK makes the target app open in its own task rather than on this activity's back
        // stack.
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        );
        startActivity(intent);
    }

    /**
     * agentWeb.back() returns true when it moved back a page; only a false result closes the
     * activity.
     */
    override fun onBackPressed() {
        if (!agentWeb.back()) {
            finish()
        }
    }
}
