/*
 * Dispatches a view click to one of three actions on a CameraFragment held as owner, picked by the
 * mode fixed at construction: opening SettingActivity, toggling the front mirror image, or taking
 * a picture with the camera view. Views are looked up by id through the fragment's getCachedView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.mirror.camera.CameraFragment;
import app.ads.loader.MirrorFrontKt;
import app.nullcheck.NullChecks;

import com.mobile.camare.mirror.lite.R;
import com.mobile.camare.mirror.lite.setting.SettingActivity;
import com.otaliastudios.cameraview.CameraView;

public final class ViewClickListener implements View.OnClickListener {

    // Selects which click action runs.
    public final int mode;

    public final Object owner;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                CameraFragment cameraFragment = (CameraFragment) owner;
                // The fragment's activity supplies the context for the Intent.
                cameraFragment.startActivity(new Intent(cameraFragment.getActivity(), SettingActivity.class));
                break;
            }
            case 1: {
                AppCompatImageView imageView = (AppCompatImageView) ((CameraFragment) owner).getCachedView(R.id.image_mirror_front);
                // If the view is missing, this throws IllegalStateException with the message
                // "image_mirror_front must not be null", its trace cut to start after the
                // NullChecks frames.
                NullChecks.checkNotNull(imageView, "image_mirror_front");
                // Each click toggles the front mirror image.
                if (imageView.getVisibility() == View.VISIBLE) {
                    AppCompatImageView hiddenImage = (AppCompatImageView) ((CameraFragment) owner).getCachedView(R.id.image_mirror_front);
                    NullChecks.checkNotNull(hiddenImage, "image_mirror_front");
                    hiddenImage.setVisibility(View.GONE);
                } else {
                    AppCompatImageView shownImage = (AppCompatImageView) ((CameraFragment) owner).getCachedView(R.id.image_mirror_front);
                    NullChecks.checkNotNull(shownImage, "image_mirror_front");
                    shownImage.setVisibility(View.VISIBLE);
                    // Only showing the image runs showFrontImage, so hiding it skips that call;
                    // the view is fetched and checked again before each use.
                    AppCompatImageView frontImage = (AppCompatImageView) ((CameraFragment) owner).getCachedView(R.id.image_mirror_front);
                    NullChecks.checkNotNull(frontImage, "image_mirror_front");
                    MirrorFrontKt.showFrontImage(frontImage);
                }
                break;
            }
            case 2: {
                ((CameraView) ((CameraFragment) owner).getCachedView(R.id.view_camera)).takePicture();
                break;
            }
            default: {
                // Any other mode throws NullPointerException, as throwing null does.
                throw null;
            }
        }
    }

    public ViewClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
