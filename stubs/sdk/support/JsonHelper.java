// Stand-in for the ad SDK, which no registry serves (no network, no real ads): loads a native ad by
// handing the listener a plain ad view at once.
package sdk.support;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import sdk.ads.AdListener;
import sdk.ads.NativeAd;
import sdk.request.AdRequest;

public class JsonHelper {
    public static void loadNative(Context context, int flags, Bundle config, AdListener listener, String slotId,
                                  NativeAd ad, AdRequest request) {
        TextView view = new TextView(context);
        view.setText("Ad " + slotId);
        view.setBackgroundColor(0xFFFFF8E1);
        view.setTextColor(0xFF000000);
        view.setPadding(32, 32, 32, 32);
        listener.onAdLoaded(view);
    }
}
