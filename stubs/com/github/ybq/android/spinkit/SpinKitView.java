// Stand-in for the SpinKit spinner view, a library that no registry serves: the members LoadingDialog
// calls. An indeterminate progress bar whose spinner drawable takes the colour set on it.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import c.f.a.a.a.c.e_2;

public class SpinKitView extends ProgressBar {
    private int color;

    /**
     * Sets no spinner drawable, unlike the library's view, which creates and sets a coloured
     * sprite.
     */
    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        this.color = color;
        setIndeterminateDrawable(getIndeterminateDrawable());
    }

    @Override
    public void setIndeterminateDrawable(Drawable drawable) {
        if (drawable instanceof e_2) {
            ((e_2) drawable).setColor(color);
        }
        super.setIndeterminateDrawable(drawable);
    }
}
