/*
 * An AdListener that puts a loaded ad view into a container and hides the container when the ad
 * fails. It is open so that GroupCallback can reuse it unchanged.
 */
package app.ads.loader

import android.view.View
import android.view.ViewGroup
import sdk.ads.AdListener

/**
 * A loaded ad's view takes the place of what parent held; a failure hides parent.
 */
open class ViewContentHandler(private val parent: ViewGroup) : AdListener {

    override fun onAdLoaded(adView: View) {
        // Clearing first means repeated loads never stack several ad views in parent.
        parent.removeAllViews()
        parent.addView(adView)
        // Shows parent again after an earlier failure set it to GONE.
        parent.visibility = View.VISIBLE
    }

    override fun onAdFailed(error: String) {
        parent.visibility = View.GONE
    }
}
