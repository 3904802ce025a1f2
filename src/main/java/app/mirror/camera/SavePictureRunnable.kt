/*
 * Runs on a worker thread, inserts BitmapResultHelper's cached picture into MediaStore, then posts
 * the outcome to the main thread. The save button is expected to be unclickable while this runs;
 * the posted block turns it back on and shows a toast for success or failure.
 */
package app.mirror.camera

import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import app.ads.loader.BitmapResultHelper
import com.mobile.camare.mirror.lite.R

/**
 * Saves the last picture into the gallery off the main thread, then turns the save button back on.
 */
internal class SavePictureRunnable(private val fragment: PreviewFragment) : Runnable {

    override fun run() {
        val activity = fragment.requireActivity()
        // With no cached picture, url stays null and the toast reports a failed save.
        val url = BitmapResultHelper.getCachedBitmap()?.let {
            MediaStore.Images.Media.insertImage(activity.contentResolver, it, null, null)
        }
        // View and Toast work belongs on the UI thread; the fragment's view may already be gone,
        // hence the safe calls.
        activity.runOnUiThread {
            fragment.view?.findViewById<View>(R.id.image_save)?.isClickable = true
            Toast.makeText(activity, if (url != null) R.string.saved else R.string.save_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
