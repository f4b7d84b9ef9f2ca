/*
 * Exercises the quiz flow on the real quiz database. It covers the chooser storing a translation
 * type in the Application object and starting each quiz, option picks in the first quiz, letter
 * guesses in the second, and opening the third. When a test launches a quiz directly, it sets
 * app.CevrimTuru itself, since the chooser is skipped. Counters are checked in the database
 * through stored().
 */
package com.apps.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;
import com.midadex.vocabulary.Application;
import com.midadex.vocabulary.QuizTip1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The quiz chooser and the quiz screens, each opened as the manifest resolves its action. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The same Application object the quiz pages read CevrimTuru from.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final QuizDatabaseHelper db = new QuizDatabaseHelper(app);

    private void insert(String word, String meaning) {
        db.insertWord(new QuizWord(word, meaning, "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0));
    }

    /**
     * Finds a row by its KaynakKelime and fails the test with that word if it is absent.
     */
    private QuizWord stored(String word) {
        for (QuizWord w : db.getAllWords()) {
            if (w.getKaynakKelime().equals(word)) {
                return w;
            }
        }
        throw new AssertionError(word);
    }

    /**
     * Moves the main looper's clock on by 600 ms, running anything posted with a delay up to that.
     */
    private static void wait500ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws Exception {
        // Resolving through the package manager checks that the manifest maps the action to a
        // class. The intent is handed to the activity, so the activity sees the same action.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void chooserStoresTheTypeAndStartsEachQuiz() throws Exception {
        Activity page = launch(new Intent("com.gvn.myDictionary.Page_Quiz.MAIN"));
        assertEquals("Vocabulary Test", ((Page_Quiz) page).getSupportActionBar().getTitle());
        Spinner types = (Spinner) page.findViewById(R.id.textView10);
        // Two entries, with All Translate at position 1. textView11 stores
        // Turkish(tr)->English(en) and starts QuizTip1. After the spinner moves to position 1,
        // cevrimTurListe stores All Translate and starts QuizTip2.
        assertEquals(2, types.getCount());
        assertEquals("All Translate", types.getItemAtPosition(1));

        page.findViewById(R.id.textView11).performClick();
        assertEquals("Turkish(tr)->English(en)", app.CevrimTuru);
        Intent quiz1 = shadowOf(page).getNextStartedActivity();
        assertTrue(launch(quiz1) instanceof QuizTip1);

        types.setSelection(1);
        page.findViewById(R.id.cevrimTurListe).performClick();
        assertEquals("All Translate", app.CevrimTuru);
        Intent quiz2 = shadowOf(page).getNextStartedActivity();
        assertTrue(launch(quiz2) instanceof QuizTip2);
    }

    /**
     * Finds which of the four option buttons shows the given text, or returns null if none does.
     */
    private static Button option(Activity page, String text) {
        for (int id : new int[] {R.id.secenek_A, R.id.secenek_B, R.id.secenek_C, R.id.secenek_D}) {
            Button b = (Button) page.findViewById(id);
            if (b.getText().toString().equals(text)) {
                return b;
            }
        }
        return null;
    }

    private static int background(View v) {
        // Compares backgrounds by the drawable resource they were created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void quiz1CountsRightAndWrongPicks() throws Exception {
        insert("Elma", "Apple");
        insert("Armut", "Pear");
        insert("Kiraz", "Cherry");
        insert("Muz", "Banana");
        insert("Erik", "Plum");
        app.CevrimTuru = "All Translate";
        Activity page = launch(new Intent("com.gvn.myDictionary.QuizTip1.MAIN"));

        String asked = ((Button) page.findViewById(R.id.soru)).getText().toString();
        // The right option is the one showing the asked word's SonucKelime.
        Button right = option(page, stored(asked).getSonucKelime());
        right.performClick();
        wait500ms();
        // A right pick adds one to both counters, giving 1 asked and 1 right. The button gets
        // btn_secenek_dogru and is disabled, and next appears.
        assertEquals(1, stored(asked).getSorulmaSayisi());
        assertEquals(1, stored(asked).getDogruBilmeSayisi());
        assertEquals(R.drawable.btn_secenek_dogru, background(right));
        assertFalse(right.isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.next).getVisibility());

        page.findViewById(R.id.next).performClick();
        wait500ms();
        asked = ((Button) page.findViewById(R.id.soru)).getText().toString();
        // score reads 2 on the second question.
        assertEquals("2", ((TextView) page.findViewById(R.id.score)).getText().toString());
        right = option(page, stored(asked).getSonucKelime());
        // Any button other than the right one is wrong: this picks B when the right one is A, and
        // A otherwise.
        Button wrong = right.getId() == R.id.secenek_A
                ? (Button) page.findViewById(R.id.secenek_B) : (Button) page.findViewById(R.id.secenek_A);
        wrong.performClick();
        wait500ms();
        // An asked count of 1 shows this is a different word from the first. A wrong pick adds to
        // SorulmaSayisi only. The right option is still marked btn_secenek_dogru next to the wrong
        // one's btn_secenek_yanlis.
        assertEquals(1, stored(asked).getSorulmaSayisi());
        assertEquals(0, stored(asked).getDogruBilmeSayisi());
        assertEquals(R.drawable.btn_secenek_yanlis, background(wrong));
        assertEquals(R.drawable.btn_secenek_dogru, background(right));
    }

    /**
     * Collects the letter buttons row by row from the nested layouts under R.id.goster.
     */
    private static List<Button> letters(Activity page) {
        List<Button> letters = new ArrayList<Button>();
        LinearLayout rows = (LinearLayout) page.findViewById(R.id.goster);
        for (int r = 0; r < rows.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(r);
            for (int i = 0; i < row.getChildCount(); i++) {
                letters.add((Button) row.getChildAt(i));
            }
        }
        return letters;
    }

    /**
     * Clicks the first button that shows the letter, and fails if no button shows it.
     */
    private static void tap(Activity page, char letter) {
        for (Button b : letters(page)) {
            if (b.getText().toString().equals(String.valueOf(letter))) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError(letter);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void quiz2RevealsLettersLocksAfterFiveMissesAndSavesOnNext() throws Exception {
        insert("Muz", "Banana");
        insert("Kivi", "Kiwi");
        insert("Elma", "Apple");
        app.CevrimTuru = "All Translate";
        Activity page = launch(new Intent("com.gvn.myDictionary.QuizTip2.MAIN"));
        // The question shows in upper case and the answer as one * per letter, so BANANA gives
        // six.
        assertEquals("MUZ", text(page, R.id.scrollView2));
        assertEquals("******", text(page, R.id.cevrmtt));

        // One tap reveals every place of that letter: A fills positions 2, 4 and 6.
        tap(page, 'A');
        assertEquals("*A*A*A", text(page, R.id.cevrmtt));
        tap(page, 'B');
        tap(page, 'N');
        assertEquals("BANANA", text(page, R.id.cevrmtt));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cevapTip2).getVisibility());
        page.findViewById(R.id.cevapTip2).performClick();
        wait500ms();
        assertEquals(1, stored("Muz").getSorulmaSayisi());
        assertEquals(1, stored("Muz").getDogruBilmeSayisi());
        assertEquals("KIVI", text(page, R.id.scrollView2));

        // None of P, L, E, A or B is in KIWI, so five misses bring linearLayout5 to 0. They also
        // disable every letter button and set surat1 on soruTip2.
        for (char miss : "PLEAB".toCharArray()) {
            tap(page, miss);
        }
        assertEquals("0", text(page, R.id.linearLayout5));
        for (Button b : letters(page)) {
            assertFalse(b.isEnabled());
        }
        assertEquals(R.drawable.surat1, background(page.findViewById(R.id.soruTip2)));
        page.findViewById(R.id.cevapTip2).performClick();
        wait500ms();
        // A locked word is still saved on next, as asked once with no right answer.
        assertEquals(1, stored("Kivi").getSorulmaSayisi());
        assertEquals(0, stored("Kivi").getDogruBilmeSayisi());
        assertEquals("ELMA", text(page, R.id.scrollView2));

        for (char hit : "APLE".toCharArray()) {
            tap(page, hit);
        }
        // Two clicks before idling still record only one question for Elma. After that no word is
        // left, and the finish text shows.
        page.findViewById(R.id.cevapTip2).performClick();
        page.findViewById(R.id.cevapTip2).performClick();
        wait500ms();
        assertEquals(1, stored("Elma").getSorulmaSayisi());
        assertEquals("Finish Dictionary!!", text(page, R.id.scrollView2));
    }

    @Test
    public void quiz3Opens() throws Exception {
        assertTrue(launch(new Intent("com.gvn.myDictionary.QuizTip3.MAIN")) instanceof QuizTip3);
    }
}
