/*
 * Launch screen that prepares the ad helper and then moves on to MainActivity. onCreate posts
 * StartMainRunnable to run after 300 ms, and the ad load and error callbacks also lead to
 * goToMain, guarded by mainStarted. onPause finishes this activity, so it does not stay on the
 * back stack once MainActivity covers it.
 */
package com.galdaren.english.grammar.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.app.ads.AdHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galdaren.english.grammar.test.R;

public class SplashActivity extends Activity implements InterstitialAdListener {
    private InterstitialAd interstitialAd;
    /**
     * Set by goToMain. The ad callbacks check it, so they start MainActivity at most once.
     */
    private boolean mainStarted = false;
    private long startTime;

    /**
     * Reached from onAdLoaded, onError and StartMainRunnable after the 300 ms delay.
     */
    final void goToMain() {
        mainStarted = true;
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("alex onAdLoaded:" + (System.currentTimeMillis() - startTime));
        if (!mainStarted) {
            goToMain();
            // MainActivity is started first, and the interstitial is then shown over it.
            interstitialAd.show();
        }

    }

    @Override
    public void onError(Ad ad, AdError error) {
        System.out.println("alex onAdLoaded:" + (System.currentTimeMillis() - startTime));
        if (!mainStarted) {
            goToMain();
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdHelper.init is called before getInstance, and both run before the delayed start of
        // MainActivity.
        AdHelper.init();
        AdHelper.getInstance(getApplicationContext());
        // After this delay StartMainRunnable calls goToMain, whatever the state of the ad.
        int delay = 300;
        new Handler().postDelayed(new StartMainRunnable(this), delay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

}
