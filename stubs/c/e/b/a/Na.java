// Stand-in for an obfuscated logging class of a library that no registry serves under this name:
// the members StringUtils calls, writing to the Android log.
package c.e.b.a;

import android.util.Log;

public class Na {
    /** Whether logging is on. */
    public static boolean c = true;

    public static void c(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
