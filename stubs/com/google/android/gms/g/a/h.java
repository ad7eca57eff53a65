/*
 * Stand-in for the request base class of Google Play services' internals, which no registry here
 * serves.
 */
package com.google.android.gms.g.a;

import java.util.List;

public abstract class h {

    public abstract void a(String str, List list, l lVar);

    public abstract void a(String str, String str2, l lVar);
}
