/*
 * Runs a letter-guessing vocabulary quiz. It loads quiz words from the QuizWord table, least-asked
 * first, builds a grid of buttons from every distinct character of all answers, and shows one
 * source word at a time with its answer masked by asterisks. Each letter tap goes through islem,
 * which reveals matching positions or spends one of five tries, and through Kontrol, which decides
 * whether the round is won, lost or still open. When a round ends, the next button appears;
 * tapping it writes the word's counters back and advances through soruOlustur.
 */
package com.apps.vocabulary;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.midadex.vocabulary.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuizTip2 extends Activity {
    /**
     * Questions in query order; soruSayac indexes into it, and the current entry is updated and
     * written back when the round ends.
     */
    private List<QuizWord> SorularListe;
    /**
     * Second copy of the same query result, read only to fill Secenekler with uppercased answers.
     */
    private List<QuizWord> Seceneklerliste;
    private String GecerliSoru;
    private CheckBox goster;
    private String GecerliCevap;

    /**
     * Characters of the current answer, one per position; cevapDizisiGorunen keeps the same length
     * with '*' wherever a position is still hidden.
     */
    private ArrayList<Character> cevapDizisi = new ArrayList<Character>();
    private ArrayList<Character> gelenCharGrubu = new ArrayList<Character>();
    private ArrayList<Character> cevapDizisiGorunen = new ArrayList<Character>();

    private TextView soruText;
    private TextView cevapText;
    /**
     * Starts at -1 so the first soruOlustur increment lands on index 0.
     */
    private int soruSayac = -1;
    /**
     * Tries left in the current round: reset to 5 per question, reduced by one per miss, and the
     * round is lost when it reaches 0.
     */
    private int denemeSayisi = 5;
    /**
     * True when no '*' remains in the masked answer; Kontrol sets it, and the next button reads it
     * to decide whether the correct-answer count also goes up.
     */
    private boolean BildiMi = true;

    private Animation anima;
    private Animation animaNext;
    private QuizDatabaseHelper dbHelperQuiz;
    private String[] Secenekler;
    private String sql;
    public Application globalVariable;
    private String filtre;
    private Button btnTag;
    private Button[] harfButonlari;
    /**
     * Sorted distinct uppercase characters from all answers; harfButonlari holds one button per
     * entry, in the same order.
     */
    private char[] harfler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_quiz_tip2);

        try {

            // Ad loading sits in its own try so any failure only shows a toast and the quiz still
            // starts.
            AdView adView = (AdView) this.findViewById(R.id.linearLayout11);

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("98533ECECCCCE87F8BB0B4530EB5BDFB")
                    .build();

            adView.loadAd(adRequest);


        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(),
                    Toast.LENGTH_LONG).show();
        }

        globalVariable = (Application) getApplicationContext();
        filtre = globalVariable.CevrimTuru;
        dbHelperQuiz = new QuizDatabaseHelper(getApplicationContext());
        soruText = (TextView) findViewById(R.id.scrollView2);
        soruText.setText("");

        cevapText = (TextView) findViewById(R.id.cevrmtt);
        cevapText.setText("");

        animaNext = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);

        goster = (CheckBox) findViewById(R.id.surat);


        // Filters by the app-wide translation type unless it is "All Translate"; single quotes are
        // doubled so the value stays inside the SQL string literal, and ordering by SorulmaSayisi
        // puts the least-asked words first.
        if (!"All Translate".equals(filtre))
            sql = "Select * from QuizWord where CevrimTuru='" + String.valueOf(filtre).replace("'", "''") + "' order by SorulmaSayisi";
        else
            sql = "Select * from QuizWord order by SorulmaSayisi";

        SorularListe = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));
        Seceneklerliste = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));

        // Sized from SorularListe but filled from Seceneklerliste by the same index; both come
        // from the same query, so the counts match.
        Secenekler = new String[SorularListe.size()];

        for (int i = 0; SorularListe.size() > i; i++)
            Secenekler[i] = Seceneklerliste.get(i).getSonucKelime().toUpperCase();

        try {
            // Re-reads the questions as fresh objects; if this throws, only a toast appears and
            // the list from the first read is kept.
            SorularListe = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
        }
        // Order matters: alfabeOlustur fills harfler, harfTablosuOlustur needs harfler, and
        // soruOlustur needs harfButonlari.
        alfabeOlustur();
        harfTablosuOlustur();
        soruOlustur();


        Button btnNext = (Button) findViewById(R.id.cevapTip2);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button btnNext = (Button) findViewById(R.id.cevapTip2);
                // Acts 500 ms after the tap, letting the press register before the screen moves to
                // the next question.
                btnNext.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A second tap within the delay posts a second run; it finds the button
                        // already hidden by soruOlustur and does nothing.
                        if (btnNext.getVisibility() != View.VISIBLE) return;
                        // A won round increments both the asked and correct counts; a lost round
                        // increments only the asked count. Either way the row is saved before
                        // advancing.
                        if (BildiMi) {

                            QuizWord newWord = SorularListe.get(soruSayac);
                            newWord.setSorulmaSayisi(newWord.getSorulmaSayisi() + 1);
                            newWord.setDogruBilmeSayisi(newWord.getDogruBilmeSayisi() + 1);
                            dbHelperQuiz.updateWord(newWord);
                            soruOlustur();
                            return;
                        } else {
                            QuizWord newWord = SorularListe.get(soruSayac);
                            newWord.setSorulmaSayisi(newWord.getSorulmaSayisi() + 1);
                            dbHelperQuiz.updateWord(newWord);
                            soruOlustur();
                        }
                    }
                }, 500);
            }
        });


        // Toggles the answer line between the full answer and the masked one, without changing
        // tries or the round state.
        goster.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CevapYaz();
                } else {
                    gorunenCevapYaz();
                }
            }
        });


    }


    /**
     * Compares the default display's width and height; equal sides give ORIENTATION_SQUARE, which
     * harfTablosuOlustur treats like landscape.
     */
    public int getScreenOrientation() {
        Display display = getWindowManager().getDefaultDisplay();
        int orientation = 0;

        if (display.getWidth() == display.getHeight()) {
            orientation = Configuration.ORIENTATION_SQUARE;
        } else {
            if (display.getWidth() < display.getHeight()) {
                orientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }

        return orientation;
    }

    /**
     * Hides a letter button only when islem returns 1, meaning the round is still open after the
     * tap. The tap that ends a round leaves its button visible, but Kontrol has already disabled
     * it.
     */
    View.OnClickListener handleOnClick(final Button button) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                if ((islem(button.getText().toString())) == 1)
                    button.setVisibility(View.GONE);
            }
        };
    }

    /**
     * On press, shows the neutral face. Every event except cancel runs Kontrol, which reapplies
     * the end-of-round display if the round is already over. Returning false lets the click
     * listener still fire.
     */
    View.OnTouchListener press(final Button btn) {
        return new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.suratsaskin);

                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                } else {
                    Kontrol();

                }
                return false;
            }
        };
    }


    /**
     * Lays the letters out in rows of 5 in portrait and 9 otherwise. The 10000 bound only caps the
     * row count, because rows are added only while letters remain. For example, 23 letters in
     * portrait give rows of 5, 5, 5, 5 and 3.
     */
    public void harfTablosuOlustur() {
        LinearLayout linear = (LinearLayout) this.findViewById(R.id.goster);
        linear.setScrollbarFadingEnabled(true);
        linear.setOrientation(LinearLayout.VERTICAL);
        int harfSayac = 0, sutun = 0;
        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            sutun = 5;

        } else {
            sutun = 9;
        }
        int butonSayac = 0;

        harfButonlari = new Button[harfler.length];
        for (int satir = 0; satir < 10000; satir++) {
            if (harfSayac < harfler.length) {
                LinearLayout linearTablo = new LinearLayout(this);

                ViewGroup.LayoutParams lparamsTablo = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                linearTablo.setLayoutParams(lparamsTablo);
                linearTablo.setGravity(Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL);

                for (int i = 0; i < sutun; i++) {
                    if (harfSayac < harfler.length) {
                        btnTag = new Button(this);

                        ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        btnTag.setLayoutParams(lparams);
                        // Fixed 100-pixel buttons, so every cell in the grid has the same size.
                        btnTag.setWidth(100);
                        btnTag.setHeight(100);

                        btnTag.setText(String.valueOf(harfler[harfSayac]));

                        btnTag.setId(i + 1 + satir * 4);

                        harfButonlari[butonSayac] = btnTag;
                        harfButonlari[butonSayac]
                                .setOnClickListener(handleOnClick(harfButonlari[butonSayac]));

                        harfButonlari[butonSayac]
                                .setOnTouchListener(press(harfButonlari[butonSayac]));

                        butonSayac++;

                        linearTablo.addView(btnTag);
                        if (harfSayac < harfler.length)
                            harfSayac++;
                    }
                }


                linear.addView(linearTablo);
            }
        }
    }

    /**
     * Joins every answer into one string so that every character any answer uses gets a button,
     * including spaces or punctuation.
     */
    public void alfabeOlustur() {
        String alfabeKelime = "";
        for (int i = 0; i < Secenekler.length; i++) {
            alfabeKelime += Secenekler[i];
        }
        try {
            // A failure here is shown in the answer line instead of stopping the activity.
            harfler = removeDuplicates(alfabeKelime.toUpperCase().toCharArray());
        } catch (Exception ex) {
            cevapText.setText(ex.toString());

        }
    }

    /**
     * Keeps the first occurrence of each char, growing the result by one slot per new char, then
     * sorts by char value. For example, "BANANA" gives B, A, N, which sorts to A, B, N; empty
     * input gives an empty array.
     */
    public static char[] removeDuplicates(char[] arr) {

        Set<Character> alreadyPresent = new HashSet<>();
        char[] whitelist = new char[0];
        for (char nextElem : arr) {
            if (!alreadyPresent.contains(nextElem)) {
                whitelist = Arrays.copyOf(whitelist, whitelist.length + 1); // increases the size by one
                whitelist[whitelist.length - 1] = nextElem;
                alreadyPresent.add(nextElem);
            }
        }
        Arrays.sort(whitelist);
        return whitelist;
    }

    /**
     * Moves to the next question. Past the end, it shows the finish text and keeps the next button
     * hidden.
     */
    private void soruOlustur() {
        soruSayac++;
        if (soruSayac < SorularListe.size()) {
            denemeSayisi = 5;
            BildiMi = true;

            // Letters hidden or disabled in the previous round are all brought back.
            for (Button b : harfButonlari) {
                b.setVisibility(View.VISIBLE);
                b.setEnabled(true);
            }


            TextView cevrimTuruText = (TextView) findViewById(R.id.hakSayac);
            cevrimTuruText.setText(SorularListe.get(soruSayac).getCevrimTuru());
            GecerliSoru = SorularListe.get(soruSayac).getKaynakKelime().toUpperCase();
            GecerliCevap = SorularListe.get(soruSayac).getSonucKelime().toUpperCase();

            cevapText.setBackgroundResource(R.drawable.border2);


            soruText.setText(GecerliSoru);
            cevapText.setText("");
            goster.setChecked(false);
            cevapDizisi.clear();
            gelenCharGrubu.clear();
            cevapDizisiGorunen.clear();
            // Masks every position of the answer, whatever the character is; each one can be
            // revealed only by its own button.
            char c[] = GecerliCevap.toCharArray();
            for (int i = 0; i < GecerliCevap.length(); i++) {
                cevapDizisi.add(c[i]);
                cevapDizisiGorunen.add('*');
            }

            gorunenCevapYaz();
            Button btnNext = (Button) findViewById(R.id.cevapTip2);
            // The next button stays hidden until Kontrol finds the round over.
            btnNext.setVisibility(View.GONE);
        } else {

            soruText.setText("Finish Dictionary!!");
            cevapText.setText("Finish Dictionary!!");
            Toast.makeText(getApplicationContext(), "Finish Dictionary", Toast.LENGTH_LONG).show();
            Button btnNext = (Button) findViewById(R.id.cevapTip2);
            btnNext.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true while the round is open. When the round is over, it shows and animates the next
     * button, colours the answer line for a win or a loss, sets the face, disables all letters and
     * returns false. The win check comes first.
     */
    private boolean Kontrol() {
        BildiMi = true;
        for (int i = 0; i < cevapDizisiGorunen.size(); i++) {
            if (cevapDizisiGorunen.get(i).equals('*')) {
                BildiMi = false;
            }
        }

        // Won when no '*' is left; this is checked before tries, so revealing the last hidden
        // letter always counts as a win.
        if (BildiMi) {
            findViewById(R.id.cevapTip2).setVisibility(View.VISIBLE);
            animaNext.reset();
            findViewById(R.id.cevapTip2).clearAnimation();
            findViewById(R.id.cevapTip2).startAnimation(animaNext);

            cevapText.setBackgroundResource(R.drawable.dogru);
            for (Button b : harfButonlari) {
                b.setEnabled(false);

            }
            findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.surat5);

            return false;

        } else if (denemeSayisi == 0) {
            findViewById(R.id.cevapTip2).setVisibility(View.VISIBLE);
            animaNext.reset();
            findViewById(R.id.cevapTip2).clearAnimation();
            findViewById(R.id.cevapTip2).startAnimation(animaNext);

            cevapText.setBackgroundResource(R.drawable.yanlis);
            findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.surat1);

            for (Button b : harfButonlari) {
                b.setEnabled(false);

            }

            return false;
        }
        return true;
    }

    /**
     * Returns 0 if the round was already over or ends with this tap, and 1 otherwise. For example,
     * with answer "CAT", tapping A shows "*A*" with tries still 5; tapping Z shows no change and
     * leaves 4 tries.
     */
    private int islem(String gelen) {
        if (!Kontrol())
            return 0;
        else {
            gelenCharGrubu.add(gelen.toCharArray()[0]);

            int i;
            boolean varMI = false;

            // Reveals every position holding the tapped char, so a letter that appears twice is
            // uncovered by one tap.
            for (i = 0; i < cevapDizisi.size(); i++) {
                if (cevapDizisi.get(i).equals(gelen.toCharArray()[0])) {
                    cevapDizisiGorunen.set(i, gelen.toCharArray()[0]);
                    varMI = true;
                }
            }
            if (!varMI) {
                denemeSayisi -= 1;
            }

            gorunenCevapYaz();
            // Re-checks after the update so the tap that completes or loses the round triggers the
            // end-of-round display immediately.
            if (!Kontrol())
                return 0;
            else
                return 1;

        }
    }

    /**
     * Picks the face for 5 down to 1 tries. There is no case for 0, so the face Kontrol sets for a
     * loss stays. It then redraws the tries count and the masked answer. Any exception is ignored,
     * leaving the views as they were.
     */
    void gorunenCevapYaz() {
        try {
            switch (denemeSayisi) {

                case 5:
                    findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.surat5);
                    break;
                case 4:
                    findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.surat4);
                    break;
                case 3:
                    findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.surat3);
                    break;
                case 2:
                    findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.surat2);
                    break;
                case 1:
                    findViewById(R.id.soruTip2).setBackgroundResource(R.drawable.surat1);
                    break;
            }

            TextView cevapSayisiDene = (TextView) findViewById(R.id.linearLayout5);
            cevapSayisiDene.setText(String.valueOf(denemeSayisi));
            cevapText.setText("");
            // Rebuilds the answer text one char at a time from the masked list, so revealed
            // letters show and hidden ones stay '*'.
            for (int a = 0; a < GecerliCevap.length(); a++) {
                cevapText.setText(cevapText.getText() + cevapDizisiGorunen.get(a).toString());
            }
        } catch (Exception o) {
        }
    }

    /**
     * Same as gorunenCevapYaz but writes the unmasked answer and leaves the face unchanged.
     */
    void CevapYaz() {
        try {
            TextView cevapSayisiDene = (TextView) findViewById(R.id.linearLayout5);
            cevapSayisiDene.setText(String.valueOf(denemeSayisi));
            cevapText.setText("");
            for (int a = 0; a < GecerliCevap.length(); a++) {
                cevapText.setText(cevapText.getText() + cevapDizisi.get(a).toString());
            }
        } catch (Exception o) {
        }
    }
}
