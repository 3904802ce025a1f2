// Stand-in for an obfuscated logging class of a library that no registry serves under this name:
// the member StringUtils calls, writing to the Android log under the joined tag.
package c.g.c.b;

import android.util.Log;

public class p {
    public static void b(String reference, String header, String message) {
        Log.w(reference + header, message);
    }
}
