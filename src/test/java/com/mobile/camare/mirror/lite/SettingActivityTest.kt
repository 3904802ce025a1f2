/*
 * Tests the settings screen and what it opens: the native ad, the privacy page, the frame chooser,
 * the loading dialog with its full-screen ad, and the ad listeners' failure paths. Every activity
 * is started from the intent the app itself sent, through open, so each screen gets the same
 * intent a device would give it.
 */
package com.mobile.camare.mirror.lite

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ads.loader.DialogDismissHandler
import app.ads.loader.ViewContentHandler
import app.roman.LoadingDialog
import com.mobile.camare.mirror.lite.setting.MirrorFrameActivity
import com.mobile.camare.mirror.lite.setting.MyWebView
import com.mobile.camare.mirror.lite.setting.PrivacyActivity
import com.mobile.camare.mirror.lite.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingActivityTest {

    /**
     * Started first and kept alive, so checks can move between the settings screens and the
     * mirror.
     */
    private val main = startMirror().get()

    /** Clicks a view and starts the activity that the click asked for, as the phone would. */
    private fun <T : Activity> open(from: Activity, id: Int, type: Class<T>): T {
        from.findViewById<View>(id).performClick()
        // The click only records the intent; its class is checked, and the same intent then builds
        // and sets up the activity.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Declared after main, because property initialisers run in declaration order.
     */
    private val settings = open(main, R.id.button_setting, SettingActivity::class.java)

    @Test
    fun settingsShowNativeAd() {
        val container = settings.findViewById<FrameLayout>(R.id.ad_container)
        // The ad view becomes the container's first child, and its text must be this ad's.
        assertEquals("Ad 730001", (container.getChildAt(0) as TextView).text)
    }

    @Test
    fun privacyPageLoadsHttpLinksInPlaceAndAllowsImagesOnceFinished() {
        val page = open(settings, R.id.text_privacy, PrivacyActivity::class.java)
        // PrivacyActivity makes the web view its whole content, so it is the first child of
        // android.R.id.content.
        val web = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as MyWebView
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.blockNetworkImage)
        val client = shadowOf(web).webViewClient
        // An http link is taken by the client (true) and loaded into the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://localhost/privacy"))
        assertEquals("http://localhost/privacy", shadowOf(web).lastLoadedUrl)
        // A mailto link is not taken by the client.
        assertFalse(client.shouldOverrideUrlLoading(web, "mailto:mirror@localhost"))
        // A finished page lifts the image block that MyWebView set.
        client.onPageFinished(web, "http://localhost/privacy")
        assertFalse(web.settings.blockNetworkImage)
    }

    @Test
    fun chosenFrameIsTheOneTheMirrorShows() {
        val chooser = open(settings, R.id.text_frames, MirrorFrameActivity::class.java)
        val frames = chooser.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        // Chooses the second frame, index 1.
        frames.getChildAt(1).performClick()
        assertTrue(chooser.isFinishing)
        // The mirror reads the choice when the frame button is clicked, so the pixel at (2, 80)
        // must match the second frame.
        main.findViewById<View>(R.id.button_frame).performClick()
        val frame = main.findViewById<AppCompatImageView>(R.id.image_mirror_front)
        assertEquals(Color.rgb(0xFF, 0xC1, 0x07), (frame.drawable as BitmapDrawable).bitmap.getPixel(2, 80))
    }

    @Test
    fun loadingRowShowsTheLoadingDialogThenTheFullScreenAd() {
        settings.findViewById<View>(R.id.text_loading).performClick()
        // The click shows a LoadingDialog at once.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        // After idle the loading dialog has closed and the latest dialog is the full-screen ad,
        // whose content is a TextView with the ad's text.
        idle()
        assertFalse(loading.isShowing)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals("Ad 710001", (ad.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
    }

    @Test
    fun loadingDialogIgnoresBackAndClosesAfterThreeSeconds() {
        val loading = LoadingDialog(settings)
        loading.show()
        // Back must not close it.
        loading.onBackPressed()
        // 2900 ms is just short of the limit; another 100 ms reaches 3000 ms, when the dialog
        // closes itself.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertTrue(loading.isShowing)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(loading.isShowing)
    }

    @Test
    fun failedAdsHideTheirContainerAndCloseTheLoadingDialog() {
        val container = FrameLayout(settings)
        // Each listener is called directly with a failure, without loading any ad.
        ViewContentHandler(container).onAdFailed("no fill")
        assertEquals(View.GONE, container.visibility)
        val loading = LoadingDialog(settings).apply { show() }
        DialogDismissHandler(loading).onAdFailed("no fill")
        assertFalse(loading.isShowing)
    }
}
