/*
 * Lists the tests of one question set as a grid. onCreate reads the set id from the intent, then
 * setupList counts that set's questions in the database and splits them into numbered ranges, each
 * paired with the score stored in the "MyPref" preferences. Tapping a cell goes through
 * QuizItemClickListener, which records selectedPosition and starts the quiz for a result;
 * onActivityResult then rereads that one score and refreshes the grid. The back key and the action
 * bar's up button both leave with a slide-right transition.
 */
package com.galdaren.english.grammar.test.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.app.adapter.QuizAdapter;
import com.app.ads.AdHelper;
import com.app.ads.AdManager;
import com.app.database.DatabaseHelper;
import com.app.model.Answer;
import com.google.android.gms.ads.AdView;
import com.galdaren.english.grammar.test.R;

import java.util.ArrayList;

public class ListQuiz extends Activity {

    private DatabaseHelper database;

    private QuizAdapter adapter;
    ArrayList items;
    String parkId;
    String title;
    private GridView gridView;
    SharedPreferences prefs;
    int selectedPosition;
    AdHelper adHelper;

    private void setupList() {
        adHelper=AdHelper.getInstance(getApplicationContext());
        title = getIntent().getExtras().getString("title");
        setTitle(title);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#23B2FA")));
        adView = (AdView) findViewById(R.id.adView);
        adLayout = (LinearLayout) findViewById(R.id.view_ad);
        prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        database = new DatabaseHelper(this);
        int count = database.countQuestions(parkId);
        items = new ArrayList<Answer>();
        // Each test covers ten questions; the last one also takes the remainder.
        int n = count / 10;
        // With 25 questions n is 2, so test 1 covers 1–10 and test 2 covers 11–25; with fewer than
        // 10 questions n is 0 and the grid has no items.
        for (int i = 1; i <= n; i++) {
            Answer a = new Answer();
            int start = (i - 1) * 10 + 1;
            a.setStart(start);
            if (i == n) {
                a.setEnd(count);
            } else {
                a.setEnd(start + 10 - 1);
            }
            // Score saved for this set and range start, under a key such as "correct" + parkId +
            // 11; it is null when nothing has been stored yet.
            String correct = prefs.getString("correct" + parkId + start, null);
            a.setCorrect(correct);
            items.add(a);
        }
        this.adapter = new QuizAdapter(this, R.layout.list_quiz_item, this.items, parkId);
        this.gridView.setAdapter(this.adapter);
        gridView.setOnItemClickListener(new QuizItemClickListener(this));
        AdManager.loadBanner(this, adView, adLayout);
    }

    private AdView adView;
    private LinearLayout adLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // selectedPosition is set by QuizItemClickListener before it starts the quiz. The request
        // and result codes are not checked, so the score is reread after any return.
        Answer a = (Answer) items.get(selectedPosition);
        if (a != null) {
            String correct = prefs.getString("correct" + parkId + a.getStart(), null);
            a.setCorrect(correct);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_quiz_layout);
        this.gridView = ((GridView) findViewById(R.id.gridView));
        Intent i = getIntent();
        // parkId must be read before setupList runs, because setupList uses it for the question
        // count and for every preference key.
        parkId = i.getExtras().getString("parkID");
        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
