/*
 * A test used as a launcher: it starts the app with permissions allowed, lays out its window at
 * 480x800 px, prints the visible view tree with ids and texts, and writes a PNG of the screen. It
 * asserts nothing, so it fails only when something throws.
 */
package com.mobile.camare.mirror.lite

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: MainActivity as a phone starts it, the permissions allowed. Prints the
 * screen's views and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val root = startMirror().get().window.decorView
        // Exact measure specs give a fixed 480x800 layout that matches the bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        print(root, "")
        val picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // A relative path, so the file lands in the target folder under the working directory.
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png")
    }

    private fun print(view: View, indent: String) {
        // Views that are not visible are skipped together with all their children.
        if (view.visibility != View.VISIBLE) return
        // Views without an id, whose id is View.NO_ID (-1), are printed without a name.
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} $name$text")
        // Each level of children is indented two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
