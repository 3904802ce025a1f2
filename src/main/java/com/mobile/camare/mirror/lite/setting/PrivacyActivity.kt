/*
 * Shows the privacy page bundled with the app in a MyWebView that fills the screen.
 */
package com.mobile.camare.mirror.lite.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PrivacyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = MyWebView(this)
        setContentView(webView)
        webView.loadUrl("file:///android_asset/privacy.html")
    }
}
