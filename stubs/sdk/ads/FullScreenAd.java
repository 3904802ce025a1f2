// Stand-in for the ad SDK, which no registry serves (no network, no real ads): a full-screen ad that
// loads on the next turn of the main thread and shows as a plain full-screen dialog.
package sdk.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class FullScreenAd {
    public final Context context;
    public final String slotId;
    public FullScreenAd self;
    public Listener listener;

    public FullScreenAd(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public Dialog show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad " + slotId);
        text.setGravity(Gravity.CENTER);
        dialog.setContentView(text);
        dialog.show();
        return dialog;
    }

    public interface Listener {
        void onAdLoaded(FullScreenAd ad);

        void onAdFailed(String error);
    }
}
