// Stand-in for the ad library's internal logger, which no registry serves: the member StringUtils
// calls, writing to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzane {
    public static void zzb(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
