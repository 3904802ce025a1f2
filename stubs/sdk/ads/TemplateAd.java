// Stand-in for the ad SDK, which no registry serves (no network, no real ads): a template ad slot,
// whose loader inflates the given card layout and fills its views with plain content.
package sdk.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import sdk.request.AdRequest;

public class TemplateAd {
    public final Context context;
    public final String slotId;
    public final int layoutId;
    public TemplateAd self;
    public AdListener listener;

    public TemplateAd(Context context, String slotId, int layoutId) {
        this.context = context;
        this.slotId = slotId;
        this.layoutId = layoutId;
    }

    public static class Loader {
        public static void load(Context context, int flags, ViewIds ids, Bundle config, AdListener listener,
                                String slotId, TemplateAd ad, AdRequest request) {
            View card = LayoutInflater.from(context).inflate(ids.layoutId, null);
            ((TextView) card.findViewById(ids.titleId)).setText("Ad " + slotId);
            ((TextView) card.findViewById(ids.subtitleId)).setText("Sponsored");
            ((TextView) card.findViewById(ids.actionId)).setText("Install");
            ((ImageView) card.findViewById(ids.mediaId)).setImageDrawable(new ColorDrawable(0xFFFFB300));
            ((ImageView) card.findViewById(ids.iconId)).setImageDrawable(new ColorDrawable(0xFF6A1B9A));
            ((ImageView) card.findViewById(ids.choicesId)).setImageDrawable(new ColorDrawable(0xFF0277BD));
            listener.onAdLoaded(card);
        }

        public static class ViewIds {
            public final int layoutId, titleId, subtitleId, actionId, mediaId, iconId, choicesId, clickId;

            public ViewIds(int layoutId, int titleId, int subtitleId, int actionId, int mediaId, int iconId,
                           int choicesId, int clickId) {
                this.layoutId = layoutId;
                this.titleId = titleId;
                this.subtitleId = subtitleId;
                this.actionId = actionId;
                this.mediaId = mediaId;
                this.iconId = iconId;
                this.choicesId = choicesId;
                this.clickId = clickId;
            }
        }
    }
}
