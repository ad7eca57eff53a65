package com.google.android.gms.g.a;

import com.google.android.gms.e.xd;

import java.util.List;
import java.util.concurrent.ExecutorService;

class r extends h {
    private final ExecutorService executorService;
    private final xd serviceSource;

    public r(xd serviceSource, ExecutorService executorService) {
        this.serviceSource = serviceSource;
        this.executorService = executorService;
    }

    final com.google.android.gms.c.a.s a() {
        return this.serviceSource.d();
    }

    @Override
    public void a(String name, List list, l callback) {
        this.executorService.submit(new s(this, list, name, callback));
    }

    @Override
    public void a(String first, String second, l callback) {
        this.executorService.submit(new t(this, first, second, callback));
    }
}
