// Stand-in for the ad SDK, which no registry serves (no network, no real ads): the listener that
// native and template ads answer.
package sdk.ads;

import android.view.View;

public interface AdListener {
    void onAdLoaded(View adView);

    void onAdFailed(String error);
}
