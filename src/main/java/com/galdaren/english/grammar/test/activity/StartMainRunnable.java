/*
 * Posted by SplashActivity.onCreate with a 300 ms delay; running it calls goToMain.
 */
package com.galdaren.english.grammar.test.activity;

class StartMainRunnable implements Runnable {
    final SplashActivity activity;

    StartMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.goToMain();
    }
}
