/*
 * Runs one quiz over a range of questions and scores it. onCreate reads the intent extras,
 * prepares the sounds and the banner, loads the questions and shows the first one. Each tap goes
 * to onChoice, which records and colours the answer, counts it if it is correct and locks the
 * choices. doNext then either animates to the next question or, after the tenth, calls showResult,
 * which saves the score and level and slides up a pie chart. showReview lists every question with
 * the chosen and correct answers marked.
 */
package com.galdaren.english.grammar.test.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdView;
import com.galdaren.english.grammar.test.R;
import com.app.database.DatabaseHelper;
import com.app.model.Question;
import com.app.ads.AdHelper;
import com.app.ads.AdManager;
import com.app.util.ResultPieChart;

import java.util.ArrayList;

public class DoQuizActivity extends Activity {

	
	Button nextButton;
	
	/**
	 * Raw list of Question objects, filled by loadQuestions and cast on each read.
	 * showNextQuestion, onChoice and showReview all read it by index.
	 */
	private ArrayList questions;
	/**
	 * Index of the next question to show. showNextQuestion increments it after filling the screen,
	 * so it stays one past the visible question, and onChoice reads questionIndex - 1.
	 */
	int questionIndex = 0;
	/**
	 * Row ids in A–D order. A row's position plus one is the 1-based answer number that is
	 * compared with getCorrectAnswer. showReview looks up the same ids inside its own inflated
	 * rows.
	 */
	private int[] choiceViewIds;
	/**
	 * These three values only choose a branch in setChoiceState.
	 */
	private final int STATE_NORMAL = 10000;
	private final int STATE_WRONG = 20000;
	private final int STATE_CORRECT = 30000;
	/**
	 * Goes up once for each question answered correctly and drives the saved score, the result
	 * labels and the review header.
	 */
	int correctCount = 0;
	/**
	 * Set in onChoice and cleared in showNextQuestion. doNext refuses to advance while it is
	 * false.
	 */
	private boolean answered = false;
	/**
	 * Once this is true, every later back press reaches super.onBackPressed.
	 */
	private boolean backPressedOnce = false;

	private Activity activity;
	private ActionBar actionBar;

	private int level;
	private String parkId;
	private int startNumber;
	private int endNumber;
	private AdView adView;
	private LinearLayout adLayout;
	private MediaPlayer wrongSound;
	private MediaPlayer correctSound;
	AdHelper helper;
	
	/**
	 * Duration in milliseconds, applied to the slide-in animation in doNext.
	 */
	int animationDuration = 250;

	/**
	 * Maps index 0–3 to choices A–D. Any other index returns the empty initial value.
	 */
	private String getChoiceText(int i, Question q) {
		String text = "";
		switch (i) {
		case 0:
			text = q.getChoiceA();
			break;
		case 1:
			text = q.getChoiceB();
			break;
		case 2:
			text = q.getChoiceC();
			break;
		case 3:
			text = q.getChoiceD();
			break;
		}
		return text;
	}

	/**
	 * Reads the questions for parkId between startNumber and endNumber, then closes the helper at
	 * once.
	 */
	private void loadQuestions() {

		DatabaseHelper db = new DatabaseHelper(this);
		questions = db.getQuestions(parkId, startNumber, endNumber);
		db.close();
	}

	/**
	 * Turns on the up arrow. A tap on it arrives in onOptionsItemSelected as android.R.id.home.
	 */
	private void setupActionBar() {
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		Drawable colorDrawable = new ColorDrawable(
				Color.parseColor("#23B2FA"));
		actionBar.setBackgroundDrawable(colorDrawable);
	}

