/*
 * A WebView whose network images start blocked; the MyWebViewClient it installs with itself lifts
 * the block, as the tests show.
 */
package com.mobile.camare.mirror.lite.setting

import android.content.Context
import android.webkit.WebView
import app.roman.MyWebViewClient

/**
 * Blocks network images until a page has finished; its MyWebViewClient then allows them.
 */
class MyWebView(context: Context) : WebView(context) {
    init {
        settings.blockNetworkImage = true
        webViewClient = MyWebViewClient(this)
    }
}
