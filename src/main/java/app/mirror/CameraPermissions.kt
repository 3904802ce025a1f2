/*
 * Gates the home fragment behind camera and storage permissions. showCameraWithPermissionCheck
 * opens it at once if all three are held, otherwise asks the system. handlePermissionsResult, fed
 * from the activity's result callback, opens it only when every requested permission was granted.
 */
package app.mirror

import android.Manifest
import androidx.core.app.ActivityCompat
import com.mobile.camare.mirror.lite.MainActivity
import permissions.dispatcher.PermissionUtils

object CameraPermissions {

    /**
     * Ties the request to its result; handlePermissionsResult ignores any other request code.
     */
    private const val REQUEST_CAMERA = 0

    @JvmField
    val PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @JvmStatic
    fun showCameraWithPermissionCheck(activity: MainActivity) {
        if (PermissionUtils.hasSelfPermissions(activity, *PERMISSIONS)) {
            activity.showHomeFragment()
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CAMERA)
        }
    }

    @JvmStatic
    fun handlePermissionsResult(
        activity: MainActivity,
        requestCode: Int,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // If any permission was denied, nothing happens and the home fragment stays closed.
            REQUEST_CAMERA -> if (PermissionUtils.verifyPermissions(*grantResults)) {
                activity.showHomeFragment()
            }
        }
    }
}
