// Stand-in for an obfuscated logger class of a library that no registry serves under this name:
// the member StringUtils calls, writing to the Android log.
package c.c.b.d;

import android.util.Log;

public class V {
    public void b(String message, String tag, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
