/*
 * Robolectric tests of the camera screen, each starting a fresh app with permissions allowed
 * through startMirror. Native graphics mode gives real pixels, so the colours of the frame and of
 * the taken picture can be checked.
 */
package com.mobile.camare.mirror.lite

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import app.ads.loader.BitmapResultHelper
import com.mobile.camare.mirror.lite.setting.SettingActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraFragmentTest {

    /**
     * JUnit creates a new instance for each test, so no two tests share an activity.
     */
    private val activity = startMirror().get()

    private fun frame() = activity.findViewById<AppCompatImageView>(R.id.image_mirror_front)

    @Test
    fun showsTheFrontCamera() {
        val camera = activity.findViewById<CameraView>(R.id.view_camera)
        assertTrue(camera.isShown)
        // startMirror registers only a front-facing camera, and the view must be using it.
        assertEquals(Facing.FRONT, camera.facing)
    }

    @Test
    fun sliderSetsTheWindowBrightness() {
        // Progress 30 must become brightness 0.3, that is, progress divided by 100.
        activity.findViewById<SeekBar>(R.id.seek_brightness).progress = 30
        assertEquals(0.3f, activity.window.attributes.screenBrightness, 0.001f)
    }

    @Test
    fun frameButtonShowsTheFirstFrameThenHidesIt() {
        val button = activity.findViewById<View>(R.id.button_frame)
        button.performClick()
        assertEquals(View.VISIBLE, frame().visibility)
        // The pixel at (2, 80) must match the first frame exactly, which shows that FRAMES[0] is
        // used when no frame has been chosen.
        assertEquals(Color.rgb(0xE9, 0x1E, 0x63), (frame().drawable as BitmapDrawable).bitmap.getPixel(2, 80))
        button.performClick()
        // A second click hides the frame again.
        assertEquals(View.GONE, frame().visibility)
    }

    @Test
    fun captureOpensThePreviewWithThePictureAndTheShownFrame() {
        activity.findViewById<View>(R.id.button_frame).performClick()
        // The frame is made visible first, so processResult draws it over the picture.
        takeGreyPicture(activity)
        val picture = BitmapResultHelper.getCachedBitmap()!!
        val shown = (activity.findViewById<AppCompatImageView>(R.id.image_preview).drawable as BitmapDrawable).bitmap
        // The preview must show the same pixels as the cached picture.
        assertTrue(shown.sameAs(picture))
        assertEquals(90, picture.width)
        // At (2, 80) the frame drawn over the grey picture must show: strong red and little green.
        assertTrue(Color.red(picture.getPixel(2, 80)) > 200 && Color.green(picture.getPixel(2, 80)) < 80)
        // In the middle column the picture shows through; its red value must be within 8 of 128,
        // leaving room for JPEG loss.
        assertEquals(128f, Color.red(picture.getPixel(45, 80)).toFloat(), 8f)
    }

    @Test
    fun settingsButtonOpensSettings() {
        activity.findViewById<View>(R.id.button_setting).performClick()
        // Only the intent is checked; Robolectric does not start the next activity by itself.
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
