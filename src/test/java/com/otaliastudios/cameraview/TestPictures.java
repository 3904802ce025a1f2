/*
 * Builds a JPEG picture result from raw bytes and a size, then delivers it to each listener the
 * camera view holds. Tests can then drive picture callbacks without a real capture.
 */
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/**
 * Plays the camera's part, which Robolectric's camera can't: a PictureResult of the given JPEG bytes.
 */
public class TestPictures {
    /** Hands a picture to every listener of the camera view, as the camera does when it has taken one. */
    public static void take(CameraView camera, byte[] jpeg, int width, int height) {
        for (CameraListener listener : camera.mListeners) {
            // A new result is built for each listener; with no listeners, none is built.
            listener.onPictureTaken(jpeg(jpeg, width, height));
        }
    }

    static PictureResult jpeg(byte[] data, int width, int height) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = data;
        stub.size = new Size(width, height);
        stub.format = PictureFormat.JPEG;
        // Facing is always FRONT, whatever camera the test set up.
        stub.facing = Facing.FRONT;
        return new PictureResult(stub);
    }
}
