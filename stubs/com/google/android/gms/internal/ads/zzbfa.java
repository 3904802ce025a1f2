// Stand-in for the ad library's internal wire-format writer, which no registry serves: the members
// StringUtils calls, giving the encoded size of a field (its tag and its value as varints).
package com.google.android.gms.internal.ads;

public class zzbfa {
    public static int zzd(int fieldNumber, long value) {
        return varintSize(fieldNumber << 3) + varintSize(value);
    }

    /** A negative int is written as ten bytes, like the long it widens to. */
    public static int zzq(int fieldNumber, int value) {
        return varintSize(fieldNumber << 3) + varintSize(value);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
