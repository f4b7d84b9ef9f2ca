/*
 * Drives Page_Dictionary through Robolectric against the real quiz database. It covers the six
 * samples seeded into an empty table, filtering by translation type with its totals, and deleting
 * a row. Words inserted before open() change what the page shows, since the page reads the table
 * when it starts.
 */
package com.apps.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    private final QuizDatabaseHelper db = new QuizDatabaseHelper(RuntimeEnvironment.getApplication());

    private Page_Dictionary open() {
        // setup runs create, start and resume. Idling the main looper then runs anything the page
        // posted, so the list and totals are complete before the assertions.
        Page_Dictionary page = Robolectric.buildActivity(Page_Dictionary.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static ListAdapter list(Page_Dictionary page) {
        return ((ListView) page.findViewById(R.id.linearLayout10)).getAdapter();
    }

    /**
     * Reads the text that shows right answers over questions asked, summed over the listed words.
     */
    private static String total(Page_Dictionary page) {
        return ((TextView) page.findViewById(R.id.spinnerDictionaryPage)).getText().toString();
    }

    @Test
    public void emptyTableGetsTheSixSamples() {
        Page_Dictionary page = open();
        // A table with no rows on opening gets seeded. The next test inserts rows first and sees
        // no samples, only its own two.
        assertEquals(6, db.getAllWords().size());
        ListAdapter list = list(page);
        assertEquals(6, list.getCount());
        View first = list.getView(0, null, null);
        assertEquals("Asker", ((TextView) first.findViewById(R.id.next2)).getText().toString());
        assertEquals("Soldier", ((TextView) first.findViewById(R.id.horizontalScrollView)).getText().toString());
        assertEquals("0/0", ((TextView) first.findViewById(R.id.linearLayout4)).getText().toString());
        assertEquals("0/0", total(page));
    }

    @Test
    public void typeFilterNarrowsTheListAndTheTotal() {
        // Totals trace: Elma with 4 asked and 3 right plus Apfel with 2 and 1 gives 4/6 for all
        // types. It gives 1/2 once only German(de)->English(en) is chosen.
        db.insertWord(new QuizWord("Elma", "Apple", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 4, 3));
        db.insertWord(new QuizWord("Apfel", "Apple", "German(de)->English(en)", "German(de)", "English(en)", 2, 1));
        Page_Dictionary page = open();
        Spinner types = (Spinner) page.findViewById(R.id.textView8);
        // Three entries: All Translate plus the two types inserted here.
        assertEquals(3, types.getCount());
        assertEquals("All Translate", types.getSelectedItem());
        assertEquals(2, list(page).getCount());
        assertEquals("4/6", total(page));

        // This test does not fix the spinner's order, so it scans for the German type's position.
        int german = 0;
        while (!"German(de)->English(en)".equals(types.getItemAtPosition(german))) {
            german++;
        }
        types.setSelection(german);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(page).getCount());
        assertEquals("Apfel", ((TextView) list(page).getView(0, null, null).findViewById(R.id.next2)).getText().toString());
        assertEquals("1/2", total(page));
    }

    @Test
    public void deleteButtonRemovesTheWord() {
        db.insertWord(new QuizWord("Elma", "Apple", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0));
        db.insertWord(new QuizWord("Armut", "Pear", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0));
        // The adapter is kept from before the click, so its count dropping to 1 shows that the
        // page updates this same adapter.
        ListAdapter list = list(open());
        // Row 0 holds Armut, since Elma is the word that remains.
        list.getView(0, null, null).findViewById(R.id.cevrimTuru1).performClick();
        assertEquals(1, list.getCount());
        assertEquals(1, db.getAllWords().size());
        assertEquals("Elma", db.getAllWords().get(0).getKaynakKelime());
    }
}
