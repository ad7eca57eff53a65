/*
 * Stand-in for a request task of Google Play services' internals, which no registry here serves:
 * it asks the service with two strings and hands the answer to the callback.
 */
package com.google.android.gms.g.a;

final class t implements Runnable {
    private final r requests;
    private final String first;
    private final String second;
    private final l callback;

    t(r requests, String first, String second, l callback) {
        this.requests = requests;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.a(this.requests.a().a(this.first, this.second));
    }
}
