/*
 * Declares one method that takes a string and returns a string.
 */
package com.google.android.gms.e;

public interface yk {
    String a(String str);
}
