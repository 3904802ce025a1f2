/*
 * Seek bar listener that sets the screen brightness of the owning fragment's activity on every
 * progress change, including ones not made by the user.
 */
package app.mirror.camera

import android.widget.SeekBar
import app.ads.loader.ScreenUtil

internal class BrightnessChangeListener(private val owner: CameraFragment) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is divided by 100, so 50 gives 0.5.
        ScreenUtil.setBrightness(progress.toFloat() / 100f, owner.activity)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

}
