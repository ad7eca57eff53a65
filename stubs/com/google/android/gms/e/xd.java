/*
 * Stand-in for an interface of Google Play services' internals, which no registry here serves:
 * it gives the service that requests are sent to.
 */
package com.google.android.gms.e;

public interface xd {

    com.google.android.gms.c.a.s d();
}
