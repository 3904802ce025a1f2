/*
 * A FullScreenAd listener that closes the given LoadingDialog whether the ad loads or fails, so
 * the dialog never outlives the answer.
 */
package app.ads.loader

import app.roman.LoadingDialog
import sdk.ads.FullScreenAd

/**
 * Closes the loading dialog once the full-screen ad is answered, and shows the ad when it loaded.
 */
class DialogDismissHandler(private val dialog: LoadingDialog) : FullScreenAd.Listener {

    override fun onAdLoaded(ad: FullScreenAd) {
        // Dismissed first, so the dialog is gone before the ad appears.
        dialog.dismiss()
        ad.show()
    }

    override fun onAdFailed(error: String) {
        dialog.dismiss()
    }
}
