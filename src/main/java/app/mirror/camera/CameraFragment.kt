/*
 * Hosts the camera screen. onViewCreated binds the CameraView to the view lifecycle, sends taken
 * pictures to MirrorResultHandler and the brightness slider to BrightnessChangeListener, and gives
 * each of the three buttons a ViewClickListener code. Those listeners can fetch child views
 * through getCachedView, whose cache lives exactly as long as the fragment's view.
 */
package app.mirror.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.mobile.camare.mirror.lite.R
import com.otaliastudios.cameraview.CameraView
import unnamed.ViewClickListener

class CameraFragment : Fragment() {

    /**
     * Keyed by view id. getOrPut treats a stored null as missing, so an id that was not found is
     * looked up again on the next call.
     */
    private val cachedViews = HashMap<Int, View?>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val camera = view.findViewById<CameraView>(R.id.view_camera)
        // Using viewLifecycleOwner opens and closes the camera with this fragment's view rather
        // than with the fragment itself.
        camera.setLifecycleOwner(viewLifecycleOwner)
        camera.addCameraListener(MirrorResultHandler(this))
        view.findViewById<SeekBar>(R.id.seek_brightness).setOnSeekBarChangeListener(BrightnessChangeListener(this))
        // The code picks the action; the tests show that 0 opens settings, 1 shows or hides the
        // frame and 2 takes a picture that leads to the preview.
        view.findViewById<View>(R.id.button_setting).setOnClickListener(ViewClickListener(0, this))
        view.findViewById<View>(R.id.button_frame).setOnClickListener(ViewClickListener(1, this))
        view.findViewById<View>(R.id.button_capture).setOnClickListener(ViewClickListener(2, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a new view would get views belonging to the destroyed one.
        cachedViews.clear()
    }

    /**
     * Looks a view up once in the fragment's view and keeps it until the view is destroyed.
     */
    fun getCachedView(id: Int): View? = cachedViews.getOrPut(id) { view?.findViewById(id) }
}
