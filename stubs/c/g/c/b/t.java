// Stand-in for an obfuscated logging class of a library that no registry serves under this name:
// the member StringUtils calls, writing to the Android log.
package c.g.c.b;

import android.util.Log;

public class t {
    public static void f(String message, String tag) {
        Log.i(tag, message);
    }
}
