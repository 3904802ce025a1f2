/*
 * Dispatches a view click to one of three actions on a SettingActivity held as owner, picked by
 * the mode fixed at construction: opening PrivacyActivity, opening MirrorFrameActivity, or showing
 * the ad loader's loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ads.loader.AdLoader;

import com.mobile.camare.mirror.lite.setting.MirrorFrameActivity;
import com.mobile.camare.mirror.lite.setting.PrivacyActivity;
import com.mobile.camare.mirror.lite.setting.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int mode;

    /**
     * Cast to SettingActivity in every mode, so an owner of another type fails with
     * ClassCastException on click.
     */
    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                SettingActivity settingActivity = (SettingActivity) owner;
                settingActivity.startActivity(new Intent(settingActivity, PrivacyActivity.class));
                break;
            }
            case 1: {
                SettingActivity settingActivity = (SettingActivity) owner;
                settingActivity.startActivity(new Intent(settingActivity, MirrorFrameActivity.class));
                break;
            }
            case 2: {
                AdLoader.showLoadingDialog((SettingActivity) owner);
                return;
            }
            default: {
                // Modes other than 0, 1 and 2 end in a NullPointerException, since throwing null
                // raises one.
                throw null;
            }
        }
    }

    public SettingClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
