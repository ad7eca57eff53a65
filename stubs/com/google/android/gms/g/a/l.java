/*
 * Stand-in for the request callback of Google Play services' internals, which no registry here
 * serves.
 */
package com.google.android.gms.g.a;

public interface l {

    void a(String answer);
}
