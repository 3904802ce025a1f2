/*
 * Dispatches a view click to one of three actions on a PreviewFragment held as owner, picked by
 * the mode fixed at construction: showing the preview through the fragment's callback, saving the
 * image, or sharing it.
 */
package unnamed;

import android.view.View;

import app.mirror.camera.PreviewFragment;
import app.mirror.MirrorView;

public final class ControlClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int mode;

    public final Object owner;

    @Override
    public final void onClick(View view) {
        MirrorView mirrorView;
        switch (this.mode) {
            case 0: {
                mirrorView = PreviewFragment.getCallback((PreviewFragment) owner);
                // A null callback makes mode 0 do nothing, since break leaves the switch and the
                // method then ends.
                if (mirrorView == null) break;
                mirrorView.showPreview();
                return;
            }
            case 1: {
                PreviewFragment.saveImage((PreviewFragment) owner);
                return;
            }
            case 2: {
                PreviewFragment.shareImage((PreviewFragment) owner);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public ControlClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
