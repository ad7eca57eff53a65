/*
 * Home screen: shows a banner ad and styled title text, and routes button taps through onClick.
 * There, each level button opens ListQuiz with a question-set id and title, while the rate,
 * comment and more buttons open store or mail apps. Back handling depends on the "rate" flag in
 * the "MyPref" preferences: while it is false a quit dialog is shown, otherwise a double press is
 * needed to exit. prefs and adView are set in onCreate and used by the back and lifecycle
 * handlers.
 */
package com.galdaren.english.grammar.test.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ads.AdManager;
import com.google.android.gms.ads.AdView;
import com.galdaren.english.grammar.test.R;

public class MainActivity extends Activity {

    private AdView adView;
    private LinearLayout adLayout;
    SharedPreferences prefs;

    public void showQuitDialog() {
        AlertDialog.Builder builder = null;
        // Devices above KitKat get the Material light dialog theme; older ones fall back to the
        // Holo light theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog);
        } else {
            builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        }
        View confirmView = getLayoutInflater().inflate(R.layout.popup_quit_layout, null);
        Button ok = (Button) confirmView.findViewById(R.id.ok);
        Button cancel = (Button) confirmView.findViewById(R.id.cancel);
        ok.setOnClickListener(new ConfirmQuitClickListener(this));
        // The dialog's cancel button finishes this activity rather than only dismissing the
        // dialog.
        cancel.setOnClickListener(new CancelQuitClickListener(this));
        builder.setView(confirmView);
        builder.create().show();
    }

    private boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        // While "rate" is false, every back press reopens the quit dialog. Once it is true, the
        // first press only shows a toast and sets backPressedOnce, and a later press runs the
        // default back action that closes the screen.
        if (!prefs.getBoolean("rate",false)){
            showQuitDialog();
        }else {
            if(!backPressedOnce) {
                Toast.makeText(MainActivity.this, "Press again to exit!", Toast.LENGTH_SHORT).show();
                backPressedOnce = true;
                return;
            }
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        // ListQuiz is the default target. Rate, comment and more replace the whole intent, while
        // the level buttons add extras to it. parkID selects the question set that ListQuiz counts
        // and uses in its preference keys, for example "test-english-2" for Elementary.
        Intent i = new Intent(getBaseContext(), ListQuiz.class);
        switch (view.getId()) {
            case R.id.rate:
                i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + getPackageName()));
                break;
            case R.id.comment:
                i=new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:feedback@mail.example"));
                i.putExtra(Intent.EXTRA_SUBJECT, "Feedback about " + getResources().getString(R.string.app_name));
                break;
            case R.id.more:
                i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://search?q=pub:ExampleStudio"));
                break;
            case R.id.beginner:
                i.putExtra("parkID", "test-english-1");
                i.putExtra("title", "Beginner Test");
                i.putExtra("test", true);
                break;
            case R.id.element:
                i.putExtra("parkID", "test-english-2");
                i.putExtra("title", "Elementary Test");
                i.putExtra("test", true);
                break;
            case R.id.intermediate:
                i.putExtra("parkID", "test-english-3");
                i.putExtra("title", "Intermediate Test");
                i.putExtra("test", true);
                break;
            case R.id.advance:
                i.putExtra("parkID", "test-english-4");
                i.putExtra("title", "Advanced Test");
                i.putExtra("test", true);
                break;
        }
        // The store and mail intents may have no handler on the device; the exception is caught
        // and reported by a toast instead of crashing. The slide transition runs only after a
        // successful start.
        try {
            startActivity(i);
            overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_left);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivity.this, "No app found to open this", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        adLayout = (LinearLayout) findViewById(R.id.view_ad);
        adView = (AdView) adLayout.findViewById(R.id.adView);

        AdManager.loadBanner(this, adView, adLayout);
        // prefs is created here, before any back press can read it.
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        ((ImageView) findViewById(R.id.img_more)).setColorFilter(getResources().getColor
                (android.R.color.holo_red_light));
        ((TextView) findViewById(R.id.name)).setTypeface(Typeface.createFromAsset(getAssets(), "CROCHET PATTERN.ttf"));
        ((TextView) findViewById(R.id.test)).setTypeface(Typeface.createFromAsset(getAssets(), "Adventure Subtitles.ttf"));
    }

    @Override
    protected void onPause() {
        // The banner set up in onCreate is paused and resumed together with the activity.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adView.resume();
        super.onResume();
    }

}
