/*
 * Tests MainActivity's start paths and its exit dialog on Robolectric: permissions allowed,
 * already held or denied, and the first-launch flag across two starts. The current screen is
 * judged by the fragment in fragment_container.
 */
package com.mobile.camare.mirror.lite

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.loader.ScreenUtil
import app.mirror.CameraPermissions
import app.mirror.camera.CameraFragment
import app.mirror.camera.PreviewFragment
import com.android.dragonsdk.dragon.R as AdR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Null when no fragment was ever committed.
     */
    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun allowShowsTheCameraScreen() {
        assertTrue(screen(startMirror(allow = true).get()) is CameraFragment)
    }

    @Test
    fun heldPermissionsShowTheCameraScreenWithoutAsking() {
        // Granted before the start, so no request should be made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*CameraPermissions.PERMISSIONS)
        val activity = startMirror().get()
        // No request was recorded, so startMirror skipped its answering branch.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(screen(activity) is CameraFragment)
    }

    @Test
    fun denyLeavesTheScreenEmpty() {
        // After a denial, no fragment is ever added.
        assertNull(screen(startMirror(allow = false).get()))
    }

    @Test
    fun backAsksToLeaveWithATemplateCardAndLeaveFinishes() {
        val activity = startMirror().get()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The card's title and action views, found by the ad library's ids, must hold these texts,
        // which shows the card sits inside the dialog.
        assertEquals("Ad 720001", dialog.findViewById<TextView>(AdR.id.dragon_native_ad_title_text)!!.text)
        assertEquals("Install", dialog.findViewById<TextView>(AdR.id.dragon_native_ad_action_text)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs pending main-looper work before isFinishing is read.
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyTheFirstStartIsTheFirstLaunchAndLaterStartsStillRun() {
        // The first startMirror in a test counts as the first launch, because recordLaunch finds
        // no stored flag.
        startMirror()
        assertTrue(ScreenUtil.isFirstLaunch())
        val again = startMirror().get()
        // The second start finds the stored flag.
        assertFalse(ScreenUtil.isFirstLaunch())
        // Later starts must still offer the exit dialog and still be able to switch to the
        // preview.
        again.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        again.showPreview()
        idle()
        assertTrue(screen(again) is PreviewFragment)
    }
}
