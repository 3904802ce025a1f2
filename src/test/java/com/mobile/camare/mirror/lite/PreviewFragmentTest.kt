/*
 * Tests the preview screen after a grey picture has been taken: closing, sharing, saving to the
 * gallery, and ControlClickListener's modes. Each test instance starts the app, takes the picture
 * and prepares the gallery stream before any test body runs.
 */
package com.mobile.camare.mirror.lite

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.mirror.camera.CameraFragment
import app.mirror.camera.PreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.ControlClickListener

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewFragmentTest {

    /**
     * Property initialisers run in order, so the picture is taken before the gallery stream is
     * registered.
     */
    private val activity = startMirror().get().also { takeGreyPicture(it) }

    /**
     * Registered before any save, so the bytes written to the gallery land here.
     */
    private val gallery = gallery(activity)

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Counts only inserts aimed at the external images table.
     */
    private fun galleryInserts() = shadowOf(activity.contentResolver).insertStatements
        .count { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }

    @Test
    fun closeGoesBackToTheCameraScreen() {
        activity.findViewById<View>(R.id.image_close).performClick()
        // Lets the fragment replacement commit.
        idle()
        assertTrue(screen() is CameraFragment)
    }

    @Test
    fun shareStartsAChooserHoldingThePicture() {
        activity.findViewById<View>(R.id.image_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared intent must carry a stream URI for the picture.
        assertNotNull(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun saveIsOffUntilThePictureIsInTheGallery() {
        val save = activity.findViewById<View>(R.id.image_save)
        save.performClick()
        // Right after the click the button is off, because the save runs on another thread.
        assertFalse(save.isClickable)
        // Waits for SavePictureRunnable's posted block to turn the button back on.
        idleUntil { save.isClickable }
        assertTrue(save.isClickable)
        // Exactly one picture is inserted, and its bytes decode to the 90 px wide picture.
        assertEquals(1, galleryInserts())
        val saved = BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())
        assertEquals(90, saved.width)
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun controlClickListenerShowsThePreviewSharesAndRefusesOtherModes() {
        val preview = screen() as PreviewFragment
        // The view argument is not needed here, so null is passed; mode 2 opens the share chooser.
        ControlClickListener(2, preview).onClick(null)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Mode 0 puts a new PreviewFragment in place, hence the identity check below.
        ControlClickListener(0, preview).onClick(null)
        idle()
        assertTrue(screen() is PreviewFragment && screen() !== preview)
        try {
            // Mode 3 must throw NullPointerException; if nothing is thrown, the AssertionError
            // escapes the catch and fails the test.
            ControlClickListener(3, preview).onClick(null)
            throw AssertionError("mode 3 must throw")
        } catch (expected: NullPointerException) {
        }
    }
}
