/*
 * The settings screen: each of its three rows gets a SettingClickListener whose code picks the
 * action, and a native ad is loaded into ad_container.
 */
package com.mobile.camare.mirror.lite.setting

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads.loader.AdLoader
import com.mobile.camare.mirror.lite.R
import unnamed.SettingClickListener

class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // The tests show that 0 opens PrivacyActivity, 1 opens MirrorFrameActivity, and 2 shows
        // the loading dialog and then a full-screen ad.
        findViewById<View>(R.id.text_privacy).setOnClickListener(SettingClickListener(0, this))
        findViewById<View>(R.id.text_frames).setOnClickListener(SettingClickListener(1, this))
        findViewById<View>(R.id.text_loading).setOnClickListener(SettingClickListener(2, this))
        AdLoader.loadNativeAd(this, findViewById<FrameLayout>(R.id.ad_container))
    }
}
