/*
 * Shows either a web page or a Markdown article downloaded over HTTP, picking between them in
 * onCreate by comparing a string extra against two decoded constants. Other extras supply the page
 * address or the Markdown address. Links tapped in the Markdown go to onLinkClicked, which matches
 * the link against decoded markers and then reopens this activity, fires an intent, shows a
 * download dialog, or falls back to ACTION_VIEW. The dialog's buttons lead either to
 * startLinkDownload, which builds a DownModel from pieces cut out of the link by extractBetween
 * and passes it to DownUtils, or to openWithoutDownload, which hands a cut-out address to
 * openInBrowser.
 */
package com.app.baige.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.app.baige.model.DownModel
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.DownUrlParser
import unnamed.DownUtils
import androidx.lifecycle.lifecycleScope
import unnamed.gl7
import com.kongzue.dialogx.dialogs.MessageDialog
import com.github.kittinunf.fuel.Fuel
import com.kongzue.dialogx.util.TextInfo
import com.github.kittinunf.fuel.core.Method
import com.app.baige.R
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import dev.jeziellago.compose.markdowntext.MarkdownText

class ArticleActivity : ComponentActivity() {

    /**
     * Takes one of two paths depending on whether a cut-out section of the link contains a decoded
     * marker. Both paths end in DownUtils.startByType with type 3 and the activity's
     * lifecycleScope. Both return false, which lets the DialogX dialog close after the click.
     */
    private fun startLinkDownload(
        activity: ArticleActivity,
        link: String,
        @Suppress("UNUSED_PARAMETER") hqInstance: MessageDialog?,
        @Suppress("UNUSED_PARAMETER") view: View?
    ): Boolean {
        // When either boundary is missing from the link, extractBetween yields an empty string
        // here.
        if (extractBetween(link, gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                .contains(gl7.a(byteArrayOf(), byteArrayOf()))
        ) {
            // The download address has to be resolved first, off the click handler
            CoroutineScope(Dispatchers.IO).launch {
                // The address is resolved on Dispatchers.IO. orEmpty turns a null result into an
                // empty string before trim, so DownModel never receives null.
                val url = DownUrlParser.url_down(
                    extractBetween(link, gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                )
                // The second field is everything after a decoded marker. substringAfter returns
                // the whole link if that marker is absent.
                val model = DownModel(
                    extractBetween(link, gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf())),
                    link.substringAfter(gl7.a(byteArrayOf(), byteArrayOf())),
                    url.orEmpty().trim()
                )
                println(model)
                DownUtils.startByType(activity, 3, model, activity.lifecycleScope)
            }
        } else {
            // No lookup is needed in this path: the third field is cut straight out of the link
            // instead of being resolved.
            val downModel = DownModel(
                extractBetween(link, gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf())),
                link.substringAfter(gl7.a(byteArrayOf(), byteArrayOf())),
                extractBetween(link, gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
            )
            DownUtils.startByType(activity, 3, downModel, activity.lifecycleScope)
        }
        return false
    }

    /**
     * Opens an address cut out of the link in an external activity instead of downloading it. The
     * dialog and view arguments are not used.
     */
    private fun openWithoutDownload(
        activity: ArticleActivity,
        link: String,
        @Suppress("UNUSED_PARAMETER") hqInstance: MessageDialog?,
        @Suppress("UNUSED_PARAMETER") view: View?
    ): Boolean {
        activity.openInBrowser(
            activity.extractBetween(link, gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
        )
        return false
    }

    /**
     * Renders the Markdown in a vertically scrolling column with selectable text, and sends every
     * tapped link to onLinkClicked.
     */
    @Composable
    fun showArticle(markdown: String) {
        Column(
            modifier = Modifier.padding(0.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            MarkdownText(
                markdown = markdown,
                modifier = Modifier.padding(8.dp),
                color = androidx.compose.ui.graphics.Color(0xFF2196F3),
                fontSize = 15.sp,
                isTextSelectable = true,
                onLinkClicked = {
                    onLinkClicked(it)
                },
            )
        }
    }

    @Composable
    fun showWebContent(link: String) {
        val context = LocalContext.current
        // Every navigation the page attempts is sent to another activity through an intent with a
        // decoded action. Returning true stops the WebView from loading it itself, so only the
        // first loadUrl is shown inside.
        val webView = WebView(context)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null)
                    context.startActivity(
                        Intent(gl7.a(byteArrayOf(), byteArrayOf()), Uri.parse(url)))
                return true
            }
        }
        webView.loadUrl(link)
        AndroidView(
            factory = { webView }
        )
    }

