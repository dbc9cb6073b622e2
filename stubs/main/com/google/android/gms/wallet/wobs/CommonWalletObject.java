// Stand-in for play-services-wallet's CommonWalletObject (not served on Maven Central). Its fields
// b to t hold safe-parcel ids 2 to 20 (b is the object's id); the project's own
// zb.CommonWalletObjectCreator reads them back.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class CommonWalletObject extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CommonWalletObject> CREATOR = new zb.CommonWalletObjectCreator();

    public String b, c, d, e, f, g, h, i;
    public int j;
    public ArrayList k;
    public Parcelable l;
    public ArrayList m;
    public String n, o;
    public ArrayList p;
    public boolean q;
    public ArrayList r, s, t;

    public CommonWalletObject() {
        k = new ArrayList();
        m = new ArrayList();
        p = new ArrayList();
        r = new ArrayList();
        s = new ArrayList();
        t = new ArrayList();
    }

    public CommonWalletObject(String b, String c, String d, String e, String f, String g, String h, String i, int j,
            ArrayList k, Parcelable l, ArrayList m, String n, String o, ArrayList p, boolean q, ArrayList r,
            ArrayList s, ArrayList t) {
        this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
        this.j = j; this.k = k; this.l = l; this.m = m; this.n = n; this.o = o; this.p = p; this.q = q;
        this.r = r; this.s = s; this.t = t;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, b, false);
        SafeParcelWriter.writeString(dest, 3, c, false);
        SafeParcelWriter.writeString(dest, 4, d, false);
        SafeParcelWriter.writeString(dest, 5, e, false);
        SafeParcelWriter.writeString(dest, 6, f, false);
        SafeParcelWriter.writeString(dest, 7, g, false);
        SafeParcelWriter.writeString(dest, 8, h, false);
        SafeParcelWriter.writeString(dest, 9, i, false);
        SafeParcelWriter.writeInt(dest, 10, j);
        SafeParcelWriter.writeTypedList(dest, 11, k, false);
        SafeParcelWriter.writeParcelable(dest, 12, l, flags, false);
        SafeParcelWriter.writeTypedList(dest, 13, m, false);
        SafeParcelWriter.writeString(dest, 14, n, false);
        SafeParcelWriter.writeString(dest, 15, o, false);
        SafeParcelWriter.writeTypedList(dest, 16, p, false);
        SafeParcelWriter.writeBoolean(dest, 17, q);
        SafeParcelWriter.writeTypedList(dest, 18, r, false);
        SafeParcelWriter.writeTypedList(dest, 19, s, false);
        SafeParcelWriter.writeTypedList(dest, 20, t, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
