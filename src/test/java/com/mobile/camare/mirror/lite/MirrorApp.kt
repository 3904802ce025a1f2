/*
 * Test helpers that drive the whole app the way a device would. startMirror sets up a front camera
 * with camcorder profiles, starts MainActivity and answers its permission request; takeGreyPicture
 * feeds a JPEG to the camera and waits for the preview. idle and idleUntil run the main looper,
 * the second one polling for work posted back by app threads, and gallery captures the bytes
 * MediaStore receives.
 */
package com.mobile.camare.mirror.lite

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.ads.loader.BitmapResultHelper
import app.mirror.camera.PreviewFragment
import com.otaliastudios.cameraview.TestPictures
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import java.io.ByteArrayOutputStream

/**
 * Starts the app as a phone would: a front camera is there, and the user answers the permission
 * request with Allow (or Deny).
 */
fun startMirror(allow: Boolean = true): ActivityController<MainActivity> {
    // Camera 0 is registered as front-facing and is the only camera.
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    // Gives camera 0 a profile for each of these qualities, so that looking them up finds one.
    for (quality in intArrayOf(CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH,
            CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_720P)) {
        ShadowCamcorderProfile.addProfile(0, quality,
            ShadowCamcorderProfile.createProfile(10, 2, 2, 1000, 30, 1280, 720, 3, 96000, 44100, 1, quality))
    }
    // setup() runs create, start, resume and visible, so a permission request made during onCreate
    // has already been recorded.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    val request = shadowOf(activity).lastRequestedPermission
    // Null when the permissions were already held; then there is nothing to answer.
    if (request != null) {
        // Granting first makes later permission checks agree with the answer.
        if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer, one array entry each.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { answer })
    }
    // Drops intents started during start-up, so a test's nextStartedActivity returns only what the
    // test itself caused.
    shadowOf(activity).clearNextStartedActivities()
    // Runs posted work, such as the fragment commit, before the controller is returned.
    idle()
    return controller
}

/**
 * Runs everything due on the paused main looper without moving the clock forward.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Takes a picture of one grey colour with the camera screen of a started app, and waits until the
 * app has decoded it (off the main thread) and answered.
 */
fun takeGreyPicture(activity: MainActivity) {
    // A 90x160 bitmap of one grey colour, sent as JPEG bytes the way a camera delivers them.
    val grey = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
    val jpeg = ByteArrayOutputStream().also { grey.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
    val capture = activity.findViewById<View>(R.id.button_capture)
    capture.performClick()
    // The size passed here must match the bitmap, 90x160.
    TestPictures.take(activity.findViewById(R.id.view_camera), jpeg, 90, 160)
    // Both conditions must hold, because decoding runs on another thread and the fragment swap
    // happens only afterwards.
    idleUntil {
        BitmapResultHelper.getCachedBitmap() != null &&
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is PreviewFragment
    }
}

/**
 * Runs the main looper until the condition holds, for work that a thread of the app posts back to it
 * (2 s at the most).
 */
fun idleUntil(condition: () -> Boolean) {
    // 200 rounds of idle plus a 10 ms sleep make the 2 s limit; when time runs out the function
    // returns quietly, and the caller's own assertion reports the failure.
    repeat(200) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
}

/**
 * Plays the phone's gallery (MediaStore) for the next picture put into it: holds the bytes written.
 */
fun gallery(activity: MainActivity): ByteArrayOutputStream {
    val resolver = shadowOf(activity.contentResolver)
    // Fixes the id of the next insert, so the URI registered below is the one the insert writes
    // to.
    resolver.setNextDatabaseIdForInserts(0)
    return ByteArrayOutputStream().also {
        // Bytes written to that URI collect in the returned stream.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), it)
    }
}
