/*
 * Drives the main page's first three sections against the real quiz database. It covers saving a
 * word from the translation form, listing the feed titles, and the two history lists rebuilt from
 * the counters. Each test opens Page_Main through openMain(), and close() then destroys it.
 */
package com.apps.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;
import com.midadex.vocabulary.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The drawer's sections: Translate, Right answers and Wrong answers. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * The shared Application object; the translation section reads rssListe from it.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final QuizDatabaseHelper db = new QuizDatabaseHelper(app);
    private ActivityController<Page_Main> controller;

    private Page_Main openMain() {
        controller = Robolectric.buildActivity(Page_Main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * Reads each row's word text from R.id.next2 into a list, in display order.
     */
    private static List<String> words(ListAdapter adapter) {
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            words.add(((TextView) adapter.getView(i, null, null).findViewById(R.id.next2)).getText().toString());
        }
        return words;
    }

    @Test
    public void translationSavesAWordAndListsTheFeed() {
        // Set before opening, because the section's list is built from rssListe when its view is
        // created.
        app.rssListe = new ArrayList<String>(Arrays.asList("serendipity", "ephemeral"));
        Page_Main page = openMain();
        assertEquals(2, ((ListView) page.findViewById(R.id.rss_list)).getCount());

        EditText word = (EditText) page.findViewById(R.id.word);
        EditText meaning = (EditText) page.findViewById(R.id.meaning);
        word.setText("Elma");
        // Only the word is filled, so nothing is saved and the empty-field toast shows.
        page.findViewById(R.id.save).performClick();
        assertEquals(0, db.getAllWords().size());
        assertEquals(page.getString(R.string.translation_empty), ShadowToast.getTextOfLatestToast());

        meaning.setText("Apple");
        page.findViewById(R.id.save).performClick();
        List<QuizWord> saved = db.getAllWords();
        assertEquals(1, saved.size());
        assertEquals("Elma", saved.get(0).getKaynakKelime());
        assertEquals("Apple", saved.get(0).getSonucKelime());
        // The form always saves with this type and zero counters.
        assertEquals("Turkish(tr)->English(en)", saved.get(0).getCevrimTuru());
        assertEquals("", word.getText().toString());

        // The dictionary then lists it, and seeds no samples beside it.
        Page_Dictionary dictionary = Robolectric.buildActivity(Page_Dictionary.class).setup().get();
        // Idling runs the page's posted work, so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Elma"), words(((ListView) dictionary.findViewById(R.id.linearLayout10)).getAdapter()));
    }

    @Test
    public void historyListsFollowTheCounters() {
        Page_Main page = openMain();
        ListView rows = (ListView) page.findViewById(R.id.navigation_drawer);
        // Row 1 is section 2, the words answered right. With an empty table it shows the
        // history_empty text.
        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) page.findViewById(android.R.id.list);
        assertEquals(0, list.getCount());
        assertEquals(page.getString(R.string.history_empty), ((TextView) list.getEmptyView()).getText().toString());

        // Counters are given as SorulmaSayisi then dogruBilmeSayisi: 2/2, 3/1, 1/0 and 0/0.
        db.insertWord(new QuizWord("Elma", "Apple", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 2, 2));
        db.insertWord(new QuizWord("Armut", "Pear", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 3, 1));
        db.insertWord(new QuizWord("Kiraz", "Cherry", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 1, 0));
        db.insertWord(new QuizWord("Muz", "Banana", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0));

        // Tapping row 1 again replaces the fragment. The new fragment's onActivityCreated runs the
        // query again over the rows just inserted.
        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // dogruBilmeSayisi above zero keeps Elma (2) and Armut (1), ordered by KaynakKelime.
        assertEquals(Arrays.asList("Armut", "Elma"), words(((ListView) page.findViewById(android.R.id.list)).getAdapter()));

        rows.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Asked more than right keeps Armut (3 over 1) and Kiraz (1 over 0). Elma's 2 equals 2 and
        // Muz's 0 equals 0, so both are left out.
        assertEquals(Arrays.asList("Armut", "Kiraz"), words(((ListView) page.findViewById(android.R.id.list)).getAdapter()));
    }
}
