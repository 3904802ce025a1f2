/*
 * When a picture is taken, passes it with the fragment's front mirror image view to
 * BitmapResultHelper, whose completion callback shows the preview if the activity is a MirrorView.
 */
package app.mirror.camera

import androidx.appcompat.widget.AppCompatImageView
import app.ads.loader.BitmapResultHelper
import com.mobile.camare.mirror.lite.R
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult

internal class MirrorResultHandler(val owner: CameraFragment) : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
        BitmapResultHelper.processResult(
            result,
            owner.requireView().findViewById<AppCompatImageView>(R.id.image_mirror_front),
            MirrorResultLambda(this)
        )
    }
}
