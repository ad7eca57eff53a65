/*
 * Stand-in for the request base class of Google Play services' internals, which no registry here
 * serves.
 */
package com.google.android.gms.g.a;

import java.util.List;

public abstract class h {

    public abstract void a(String name, List list, l callback);

    public abstract void a(String first, String second, l callback);
}
