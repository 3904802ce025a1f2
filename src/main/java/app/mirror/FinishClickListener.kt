/*
 * Dialog button handler that finishes the given activity whichever button was pressed, since which
 * is ignored.
 */
package app.mirror

import android.content.DialogInterface
import com.mobile.camare.mirror.lite.MainActivity

class FinishClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
