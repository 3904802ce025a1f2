package app.mirror.camera

import androidx.appcompat.widget.AppCompatImageView
import app.ads.loader.BitmapResultHelper
import c.k.a.C
import c.k.a.ya
import com.mobile.camare.mirror.lite.R

internal class MirrorResultHandler(private val owner: CameraFragment) : C() {

    /**
     * Looks up the front mirror image on every result, so the fragment's view must exist then.
     */
    override fun a(result: ya) {
        BitmapResultHelper.processResult(
            result,
            owner.requireView().findViewById<AppCompatImageView>(R.id.image_mirror_front),
            MirrorResultLambda(this)
        )
    }
}
