/*
 * Shares the frame list and its preference key between the chooser that writes an index and the
 * mirror screen that reads it.
 */
package app.ads.loader

import androidx.appcompat.widget.AppCompatImageView
import com.mobile.camare.mirror.lite.R

/**
 * The frames MirrorFrameActivity offers; the index of the chosen one is kept under FRAME_KEY.
 */
val FRAMES = intArrayOf(R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3)

/**
 * Both MirrorFrameActivity and showFrontImage use this key; changing it on one side only would
 * bring back the first frame.
 */
const val FRAME_KEY = "frame"

/**
 * Puts the chosen frame on the view, the first one until a frame is chosen.
 */
fun showFrontImage(view: AppCompatImageView) {
    view.setImageResource(FRAMES[ScreenUtil.settings(view.context).getInt(FRAME_KEY, 0)])
}