    /**
     * Branches are checked in order and the first match wins, so a link containing several markers
     * takes the earliest matching branch.
     */
    fun onLinkClicked(url: String) {
        when {
            url.contains(gl7.a(byteArrayOf(), byteArrayOf()), ignoreCase = false) -> {
                // Reopens this activity with a mode extra and the part of the link after a marker
                // as its address. FLAG_ACTIVITY_NEW_TASK is set on the intent.
                val intent = Intent(this, ArticleActivity::class.java).apply {
                    putExtra(gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf()))
                    putExtra(
                        gl7.a(byteArrayOf(), byteArrayOf()),
                        url.substringAfter(gl7.a(byteArrayOf(), byteArrayOf()))
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }

            url.contains(gl7.a(byteArrayOf(), byteArrayOf()), ignoreCase = false) -> {
                startActivity(
                    Intent(
                        gl7.a(byteArrayOf(), byteArrayOf()),
                        Uri.parse(url.substringAfter(gl7.a(byteArrayOf(), byteArrayOf())))
                    )
                )
            }

            // The first setOkButton and setCancelButton calls set the button texts and the later
            // ones set the click listeners: OK goes to startLinkDownload and Cancel goes to
            // openWithoutDownload.
            url.contains(gl7.a(byteArrayOf(), byteArrayOf()), ignoreCase = false) -> {
                MessageDialog.build()
                    .setTitle(gl7.a(byteArrayOf(), byteArrayOf()))
                    .setMessage(
                        "" +
                            extractBetween(url, gl7.a(byteArrayOf(), byteArrayOf()), gl7.a(byteArrayOf(), byteArrayOf())),
                    )
                    .setOkButton(gl7.a(byteArrayOf(), byteArrayOf()))
                    .setCancelButton(gl7.a(byteArrayOf(), byteArrayOf()))
                    .setOkTextInfo(
                        TextInfo().setFontColor( Color.parseColor(gl7.a(byteArrayOf(), byteArrayOf())) )
                            .setBold(true)
                    )
                    .setButtonOrientation(LinearLayout.VERTICAL)
                    .setTitleIcon(R.drawable.app_icon)
                    .setOkButton { dialog, view -> startLinkDownload(this, url, dialog, view) }
                    .setCancelButton { dialog, view -> openWithoutDownload(this, url, dialog, view) }
                    .show(this)
            }

            else -> {
                // Any link matching no marker is handed to the system as ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    fun openInBrowser(url: String) {
        val intent = Intent(gl7.a(byteArrayOf(), byteArrayOf()), Uri.parse(url))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Returns the text after the first start up to the next end. For example, ("a[x]b", "[", "]")
     * gives "x". end is only checked somewhere in str, so ("]a[b", "[", "]") finds no end after
     * start and returns the whole rest, "b". If either marker is absent, the result is "".
     */
    fun extractBetween(str: String, start: String, end: String): String =
        if (start !in str || end !in str) "" else str.substringAfter(start).substringBefore(end)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this extra matches neither constant, no content is set and the activity stays blank.
        val stringExtra = intent.getStringExtra(gl7.a(byteArrayOf(), byteArrayOf())).orEmpty()
        if (stringExtra == gl7.a(byteArrayOf(), byteArrayOf())) {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .navigationBarColor(android.R.color.transparent)
                .init()
            val link = intent.getStringExtra(gl7.a(byteArrayOf(), byteArrayOf())).orEmpty()
            setContent {
                showWebContent(link)
            }
        }else if (stringExtra == gl7.a(byteArrayOf(), byteArrayOf())) {
            // Article mode also uses dark status-bar text and fitsSystemWindows, so the text is
            // not drawn under the status bar.
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(android.R.color.transparent)
                .init()
            val text = intent.getStringExtra(gl7.a(byteArrayOf(), byteArrayOf())).orEmpty()
            // The body is decoded as UTF-8 and set as content through runOnUiThread, so Compose is
            // driven from the main thread. A failed request leaves the screen empty.
            Fuel.request(Method.GET, text).response { _, _, result ->
                if (result is Result.Success) {
                    val ret = String(result.get(), Charsets.UTF_8)
                    runOnUiThread {
                        setContent {
                            showArticle(ret)
                        }
                    }
                }
            }
        }
    }
}
