// Stand-in for an obfuscated JSON store class of a library that no registry serves under this name:
// the members StringUtils calls; it puts values into JSON objects and logs the objects it is handed.
package b.v;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class M {
    private static final M INSTANCE = new M();

    public static void a(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static M a() {
        return INSTANCE;
    }

    /** The store's log. */
    public M l() {
        return this;
    }

    public void a(JSONObject json) {
        Log.d("M", String.valueOf(json));
    }
}
