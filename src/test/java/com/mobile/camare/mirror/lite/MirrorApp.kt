package com.mobile.camare.mirror.lite

import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.CamcorderProfile
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

/**
 * Starts the app as a phone would: a front camera is there, and the user answers the permission
 * request with Allow (or Deny).
 */
fun startMirror(allow: Boolean = true): ActivityController<MainActivity> {
    ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    for (quality in intArrayOf(CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH,
            CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_720P)) {
        ShadowCamcorderProfile.addProfile(0, quality,
            ShadowCamcorderProfile.createProfile(10, 2, 2, 1000, 30, 1280, 720, 3, 96000, 44100, 1, quality))
    }
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity = controller.get()
    val request = shadowOf(activity).lastRequestedPermission
    if (request != null) {
        if (allow) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { answer })
    }
    idle()
    return controller
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
