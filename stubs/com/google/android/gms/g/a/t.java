/*
 * Stand-in for a request task of Google Play services' internals, which no registry here serves:
 * it asks the service with two strings and hands the answer to the callback.
 */
package com.google.android.gms.g.a;

final class t implements Runnable {
    private final r a;
    private final String b;
    private final String c;
    private final l d;

    t(r rVar, String str, String str2, l lVar) {
        this.a = rVar;
        this.b = str;
        this.c = str2;
        this.d = lVar;
    }

    @Override
    public void run() {
        this.d.a(this.a.a().a(this.b, this.c));
    }
}
