/*
 * Stand-in for a request task of Google Play services' internals, which no registry here serves:
 * it asks the service with a name and a list and hands the answer to the callback.
 */
package com.google.android.gms.g.a;

import java.util.List;

final class s implements Runnable {
    private final r a;
    private final List b;
    private final String c;
    private final l d;

    s(r rVar, List list, String str, l lVar) {
        this.a = rVar;
        this.b = list;
        this.c = str;
        this.d = lVar;
    }

    @Override
    public void run() {
        this.d.a(this.a.a().a(this.c, this.b));
    }
}