	/**
	 * Saves the score as correctCount*10 in string form, so 7 correct is stored as "70" under
	 * "correct" + parkId + startNumber. It raises the level only when the stored level equals this
	 * quiz's level. For example, stored 2 with level 2 becomes 3, while replaying level 1 leaves
	 * it at 2.
	 */
	public void showResult() {
		SharedPreferences preferences = activity.getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("correct" + parkId + startNumber, correctCount*10 + "");
		if (preferences.getInt("level" + parkId, 0) == level) {
			editor.putInt("level" + parkId, level + 1);
		}
		// commit writes synchronously, before the result view is built.
		editor.commit();
		FrameLayout resultLayout = (FrameLayout) findViewById(R.id.resultLayout);

		LayoutInflater inflater = getLayoutInflater();
		View pieChartLayout = inflater.inflate(R.layout.pie_chart_layout, null);

		TextView total = (TextView) pieChartLayout
				.findViewById(R.id.total);
		TextView wrong = (TextView) pieChartLayout
				.findViewById(R.id.wrong);
		TextView correct = (TextView) pieChartLayout
				.findViewById(R.id.correct);

		Button btnRetry = (Button) pieChartLayout.findViewById(R.id.btnRetry);
		Button btnOk = (Button) pieChartLayout.findViewById(R.id.btnOk);
		Button btnReview = (Button) pieChartLayout.findViewById(R.id.btnReview);

		// The labels assume ten questions, so 7 correct shows 10 total, 3 wrong and 7 correct.
		total.setText("-  " + "10");

		wrong.setText("-  " + (10 - correctCount));
		correct.setText("-  " + correctCount);
		
		// Retry slides the result panel down, Ok is handled by CloseQuizClickListener and Review
		// by NextQuizClickListener.
		btnRetry.setOnClickListener(new SlideDownClickListener(this,
				resultLayout));
		btnOk.setOnClickListener(new CloseQuizClickListener(this));
		btnReview.setOnClickListener(new NextQuizClickListener(this));
		// The offset given to ResultPieChart is 1.5 by default, 1 at medium density and 1.2 at
		// high density.
		float yOffset = 1.5f;
		switch (getResources().getDisplayMetrics().densityDpi) {
		case DisplayMetrics.DENSITY_MEDIUM:
			yOffset = 1f;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			yOffset = 1.2f;
		}
		new ResultPieChart(
				(PieChart) pieChartLayout
						.findViewById(R.id.chart1), 10 - correctCount , correctCount , yOffset);

		// Clearing first keeps a second call from stacking another chart in the panel.
		resultLayout.removeAllViews();
		resultLayout.addView(pieChartLayout);

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.slide_up);
		animation.setAnimationListener(new ForwardAnimationListener(this));
		resultLayout.startAnimation(animation);
	}

	/**
	 * Sets the text colour and the txtImage background for one row. An unknown state leaves the
	 * row unchanged.
	 */
	public void setChoiceState(int state, View choiceView) {
		View choiceImage = choiceView.findViewById(R.id.txtImage);

		TextView txtAnswer = (TextView) choiceView.findViewById(R.id.txtText);
		switch (state) {
		case STATE_NORMAL: {
			txtAnswer.setTextColor(Color.BLACK);
			choiceImage.setBackgroundResource(R.drawable.bg_choice_normal);
			break;
		}
		case STATE_WRONG: {
			txtAnswer.setTextColor(Color.RED);
			choiceImage.setBackgroundResource(R.drawable.bg_choice_wrong);
			break;
		}
		case STATE_CORRECT: {
			txtAnswer.setTextColor(getResources().getColor(R.color.color_blue));
			choiceImage.setBackgroundResource(R.drawable.bg_choice_correct);
			break;
		}
		}
	}

	/**
	 * Enabling also resets all four rows to the normal look, which clears the previous question's
	 * colours. Disabling keeps the colours, so the answer feedback stays visible.
	 */
	public void setChoicesEnabled(boolean flag) {
		for (int index = 0; index < choiceViewIds.length; index++) {
			LinearLayout choice = (LinearLayout) findViewById(choiceViewIds[index]);
			choice.setEnabled(flag);
			if (flag)
				setChoiceState(STATE_NORMAL, choice);
		}

	}

	public void showNextQuestion() {
		answered = false;
		Question question = (Question) questions.get(questionIndex);
		TextView txtTitle = (TextView) findViewById(R.id.numberQuiz);
		txtTitle.setText("Question : " + (questionIndex + 1));

		TextView txtQuestion = (TextView) findViewById(R.id.txtQuestion);
		txtQuestion.setText(question.getQuestion());

		int choiceSize;

		// Choice D counts only when it is non-null and non-empty. Otherwise the question has three
		// choices and row D is hidden.
		if (question.getChoiceD() != null
				&& (question.getChoiceD() == null || !question.getChoiceD().equals("")))
			choiceSize = 4;
		else
			choiceSize = 3;
		// Rows are made visible every time, so a row D hidden for a three-choice question comes
		// back for a four-choice one. setText also replaces any " (Wrong)" suffix left by
		// onChoice.
		for (int index = 0; index < choiceSize; index++) {
			findViewById(choiceViewIds[index]).setVisibility(View.VISIBLE);
			View viewChoice = findViewById(choiceViewIds[index]);
			TextView txtChoice = (TextView) viewChoice
					.findViewById(R.id.txtText);
			txtChoice.setText(getChoiceText(index, question));
		}

		if (choiceSize == 3)
			findViewById(choiceViewIds[3]).setVisibility(View.GONE);

		// When the last question has just been shown, the button is relabelled Finish.
		questionIndex++;
		if (questionIndex == questions.size())
			nextButton.setText("Finish");
		setChoicesEnabled(true);
	}

	/**
	 * Inflates one result row per question into the review layout and slides the whole review in.
	 */
	public void showReview() {

		LayoutInflater inflater = getLayoutInflater();
		View reviewView = inflater.inflate(R.layout.dialog_finish_contest, null);
		LinearLayout rootView = (LinearLayout) reviewView
				.findViewById(R.id.rootView);

		TextView txtResult = (TextView) reviewView.findViewById(R.id.result);
		txtResult.setText("Correct : " + correctCount + "/10");

		for (int index = 0; index < questions.size(); index++) {
			Question question = (Question) questions.get(index);

			View questionLayout = inflater.inflate(
					R.layout.question_view_results_layout, null);

			TextView txtQuestion = (TextView) questionLayout
					.findViewById(R.id.question);
			txtQuestion.setText((index + 1) + ". " + question.getQuestion());

			int choiceSize;

			if (question.getChoiceD() != null
					&& (question.getChoiceD() == null || !question.getChoiceD().equals("")))
				choiceSize = 4;
			else
				choiceSize = 3;

			for (int indexChoise = 0; indexChoise < choiceSize; indexChoise++) {
				TextView txtChoiseLabel = (TextView) questionLayout
						.findViewById(choiceViewIds[indexChoise]);

				// 65 is 'A', so index 2 gives "C : " followed by choice C's text.
				String label = (char) (indexChoise + 65) + " : "
						+ getChoiceText(indexChoise, question);

				txtChoiseLabel.setText(label);

				// A selected correct choice turns blue. A selected wrong choice turns red and gets
				// a cross. An unselected correct choice gets a check mark. Every other choice
				// keeps the layout's styling.
				if (question.getSelectedAnswer() == indexChoise + 1
						&& indexChoise + 1 == question.getCorrectAnswer()) {

					txtChoiseLabel.setTextColor(Color.BLUE);
				} else if (question.getSelectedAnswer() == indexChoise + 1
						&& indexChoise + 1 != question.getCorrectAnswer()) {
					txtChoiseLabel.setTextColor(Color.RED);

					// The text before the mark keeps the normal wrong-answer style. Only the
					// appended mark gets the symbol style, split at label.length().
					String markedLabel = label + "  ✗";
					SpannableString originalSpan = new SpannableString(markedLabel);
					TextAppearanceSpan normalSpan = new TextAppearanceSpan(
							getApplicationContext(),
							R.style.txtAnswerNormalWrong);
					originalSpan.setSpan(normalSpan, 0, label.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					TextAppearanceSpan boldSpan = new TextAppearanceSpan(
							getApplicationContext(), R.style.symbolWrong);
					originalSpan.setSpan(boldSpan, label.length(), markedLabel.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					txtChoiseLabel.setText(originalSpan,
							TextView.BufferType.SPANNABLE);
				} else if (question.getSelectedAnswer() != indexChoise + 1
						&& indexChoise + 1 == question.getCorrectAnswer()) {
					String markedLabel = label + "  ✓";
					SpannableString originalSpan = new SpannableString(markedLabel);
					TextAppearanceSpan normalSpan = new TextAppearanceSpan(
							getApplicationContext(), R.style.txtAnswerNormal);
					originalSpan.setSpan(normalSpan, 0, label.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					TextAppearanceSpan boldSpan = new TextAppearanceSpan(
							getApplicationContext(), R.style.symbolCorrect);
					originalSpan.setSpan(boldSpan, label.length(), markedLabel.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					txtChoiseLabel.setText(originalSpan,
							TextView.BufferType.SPANNABLE);
				}
			}

			if (choiceSize == 3)
				questionLayout.findViewById(choiceViewIds[3]).setVisibility(
						View.GONE);

			rootView.addView(questionLayout);

		}

		// The finish button is drawn at half opacity and handled by ExitQuizClickListener.
		View btnFinish = reviewView.findViewById(R.id.btnFinish);
		btnFinish.setAlpha(0.5f);
		btnFinish.setOnClickListener(new ExitQuizClickListener(this));
		FrameLayout reviewLayout = (FrameLayout) findViewById(R.id.reviewLayout);
		reviewLayout.removeAllViews();
		reviewLayout.addView(reviewView);
		reviewLayout.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.slide_in_review));

	}

	/**
	 * Three branches: a toast when nothing is selected yet, the result once questionIndex is 10
	 * (the tenth question has been shown and answered), and otherwise a slide-in handled by
	 * SlideInAnimationListener.
	 */
	public void doNext(View view) {
		if (!answered)
			Toast.makeText(getBaseContext(), "You haven't selected answers yet",
					Toast.LENGTH_SHORT).show();
		else if (questionIndex == 10) {
			showResult();
		} else {
			LinearLayout rootView = (LinearLayout) findViewById(R.id.rootView);
			// The next button is disabled before the slide-in animation starts.
			findViewById(R.id.btnNext).setEnabled(false);
			Animation slideInLeft = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.slide_in_left);
			slideInLeft.setDuration(animationDuration);
			slideInLeft.setAnimationListener(new SlideInAnimationListener(this,
					rootView));
			rootView.startAnimation(slideInLeft);
		}
	}

	@Override
	public void onBackPressed() {
		// The first press only shows a toast. Any later press exits.
		if (!backPressedOnce) {
			Toast.makeText(this, "Press again to exit!", Toast.LENGTH_SHORT)
					.show();
			backPressedOnce = true;
		} else {

			super.onBackPressed();
		}
	}

	/**
	 * Turns the tapped row id into a 1-based answer number. If the id is not one of the choice
	 * rows, the answer defaults to 1.
	 */
	public void onChoice(View choiceView) {
		int id = choiceView.getId();
		if (questionIndex <= questions.size()) {
			Question question = (Question) questions.get(questionIndex - 1);

			answered = true;
			int checkedId = 1;
			for (int index = 0; index < choiceViewIds.length; index++) {
				if (id == choiceViewIds[index]) {
					checkedId = index + 1;
					break;
				}
			}
			question.setSelectedAnswer(checkedId);
			// On a correct answer the tapped row turns blue and the count rises. On a wrong answer
			// the tapped row turns red, the correct row turns blue, and " (Wrong)" is appended to
			// the tapped text.
			if (question.getCorrectAnswer() == checkedId) {
				correctSound.start();
				setChoiceState(STATE_CORRECT, choiceView);
				correctCount++;
			} else {
				setChoiceState(STATE_WRONG, choiceView);
				TextView txtSelected = (TextView) findViewById(
						choiceViewIds[checkedId - 1]).findViewById(
						R.id.txtText);
				setChoiceState(STATE_CORRECT,
						findViewById(choiceViewIds[question.getCorrectAnswer() - 1]));
				wrongSound.start();
				txtSelected.setText(txtSelected.getText() + " (Wrong)");
			}

			// Locking the rows stops a second tap from changing the answer or counting it again.
			setChoicesEnabled(false);
			question.setSelectedViewId(id);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doquiz_activity);
		Intent intent = getIntent();
		// Reads the extras parkID, start, end, level and title. The title shows level + 1, so
		// level 0 reads as "- 1".
		parkId = intent.getStringExtra("parkID");
		startNumber = intent.getIntExtra("start", 0);
		endNumber = intent.getIntExtra("end", 0);
		level = intent.getIntExtra("level", 0);
		activity = this;
		setTitle(getIntent().getStringExtra("title") + " - " + (level + 1));
		// nextButton must be set before showNextQuestion, which may relabel it Finish.
		nextButton = (Button) findViewById(R.id.btnNext);

		adLayout = (LinearLayout) findViewById(R.id.view_ad);
		adView = (AdView) adLayout.findViewById(R.id.adView);
		choiceViewIds = new int[] { R.id.viewChoiceA, R.id.viewChoiceB,
				R.id.viewChoiceC, R.id.viewChoiceD };
		// These players are released and replaced by MediaPlayer.create below, which loads the
		// actual sound resources.
		correctSound = new MediaPlayer();
		wrongSound = new MediaPlayer();
		AdManager.loadBanner(this, adView, adLayout);
		
		helper = AdHelper
				.getInstance(getApplicationContext());
		correctSound.release();
		correctSound = MediaPlayer.create(getApplicationContext(),
				R.raw.correct);
		wrongSound.release();
		wrongSound = MediaPlayer.create(getApplicationContext(),
				R.raw.wrong);
		
		// The questions must be loaded before showNextQuestion reads questions.get(0).
		loadQuestions();
		setupActionBar();
		showNextQuestion();
	}

	@Override
	protected void onDestroy() {
		// Releases both players and destroys the banner ad, then sets the exit transition.
		super.onDestroy();
		if (wrongSound != null) {
			wrongSound.release();
		}
		if (correctSound != null) {
			correctSound.release();
		}
		adView.destroy();

		if (correctSound != null) {
			correctSound.release();
		}
		correctSound = null;
		if (correctSound != null) {
			correctSound.release();
		}
		correctSound = null;
		questions = null;
		overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_right);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// respond to menu item selection
		if (id == android.R.id.home) {
			// The up arrow goes through the same two-press exit as the back key.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any exception thrown while pausing the ad is caught so that onPause still completes.
		try {
			adView.pause();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the banner ad that onPause paused.
		adView.resume();
	}
}
