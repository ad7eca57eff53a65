package com.google.android.gms.g.a;

import com.google.android.gms.e.xd;

import java.util.List;
import java.util.concurrent.ExecutorService;

class r extends h {
    private final ExecutorService b;
    private final xd a;

    public r(xd xdVar, ExecutorService executorService) {
        this.a = xdVar;
        this.b = executorService;
    }

    final com.google.android.gms.c.a.s a() {
        return this.a.d();
    }

    @Override
    public void a(String str, List list, l lVar) {
        this.b.submit(new s(this, list, str, lVar));
    }

    @Override
    public void a(String str, String str2, l lVar) {
        this.b.submit(new t(this, str, str2, lVar));
    }
}
