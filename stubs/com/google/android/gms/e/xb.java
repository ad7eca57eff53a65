/*
 * Stand-in for an interface of Google Play services' internals, which no registry here serves.
 */
package com.google.android.gms.e;

public interface xb {
}
