/*
 * Stand-in for a request task of Google Play services' internals, which no registry here serves:
 * it asks the service with a name and a list and hands the answer to the callback.
 */
package com.google.android.gms.g.a;

import java.util.List;

final class s implements Runnable {
    private final r requests;
    private final List list;
    private final String name;
    private final l callback;

    s(r requests, List list, String name, l callback) {
        this.requests = requests;
        this.list = list;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.a(this.requests.a().a(this.name, this.list));
    }
}
