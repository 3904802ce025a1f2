/*
 * The only activity. On create it records the launch, initialises AdLoader and asks
 * CameraPermissions to show the camera, requesting permissions only when they are not yet held.
 * The permission answer goes back to CameraPermissions: when allowed, the camera screen appears,
 * and when denied, fragment_container stays empty. Screens are swapped with replace and never
 * added to the back stack, so Back always reaches onBackPressed.
 */
package com.mobile.camare.mirror.lite

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.loader.AdLoader
import app.ads.loader.ScreenUtil
import app.mirror.CameraPermissions
import app.mirror.FinishClickListener
import app.mirror.MirrorView
import app.mirror.camera.CameraFragment
import app.mirror.camera.PreviewFragment

class MainActivity : AppCompatActivity(), MirrorView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must run before anything reads ScreenUtil.isFirstLaunch().
        ScreenUtil.recordLaunch(this)
        AdLoader.init()
        // The tests show that when permissions are already held, no request is made and the camera
        // screen appears directly.
        CameraPermissions.showCameraWithPermissionCheck(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CameraPermissions.handlePermissionsResult(this, requestCode, grantResults)
    }

    fun showHomeFragment() = show(CameraFragment())

    override fun showPreview() = show(PreviewFragment())

    override fun hidePreview() = showHomeFragment()

    private fun show(fragment: Fragment) {
        // commit() is asynchronous, so the screen changes only when the main looper runs; the
        // tests wait for this with idle().
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /**
     * Back never leaves at once: a dialog asks first, with a template ad card in its body.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A fresh container every time, so each dialog gets its own ad card.
        val container = FrameLayout(this)
        AdLoader.loadTemplateAd(this, container)
        // The only button is the positive one; closing the dialog any other way keeps the app
        // open.
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_message)
            .setView(container)
            .setPositiveButton(R.string.exit, FinishClickListener(this))
            .show()
    }
}
