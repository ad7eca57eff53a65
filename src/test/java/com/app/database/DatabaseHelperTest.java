/*
 * Tests the database helper against the bundled asset database. It covers the copy made on
 * construction, counting and reading a pack's questions by range, an upgrade that deletes the
 * copy, and a failed copy that throws.
 */
package com.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.app.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copiesTheAssetAndReadsAPackCountAndALaterPacksRange() {
        DatabaseHelper helper = new DatabaseHelper(context);
        // Building the helper alone is enough for a non-empty copy to exist at the app's database
        // path.
        assertTrue(context.getDatabasePath("english_database.db").length() > 0);
        assertEquals(20, helper.countQuestions("test-english-3"));
        // The range is inclusive at both ends, as the size check below expects: 11 to 20 gives ten
        // questions.
        ArrayList questions = helper.getQuestions("test-english-3", 11, 20);
        assertEquals(10, questions.size());
        Question first = (Question) questions.get(0);
        assertEquals("Had I known, I ___ you.", first.getQuestion());
        assertEquals("would have told", first.getChoiceB());
        assertEquals(2, first.getCorrectAnswer());
        // The pack holds 20 questions, so a range past its end gives an empty list rather than an
        // error.
        assertEquals(0, helper.getQuestions("test-english-3", 21, 30).size());
    }

    @Test
    public void upgradeDeletesTheCopyAndTheNextHelperCopiesItAgain() {
        DatabaseHelper helper = new DatabaseHelper(context);
        File file = context.getDatabasePath("english_database.db");
        // The database argument can be null here, as these calls show. Equal versions leave the
        // copy in place.
        helper.onUpgrade(null, 1, 1);
        assertTrue(file.exists());
        // A higher new version deletes the copied file.
        helper.onUpgrade(null, 1, 2);
        assertFalse(file.exists());
        // A fresh helper copies the asset again, so the data can be read after the upgrade.
        assertEquals(20, new DatabaseHelper(context).countQuestions("test-english-4"));
    }

    @Test
    public void aFailedCopyStopsTheStartInsteadOfLeavingAnEmptyDatabase() {
        // The wrapper returns a fresh, empty AssetManager, so the database asset cannot be found
        // and the copy fails.
        Context noAsset = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        try {
            new DatabaseHelper(noAsset);
            fail();
        } catch (Error e) {
            assertEquals("Error copying database", e.getMessage());
        }
        // After the failed copy, no partial file is left at the database path.
        assertFalse(context.getDatabasePath("english_database.db").exists());
    }
}
