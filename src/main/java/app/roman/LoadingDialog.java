/*
 * Shows a full-screen, non-cancelable spinner dialog that closes itself. show() posts a
 * DismissTask that cancels the dialog 3000 ms later. dismiss() clears every pending handler
 * message, so a dialog closed early leaves no timeout behind. onCreate builds the layout in code:
 * a centered square spinner inside a full-size RelativeLayout.
 */
package app.roman;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import c.f.a.a.a.c.e_2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mobile.camare.mirror.lite.R;

public class LoadingDialog extends Dialog {

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the dialog, and the delayed DismissTask runs there.
     */
    public Handler handler = new Handler();

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Window features must be requested before setContentView, which is why this comes before
        // the layout is built.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout rootLayout = new RelativeLayout(getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SpinKitView spinKitView = new SpinKitView(getContext());
        spinKitView.setColor(ContextCompat.getColor(getContext(), R.color.color_text));
        spinKitView.setIndeterminateDrawable(new e_2());
        // The spinner's side is a third of the screen width; for example, a screen 1080 px wide
        // gives a 360 by 360 spinner.
        int width = getContext().getResources().getDisplayMetrics().widthPixels / 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(spinKitView, params);
        setContentView(rootLayout);
        window.setBackgroundDrawable(new ColorDrawable(0x11FFFFFF));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key and outside touches are ignored, so the dialog closes only through dismiss
        // or the timed cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(new DismissTask(this), 3000);
    }
}
