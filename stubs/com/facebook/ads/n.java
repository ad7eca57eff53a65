/*
 * Stand-in for the interstitial of a second ad service, which no registry here serves. It never
 * holds an ad, so c() does nothing.
 */
package com.facebook.ads;

public class n implements a_2 {

    public void c() {
    }
}
