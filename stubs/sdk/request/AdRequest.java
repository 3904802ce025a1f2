// Stand-in for the ad SDK, which no registry serves (no network, no real ads): a request that takes
// a slot id, a listener and the caller's key as it comes; the key is kept, never read.
package sdk.request;

import android.os.Bundle;

import sdk.ads.AdListener;

public class AdRequest {
    public final Bundle config = new Bundle();

    public boolean prepareNative(String slotId, AdListener listener, String key) {
        return prepare(slotId, listener, key);
    }

    public boolean prepareTemplate(String slotId, AdListener listener, String key) {
        return prepare(slotId, listener, key);
    }

    private boolean prepare(String slotId, AdListener listener, String key) {
        if (slotId == null || slotId.isEmpty() || listener == null) {
            return false;
        }
        config.putString("slotId", slotId);
        config.putString("key", key);
        return true;
    }
}
