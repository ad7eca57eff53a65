/*
 * Opens the tapped test of ListQuiz in DoQuizActivity if it is unlocked, passing the set id,
 * title, question range and position as extras; a locked test shows a toast instead.
 */
package com.galdaren.english.grammar.test.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.app.model.Answer;
import com.galdaren.english.grammar.test.R;

class QuizItemClickListener implements AdapterView.OnItemClickListener {
    final ListQuiz listQuiz;

    QuizItemClickListener(ListQuiz listQuiz) {
        this.listQuiz = listQuiz;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // Only tests up to the highest unlocked level can be opened.
        int level = listQuiz.prefs.getInt("level" + listQuiz.parkId, 0);
        // level is read from "level" + parkId and defaults to 0, so at first only the first test
        // opens. With level 2, positions 0 to 2 open and position 3 shows the toast.
        if (level >= position) {
            // Stored before launching, so that onActivityResult knows which item's score to
            // refresh.
            listQuiz.selectedPosition = position;
            Answer a = (Answer) listQuiz.items.get(position);
            Intent i = new Intent(listQuiz.getBaseContext(), DoQuizActivity.class);
            i.putExtra("parkID", listQuiz.parkId);
            i.putExtra("title", listQuiz.title);
            i.putExtra("random", false);
            i.putExtra("start", a.getStart());
            i.putExtra("end", a.getEnd());
            i.putExtra("level", position);
            listQuiz.startActivityForResult(i, 1000);
            if (listQuiz.adHelper != null) listQuiz.adHelper.showAd();
        } else {
            Toast.makeText(listQuiz.getBaseContext(), R.string.do_not_complete_all_previous_test,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
