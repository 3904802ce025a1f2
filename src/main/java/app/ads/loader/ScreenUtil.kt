/*
 * Keeps small pieces of screen state: one private preferences file, the window brightness and a
 * first-launch flag that is worked out once on each start. recordLaunch must run before
 * isFirstLaunch is read, because until then the flag keeps its initial true.
 */
package app.ads.loader

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

object ScreenUtil {

    private const val KEY_LAUNCHED = "launched"

    /**
     * Held for the whole process; only recordLaunch changes it.
     */
    private var firstLaunch = true

    fun settings(context: Context): SharedPreferences =
        context.getSharedPreferences("mirror", Context.MODE_PRIVATE)

    /**
     * Sets the activity window's brightness, from 0 (darkest) to 1 (brightest).
     */
    @JvmStatic
    fun setBrightness(value: Float, activity: Activity?) {
        // With a null activity the call does nothing.
        val window = activity?.window ?: return
        // Assigning the attributes back is what applies the change; editing the returned object
        // alone does not update the window.
        window.attributes = window.attributes.apply { screenBrightness = value }
    }

    /**
     * Called when MainActivity starts: only the first start ever leaves isFirstLaunch() true.
     */
    @JvmStatic
    fun recordLaunch(context: Context) {
        val settings = settings(context)
        // Read before the write below: the first start sees false and sets the flag true, and
        // every later start sees the stored true.
        firstLaunch = !settings.getBoolean(KEY_LAUNCHED, false)
        settings.edit().putBoolean(KEY_LAUNCHED, true).apply()
    }

    @JvmStatic
    fun isFirstLaunch(): Boolean = firstLaunch
}
