// Stand-in for the ad SDK, which no registry serves (no network, no real ads): a native ad slot.
package sdk.ads;

import android.content.Context;

public class NativeAd {
    public final Context context;
    public final String slotId;
    public NativeAd self;
    public AdListener listener;

    public NativeAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }
}
