/*
 * Empty class implementing xb, adding no members of its own.
 */
package com.google.android.gms.g.a;

import com.google.android.gms.e.xb;

public class p implements xb {
}
