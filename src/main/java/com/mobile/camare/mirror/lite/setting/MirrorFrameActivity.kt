/*
 * Builds its layout in code: a horizontal LinearLayout with one equally wide image per FRAMES
 * entry. Tapping an image stores its index under FRAME_KEY and finishes the screen, and the mirror
 * picks up the new frame the next time showFrontImage runs.
 */
package com.mobile.camare.mirror.lite.setting

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.ads.loader.FRAMES
import app.ads.loader.FRAME_KEY
import app.ads.loader.ScreenUtil

/**
 * Shows the frames side by side; tapping one keeps it as the mirror's frame and closes the screen.
 */
class MirrorFrameActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frames = LinearLayout(this)
        // The index is stored rather than the resource id, so the choice always refers to a
        // position in FRAMES.
        FRAMES.forEachIndexed { index, frame ->
            val image = AppCompatImageView(this)
            image.setImageResource(frame)
            image.setOnClickListener {
                // apply() writes to disk later but updates the in-memory preferences at once, so a
                // read right after finish already sees the index.
                ScreenUtil.settings(this).edit().putInt(FRAME_KEY, index).apply()
                finish()
            }
            // Width 0 with weight 1 shares the row equally; for example, three frames on a 480 px
            // row get 160 px each.
            frames.addView(image, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(frames)
    }
}
