/*
 * Stand-in for a service interface of Google Play services' internals, which no registry here
 * serves. Each call returns the service's answer.
 */
package com.google.android.gms.c.a;

import java.util.List;

public interface s {

    String a(String name, List list);

    String a(String first, String second);
}
