package com.galdaren.english.grammar.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.app.ads.AdHelper;
import com.facebook.ads.b_2;
import com.facebook.ads.n;
import com.facebook.ads.q;
import com.galdaren.english.grammar.test.R;

public class SplashActivity extends Activity implements q {
    private n interstitialAd;
    /**
     * Set by goToMain. The a callbacks check it, so they start MainActivity at most once.
     */
    private boolean mainStarted = false;
    private long startTime;

    /**
     * Reached from both a callbacks and from StartMainRunnable after the 300 ms delay.
     */
    final void goToMain() {
        mainStarted = true;
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
        System.out.println("alex onAdLoaded:" + (System.currentTimeMillis() - startTime));
        if (!mainStarted) {
            goToMain();
            interstitialAd.c();
        }

    }

    @Override
    public void a(com.facebook.ads.a_2 ad, b_2 error) {
        System.out.println("alex onAdLoaded:" + (System.currentTimeMillis() - startTime));
        if (!mainStarted) {
            goToMain();
            interstitialAd.c();
        }
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {

    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.init();
        AdHelper.getInstance(getApplicationContext());
        // Milliseconds before StartMainRunnable opens MainActivity.
        int delay = 300;
        new Handler().postDelayed(new StartMainRunnable(this), delay);
    }

    /**
     * Finishing on pause keeps the splash out of the back stack once MainActivity covers it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

}
