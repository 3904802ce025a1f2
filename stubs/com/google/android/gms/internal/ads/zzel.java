// Stand-in for the ad library's internal parcel helper, which no registry serves: the member
// StringUtils calls, writing an interface's binder into a parcel.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public class zzel {
    public static void zza(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
