/*
 * Stateless static helpers, mostly for joining strings into new or caller-supplied StringBuilders.
 * Other helpers store values in maps, hand arguments on to logging and ads helpers, or do small
 * integer arithmetic. putCharValue returns the next key, so nested calls can fill a map in one
 * expression, as the RomanTable initializers do. Helpers that take a StringBuilder change it in
 * place, and the text they return includes whatever it already held.
 */
package app.util.text;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.v.M;

import c.c.b.d.V;
import c.e.b.a.Na;
import c.g.c.b.p;
import c.g.c.b.t;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzel;

import app.nullcheck.NullChecks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Tag and message are joined first, but the text goes on to Na.c with level and prefix only
     * while the static flag Na.c is true.
     */
    public static void logMessage(String tag, String message, int level, String prefix) {
        String full = new StringBuilder(tag).append(message).toString();
        if (Na.c) {
            Na.c(level, prefix, full);
        }
    }

    /**
     * Computes (value - start) * range + scaleFactor; for example, value 3, start 1, range 2,
     * scaleFactor 5 gives 9.
     */
    public static float interpolate(float value, float start, float range, float scaleFactor) {
        return (value - start) * range + scaleFactor;
    }

    public static String appendRecyclerLabel(RecyclerView view, StringBuilder sb) {
        sb.append(view);
        return sb.toString();
    }

    /**
     * The RemoteException is returned, not thrown, so the caller must throw it; the throwable goes
     * only to zzane.zzb.
     */
    public static RemoteException remoteExceptionLogged(String tag, Throwable throwable) {
        zzane.zzb(tag, throwable);
        return new RemoteException();
    }

    /**
     * The message is passed first, and header, fileName and version are joined into the second
     * argument.
     */
    public static void sendMessage(String header, String fileName, String version, String message) {
        t.f(message, header + fileName + version);
    }

    public static int longHashOffset(Long key, int shift, int offset) {
        return zzbfa.zzd(shift, key) + offset;
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not touch it afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static void logThrowable(String reference, String header, V logger, String message, Throwable throwable) {
        logger.b(message, reference + header, throwable);
    }

    public static int hashedOffset(Integer key, int shift, int offset) {
        return zzbfa.zzq(shift, key) + offset;
    }

    /**
     * The interface token is written before iface, and the transaction is sent only after both are
     * in the parcel.
     */
    public static void transactWithInterface(zzej transport, IInterface iface, int code) throws RemoteException {
        Parcel data = transport.obtainAndWriteInterfaceToken();
        zzel.zza(data, iface);
        transport.transactAndReadExceptionReturnVoid(code, data);
    }

    /**
     * Capacity only presizes the builder and does not change the text, but a negative capacity
     * throws NegativeArraySizeException.
     */
    public static String concatWithCapacity(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Example: value 10, baseline 4, multiplier 3, min 0 gives 18; value 2 gives -6, which is
     * clamped to 0. Overflow wraps before the clamp.
     */
    public static int clampedScale(int value, int baseline, int multiplier, int min) {
        return Math.max(min, (value - baseline) * multiplier);
    }

    /**
     * Despite the name, four values are appended: first, mid, suffix and end.
     */
    public static String concatFiveParts(int capacity, String first, int mid, String suffix, int end) {
        return new StringBuilder(capacity).append(first).append(mid).append(suffix).append(end).toString();
    }

    /**
     * Returns milliseconds since the epoch.
     */
    public static long currentTime() {
        return new Date().getTime();
    }

    public static String concatInt(String base, int number) {
        return base + number;
    }

    public static String concatObject(String base, Object obj) {
        return base + obj;
    }

    public static String appendProviderName(c.i.c.b_2 providerInfo, StringBuilder sb, String part) {
        sb.append(providerInfo.getProviderName());
        sb.append(part);
        return sb.toString();
    }

    public static void appendWithChar(StringBuilder sb, String prefix, char mid, String suffix) {
        sb.append(prefix);
        sb.append(mid);
        sb.append(suffix);
    }

    /**
     * Stores value under key and returns ch, so ch becomes the key of the enclosing call. In
     * RomanTable the innermost call stores 'M'→1000 and returns 'D', and each outer call stores
     * the next letter. The outermost call returns 'I', which the initializer then puts with 1.
     */
    public static Character putCharValue(int value, HashMap map, Object key, char ch) {
        map.put(key, value);
        return ch;
    }

    /**
     * Throws StringIndexOutOfBoundsException when index is outside the string, and returns null
     * when the character has no entry.
     */
    public static Object getCharEntry(String str, int index, HashMap map) {
        return map.get(str.charAt(index));
    }

    public static StringBuilder newBuilderWithParts(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /**
     * The put runs before the lookup, so if key equals that character, the value just stored is
     * returned.
     */
    public static Object putAndGetChar(int value, HashMap map, Object key, String str, int index) {
        map.put(key, value);
        return map.get(str.charAt(index));
    }

    /**
     * The end index is exclusive; NullChecks.checkNotNull receives the substring before the lookup.
     */
    public static Object getSubstringEntry(String str, int start, int end, String hint, HashMap map) {
        // substring throws before the null check when start or end is out of range or start
        // exceeds end.
        String substring = str.substring(start, end);
        NullChecks.checkNotNull(substring, hint);
        return map.get(substring);
    }

    public static void logVerbose(String reference, Object obj, String message) {
        Log.v(message, reference + obj);
    }

    /**
     * Entries are stored in order, so with duplicate keys the later value wins; for example, if k1
     * equals k4, v4 remains.
     */
    public static void putFourEntries(int v1, Map map, Object k1, int v2, Object k2, int v3, Object k3, int v4, Object k4) {
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    public static String concatFourWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatThreeWithCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * Same chaining as putCharValue, but accepts any Map.
     */
    public static Character putCharValueMap(int value, Map map, Object key, char ch) {
        map.put(key, value);
        return ch;
    }

    public static String concatWithCapacityTwo(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Uses containsKey, so a key mapped to null still counts as present.
     */
    public static boolean containsSubstringKey(String str, int start, int end, String hint, HashMap map) {
        String substring = str.substring(start, end);
        NullChecks.checkNotNull(substring, hint);
        return map.containsKey(substring);
    }

    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String concatObjectSuffix(String base, Object mid, String suffix) {
        return base + mid + suffix;
    }

    /**
     * A null obj becomes "null", length 4; for example, obj 12345 with delta 2 gives 7.
     */
    public static int stringLengthPlus(Object obj, int delta) {
        return String.valueOf(obj).length() + delta;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndString(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Counts from the end of the string: "abc" with offset 1 reads 'c', and offset 0 throws.
     */
    public static Object getCharEntryReversed(String str, int offset, HashMap map) {
        return map.get(str.charAt(str.length() - offset));
    }

    public static String appendObjectAndString(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static RelativeLayout.LayoutParams layoutParamsWithRule(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(rule);
        return params;
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static void storeJsonPair(JSONObject json, String key, String value, JSONObject source) {
        M.a(json, key, value);
        M.a().l().a(source);
    }

    /**
     * The characters are appended before the exception message, and a null message adds the text
     * "null". The full builder text is then given to p.b.
     */
    public static void reportCharsAndError(char[] chars, StringBuilder sb, Exception e, String reference, String header) {
        sb.append(String.valueOf(chars));
        sb.append(e.getMessage());
        p.b(reference, header, sb.toString());
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilderThree(String base, String suffix1, String suffix2) {
        return new StringBuilder(base).append(suffix1).append(suffix2);
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Stores the value, then returns the characters remaining from start: "roman" with start 2
     * gives 3. A start beyond the length gives a negative result.
     */
    public static int putAndSubtractLength(int value, Map map, Object key, String str, int start) {
        map.put(key, value);
        return str.length() - start;
    }
}
