/*
 * Checks single rules directly. It covers a feed request answered with an error, how
 * getSelectRecord maps result columns onto QuizWord, QuizTip2.removeDuplicates, and whether quiz
 * database reads close their cursors.
 */
package com.apps.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;
import com.midadex.vocabulary.getRss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void feedThatAnswersWithAnErrorGivesNoWords() throws Exception {
        // FeedServer only handles /rss.xml, so /missing.xml gets an HTTP error and getRss keeps
        // its empty list.
        try (FeedServer feed = new FeedServer()) {
            System.setProperty("rss.url", feed.url("/missing.xml"));
            getRss rss = new getRss();
            // The fetch runs on getRss's own thread, and the sleep gives it time to finish before
            // the list is read.
            Thread.sleep(1000);
            assertTrue(rss.getLinkList().isEmpty());
        }
    }

    @Test
    public void selectRecordFillsOnlyTheColumnsNamedExactly() {
        QuizDatabaseHelper db = new QuizDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertWord(new QuizWord("Elma", "Apple", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 4, 3));

        // Only the three selected columns are filled. KelimeId is 1 for the one row inserted, and
        // unselected fields keep their defaults: null for KaynakKelime and 0 for SorulmaSayisi.
        QuizWord picked = db.getSelectRecord("Select SonucDil, dogruBilmeSayisi, KelimeId from QuizWord").get(0);
        assertEquals("English(en)", picked.getSonucDil());
        assertEquals(3, picked.getDogruBilmeSayisi());
        assertEquals(1, picked.getKelimeId());
        assertNull(picked.getKaynakKelime());
        assertEquals(0, picked.getSorulmaSayisi());

        // An alias in a different letter case leaves the field empty. kaynakDil, written in a
        // different case but without an alias, is still filled.
        List<QuizWord> aliased = db.getSelectRecord("Select KaynakKelime as kaynakkelime, kaynakDil from QuizWord");
        assertNull(aliased.get(0).getKaynakKelime());
        assertEquals("Turkish(tr)", aliased.get(0).getKaynakDil());
    }

    @Test
    public void removeDuplicatesKeepsEachLetterOnceSorted() {
        // Duplicates are dropped and the rest sorted, so BANANA gives ABN.
        assertEquals("ABN", new String(QuizTip2.removeDuplicates("BANANA".toCharArray())));
        assertEquals(0, QuizTip2.removeDuplicates(new char[0]).length);
    }

    @Test
    public void quizReadsCloseTheirCursors() {
        com.midadex.vocabulary.db.sqliteQuiz.QuizDatabaseHelper db =
                new com.midadex.vocabulary.db.sqliteQuiz.QuizDatabaseHelper(RuntimeEnvironment.getApplication());
        final List<Cursor> cursors = new ArrayList<Cursor>();
        // Records every cursor the database creates, so the test can check each one afterwards.
        SQLiteDatabase.CursorFactory tracking = (database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        };
        // Swapped in by reflection, so the helper's own reads go through it.
        ReflectionHelpers.setField(db.getWritableDatabase(), "mCursorFactory", tracking);
        db.getAllWords();
        db.getSelectRecord("Select * from QuizWord order by SorulmaSayisi");
        // Each read makes one cursor, and both must be closed once their methods return.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
