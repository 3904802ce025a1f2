/*
 * Decodes a cameraview PictureResult into a mutable ARGB_8888 copy, draws the front frame over it
 * when that frame is shown, and keeps the result in one shared field. Later screens read that
 * field through getCachedBitmap, so they must wait until done has been called. Each new picture
 * replaces the previous one.
 */
package app.ads.loader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.otaliastudios.cameraview.PictureResult
import kotlin.jvm.functions.Function0

object BitmapResultHelper {

    /**
     * A failed decode sets this back to null, so readers must handle null even after a picture was
     * taken.
     */
    private var cachedBitmap: Bitmap? = null

    /**
     * The last picture taken, or null before any (or when it could not be decoded).
     */
    @JvmStatic
    fun getCachedBitmap(): Bitmap? = cachedBitmap

    /**
     * cameraview decodes the picture off the main thread and calls back on it; a shown front image
     * is drawn over the whole picture before it is kept and done is called.
     */
    @JvmStatic
    fun processResult(result: PictureResult, frontImage: AppCompatImageView, done: Function0<Unit>) {
        result.toBitmap { bitmap ->
            cachedBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)?.also { picture ->
                val frame = frontImage.drawable?.constantState?.newDrawable()
                // The frame is a new Drawable built from the image's constant state, so the
                // setBounds call below leaves the view's own drawable unchanged.
                if (frontImage.visibility == View.VISIBLE && frame != null) {
                    // Stretches the frame over the whole picture whatever the view's size; for
                    // example, a 90x160 picture gives bounds 0, 0, 90, 160.
                    frame.setBounds(0, 0, picture.width, picture.height)
                    frame.draw(Canvas(picture))
                }
            }
            // Runs even when decoding failed.
            done.invoke()
        }
    }
}
