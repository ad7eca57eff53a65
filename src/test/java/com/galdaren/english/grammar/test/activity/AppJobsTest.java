/*
 * Drives the app's screens under Robolectric: the splash, the menu with its buttons and back-press
 * flow, a pack's test grid, and the quiz with its scoring, result and review layouts. Helpers
 * build each activity with the extras it reads (the pack id under "parkID", title, question range
 * and level), click views and return the next started intent. After Next the helpers idle the main
 * looper, because the effect of Next shows only then. Scores and levels are checked through the
 * "MyPref" preferences, and the expected answers are read straight from the bundled database.
 */
package com.galdaren.english.grammar.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.database.DatabaseHelper;
import com.app.model.Answer;
import com.app.model.Question;
import com.galdaren.english.grammar.test.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Maps a 0-based answer index to its choice view. A 1-based correct answer n is therefore
     * choices[n - 1].
     */
    private final int[] choices = {R.id.viewChoiceA, R.id.viewChoiceB, R.id.viewChoiceC, R.id.viewChoiceD};

    @Before
    public void knowMedia() {
        // Gives every data source a 100 ms media info with no preparation delay. Robolectric's
        // MediaPlayer shadow rejects sources it has no info for, so any player the activities set
        // up needs this.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * This is the preferences file where the tests find the "rate" flag and the per-test score and
     * level keys.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs all work already posted to the main looper, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the intent of the activity started by the click, or null if the click started
        // none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private ListQuiz list(String packId) {
        // "parkID" is the extra key the list and quiz screens read, spelled as it is here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListQuiz.class)
                .putExtra("parkID", packId).putExtra("title", "Beginner Test");
        return Robolectric.buildActivity(ListQuiz.class, intent).setup().get();
    }

    private DoQuizActivity quiz() {
        // This quiz is the second test of the pack (questions 11 to 20), opened with level 1, the
        // same level the list passes for its second cell.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoQuizActivity.class)
                .putExtra("parkID", "test-english-1").putExtra("title", "Beginner Test")
                .putExtra("start", 11).putExtra("end", 20).putExtra("level", 1);
        return Robolectric.buildActivity(DoQuizActivity.class, intent).setup().get();
    }

    private ArrayList expected() {
        // Reads the same range the quiz shows, so the tests know each question's correct answer.
        return new DatabaseHelper(RuntimeEnvironment.getApplication()).getQuestions("test-english-1", 11, 20);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String choiceText(DoQuizActivity quiz, int index) {
        return ((TextView) quiz.findViewById(choices[index]).findViewById(R.id.txtText)).getText().toString();
    }

    /** Answers all ten questions, the first `right` of them correctly, and presses Next after each. */
    private void play(DoQuizActivity quiz, int right) {
        ArrayList questions = expected();
        for (int i = 0; i < 10; i++) {
            int correct = ((Question) questions.get(i)).getCorrectAnswer();
            // For a wrong pick, correct % 3 never lands on the right view, and it never reaches D,
            // which may be hidden. Answer 1 picks index 1 (B), 2 picks index 2 (C), 3 picks index
            // 0 (A), and 4 picks index 1 (B).
            quiz.findViewById(choices[i < right ? correct - 1 : correct % 3]).performClick();
            quiz.findViewById(R.id.btnNext).performClick();
            idle();
        }
    }

    @Test
    public void splashOpensTheMenuAfterItsDelayAndFinishesOnPause() {
        org.robolectric.android.controller.ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing starts before the splash delay runs out.
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
        // Moves the clock 300 ms, which is at least the splash's delay, so its delayed start of
        // MainActivity fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing the splash finishes it, so Back from the menu cannot return to it.
        splash.pause();
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void levelButtonsOpenTheirTestList() {
        MainActivity main = menu();
        // Each level button is paired with the pack id and title its ListQuiz intent must carry,
        // in the same order as the buttons array.
        String[][] levels = {{"test-english-1", "Beginner Test"}, {"test-english-2", "Elementary Test"},
                {"test-english-3", "Intermediate Test"}, {"test-english-4", "Advanced Test"}};
        int[] buttons = {R.id.beginner, R.id.element, R.id.intermediate, R.id.advance};
        for (int i = 0; i < 4; i++) {
            Intent intent = click(main, buttons[i]);
            assertEquals(ListQuiz.class.getName(), intent.getComponent().getClassName());
            assertEquals(levels[i][0], intent.getStringExtra("parkID"));
            assertEquals(levels[i][1], intent.getStringExtra("title"));
        }
    }

    @Test
    public void rateFeedbackAndMoreSendExternalIntents() {
        MainActivity main = menu();
        Intent rate = click(main, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is built from the app's package name.
        assertEquals("market://details?id=com.galdaren.english.grammar.test", rate.getDataString());
        Intent mail = click(main, R.id.comment);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Feedback about English Grammar Test", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The more button also opens a market: link.
        assertEquals("market", click(main, R.id.more).getData().getScheme());
    }

    @Test
    public void rateWithNoStoreInstalledKeepsTheMenuOpen() {
        MainActivity main = menu();
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The app must catch it and show a toast instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.rate).performClick();
        assertEquals("No app found to open this", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backAsksToRateUntilRatedThenWarnsOnceAndExits() {
        MainActivity main = menu();
        // While "rate" is not yet stored, the first Back opens the rating dialog instead of
        // warning.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ok button opens the store page and stores "rate", as the next two checks show.
        dialog.findViewById(R.id.ok).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.galdaren.english.grammar.test", store.getDataString());
        assertTrue(prefs().getBoolean("rate", false));
        // Once rated, Back only warns the first time and finishes on the second press.
        main.onBackPressed();
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cancelInTheQuitDialogQuits() {
        MainActivity main = menu();
        main.onBackPressed();
        // Cancel quits at once and stores nothing, so the dialog will show again on the next
        // start.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(main.isFinishing());
        assertFalse(prefs().getBoolean("rate", false));
    }

    @Test
    public void testListShowsOneCellPerTenQuestionsWithScoreAndLevel() {
        // A score key is "correct" plus the pack id plus the test's first question number. Here
        // "correcttest-english-21" is the score of test-english-2's test starting at question 1.
        // The level key is "level" plus the pack id.
        prefs().edit().putString("correcttest-english-21", "70").putInt("leveltest-english-2", 1).commit();
        ListQuiz list = list("test-english-2");
        GridView grid = (GridView) list.findViewById(R.id.gridView);
        // The pack has 20 questions at ten per test, so the grid has two cells.
        assertEquals(2, grid.getAdapter().getCount());
        Answer second = (Answer) grid.getAdapter().getItem(1);
        assertEquals(11, second.getStart());
        assertEquals(20, second.getEnd());
        // The grid view makes no cell views on its own here, so the items must be populated before
        // the cells can be inspected.
        shadowOf(grid).populateItems();
        assertEquals("70", ((TextView) grid.getChildAt(0).findViewById(R.id.point)).getText().toString());
        // A cell with no stored score hides its score view.
        assertEquals(android.view.View.GONE, grid.getChildAt(1).findViewById(R.id.pointView).getVisibility());
        assertEquals(android.graphics.Color.WHITE, ((TextView) grid.getChildAt(0).findViewById(R.id.stt)).getCurrentTextColor());
        assertEquals(android.graphics.Color.GRAY, ((TextView) grid.getChildAt(1).findViewById(R.id.stt)).getCurrentTextColor());
    }

    @Test
    public void lockedCellsToastAndOpenCellsStartTheQuizWithTheirRange() {
        ListQuiz list = list("test-english-1");
        GridView grid = (GridView) list.findViewById(R.id.gridView);
        // Clicking the second cell with no stored level shows the lock toast and starts nothing.
        grid.performItemClick(null, 1, 1);
        assertEquals(list.getString(R.string.do_not_complete_all_previous_test), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DoQuizActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("start", 0));
        assertEquals(10, intent.getIntExtra("end", 0));
        // The level extra is the cell's position, 0 for the first cell.
        assertEquals(0, intent.getIntExtra("level", -1));
        assertEquals("test-english-1", intent.getStringExtra("parkID"));
    }

    @Test
    public void upLeavesTheListAndItRefreshesThePlayedCell() {
        ListQuiz list = list("test-english-1");
        GridView grid = (GridView) list.findViewById(R.id.gridView);
        grid.performItemClick(null, 0, 0);
        // The score is written while the quiz is notionally open, so only a reload can show it.
        prefs().edit().putString("correcttest-english-11", "90").commit();
        // Any result from the quiz, even a cancelled one, makes the list reload its scores, so
        // cell 0 then shows 90.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("90", ((Answer) grid.getAdapter().getItem(0)).getPoint());
        // Up (android.R.id.home) closes the list.
        list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(list.isFinishing());
    }

    @Test
    public void quizScoresEachTapAndNeedsAnAnswerBeforeNext() {
        DoQuizActivity quiz = quiz();
        ArrayList questions = expected();
        Question first = (Question) questions.get(0);
        assertEquals("Question : 1", text(quiz, R.id.numberQuiz));
        assertEquals(first.getQuestion(), text(quiz, R.id.txtQuestion));
        // Next with no choice made shows a toast and stays on the same question.
        quiz.findViewById(R.id.btnNext).performClick();
        assertEquals("You haven't selected answers yet", ShadowToast.getTextOfLatestToast());
        assertEquals("Question : 1", text(quiz, R.id.numberQuiz));
        int correct = first.getCorrectAnswer();
        quiz.findViewById(choices[correct - 1]).performClick();
        // correctCount is read directly, which works because the test shares the activity's
        // package.
        assertEquals(1, quiz.correctCount);
        assertEquals(quiz.getColor(R.color.color_blue),
                ((TextView) quiz.findViewById(choices[correct - 1]).findViewById(R.id.txtText)).getCurrentTextColor());
        // After a pick the other choices are disabled. choices[correct % 3] is never the correct
        // view, so it is one of them.
        assertFalse(quiz.findViewById(choices[correct % 3]).isEnabled());
        quiz.findViewById(R.id.btnNext).performClick();
        idle();
        assertEquals("Question : 2", text(quiz, R.id.numberQuiz));
        // Next is enabled again on the new question.
        assertTrue(quiz.findViewById(R.id.btnNext).isEnabled());
        Question second = (Question) questions.get(1);
        int wrong = second.getCorrectAnswer() % 3;
        quiz.findViewById(choices[wrong]).performClick();
        assertEquals(1, quiz.correctCount);
        // A wrong pick keeps its text, adds " (Wrong)" and turns red, and the count stays at 1.
        assertEquals(getChoice(second, wrong) + " (Wrong)", choiceText(quiz, wrong));
        assertEquals(android.graphics.Color.RED,
                ((TextView) quiz.findViewById(choices[wrong]).findViewById(R.id.txtText)).getCurrentTextColor());
    }

    @Test
    public void threeChoiceQuestionsHideTheFourth() {
        DoQuizActivity quiz = quiz();
        ArrayList questions = expected();
        for (int i = 0; i < 10; i++) {
            Question question = (Question) questions.get(i);
            // A three-choice question hides choice D, and a four-choice one shows it.
            boolean three = question.getChoiceD() == null || question.getChoiceD().isEmpty();
            assertEquals(three ? android.view.View.GONE : android.view.View.VISIBLE,
                    quiz.findViewById(R.id.viewChoiceD).getVisibility());
            // Choice A is always picked, right or wrong, because any answer unlocks Next.
            quiz.findViewById(choices[0]).performClick();
            if (i == 9) {
                // After the tenth answer the button reads Finish. The test returns without
                // pressing it.
                assertEquals("Finish", ((Button) quiz.findViewById(R.id.btnNext)).getText().toString());
                return;
            }
            quiz.findViewById(R.id.btnNext).performClick();
            idle();
        }
    }

    @Test
    public void tenthNextStoresTheScoreUnlocksTheNextLevelAndShowsTotals() {
        // A stored level of 1 matches the level this quiz was opened with.
        prefs().edit().putInt("leveltest-english-1", 1).commit();
        DoQuizActivity quiz = quiz();
        play(quiz, 7);
        // The score is a percentage: 7 right out of 10 is stored as "70" under
        // "correcttest-english-111" (pack test-english-1, start 11).
        assertEquals("70", prefs().getString("correcttest-english-111", null));
        // Finishing this test raises the stored level from 1 to 2.
        assertEquals(2, prefs().getInt("leveltest-english-1", 0));
        FrameLayout result = (FrameLayout) quiz.findViewById(R.id.resultLayout);
        // The result view is added as the only child of resultLayout. Its totals are prefixed with
        // "-  ".
        assertEquals(1, result.getChildCount());
        assertEquals("-  10", ((TextView) result.findViewById(R.id.total)).getText().toString());
        assertEquals("-  3", ((TextView) result.findViewById(R.id.wrong)).getText().toString());
        assertEquals("-  7", ((TextView) result.findViewById(R.id.correct)).getText().toString());
    }

    @Test
    public void replayingAnEarlierTestKeepsTheLevel() {
        // The stored level of 3 is above this quiz's level of 1, so even a perfect score leaves it
        // at 3.
        prefs().edit().putInt("leveltest-english-1", 3).commit();
        play(quiz(), 10);
        assertEquals("100", prefs().getString("correcttest-english-111", null));
        assertEquals(3, prefs().getInt("leveltest-english-1", 0));
    }

    @Test
    public void reviewListsTheMarksAndRetryStartsOver() {
        DoQuizActivity quiz = quiz();
        play(quiz, 9);
        FrameLayout result = (FrameLayout) quiz.findViewById(R.id.resultLayout);
        result.findViewById(R.id.btnReview).performClick();
        FrameLayout review = (FrameLayout) quiz.findViewById(R.id.reviewLayout);
        // play(quiz, 9) answers the first nine correctly, so the review reports 9 of 10.
        assertEquals("Correct : 9/10", ((TextView) review.findViewById(R.id.result)).getText().toString());
        LinearLayout rows = (LinearLayout) review.findViewById(R.id.rootView);
        assertEquals(10, rows.getChildCount());
        ArrayList questions = expected();
        Question first = (Question) questions.get(0);
        int correct = first.getCorrectAnswer() - 1;
        // A row's choice text is its letter plus " : " plus the choice: a correct answer of 2
        // gives "B : " followed by the choice. On a correctly answered row the right choice
        // carries no mark, so the match is exact.
        assertEquals((char) ('A' + correct) + " : " + getChoice(first, correct),
                ((TextView) rows.getChildAt(0).findViewById(choices[correct])).getText().toString());
        Question last = (Question) questions.get(9);
        int picked = last.getCorrectAnswer() % 3;
        // The tenth question was answered wrongly, so its pick ends with "  ✗" and the right
        // choice with "  ✓".
        assertTrue(((TextView) rows.getChildAt(9).findViewById(choices[picked])).getText().toString().endsWith("  ✗"));
        assertTrue(((TextView) rows.getChildAt(9).findViewById(choices[last.getCorrectAnswer() - 1])).getText()
                .toString().endsWith("  ✓"));

        // Retry starts over from question 1 with the count at 0. It empties resultLayout and sets
        // the button text back to Next.
        result.findViewById(R.id.btnRetry).performClick();
        idle();
        assertEquals("Question : 1", text(quiz, R.id.numberQuiz));
        assertEquals(0, quiz.correctCount);
        assertEquals(0, result.getChildCount());
        assertEquals("Next", ((Button) quiz.findViewById(R.id.btnNext)).getText().toString());
        // The review's Finish button closes the quiz.
        review.findViewById(R.id.btnFinish).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void okClosesTheQuizAndBackWarnsBeforeLeaving() {
        DoQuizActivity quiz = quiz();
        // Up does not leave at once. It warns first, and a Back right after it then finishes.
        quiz.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());

        DoQuizActivity again = quiz();
        play(again, 5);
        // The result's OK button closes the quiz.
        again.findViewById(R.id.btnOk).performClick();
        assertTrue(again.isFinishing());
    }

    private static String getChoice(Question q, int index) {
        // The index is 0-based, so 0 gives choice A and 3 gives choice D.
        return new String[] {q.getChoiceA(), q.getChoiceB(), q.getChoiceC(), q.getChoiceD()}[index];
    }
}
