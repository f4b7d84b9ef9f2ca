/*
 * Runs a letter-guessing vocabulary quiz. Each question shows a source word, hides its translation
 * as asterisks, and lets the player tap letter buttons to reveal it within five wrong guesses.
 * onCreate loads the QuizWord rows, builds a sorted pool of every distinct character across all
 * answers, lays that pool out as button rows, and starts the first question. Taps go through islem
 * and Kontrol, which share the masked answer, the remaining tries and the BildiMi flag. Once the
 * word is solved or the tries run out, Next appears, and its delayed handler saves the asked and
 * correct counts before advancing.
 */
package com.midadex.vocabulary;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.midadex.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.midadex.vocabulary.db.sqliteQuiz.QuizWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuizTip2 extends Activity {

    /**
     * SorularListe supplies the questions in query order; Seceneklerliste only feeds Secenekler,
     * the uppercased answers used to build the letter pool.
     */
    private List<QuizWord> SorularListe, Seceneklerliste;
    /**
     * cevapDizisi holds the current answer's characters, cevapDizisiGorunen holds the same length
     * with '*' for each unrevealed position, and gelenCharGrubu collects every tapped character.
     */
    private ArrayList<Character> cevapDizisi = new ArrayList<Character>(), gelenCharGrubu = new ArrayList<Character>(), cevapDizisiGorunen = new ArrayList<Character>();
    private TextView soruText, cevapText;
    private String GecerliSoru, GecerliCevap, filtre, sql;
    private String[] Secenekler;
    private char[] harfler;
    private Button[] harfButonlari;
    private Button btnTag;
    public Application globalVariable, globalVariableReklam;
    private QuizDatabaseHelper dbHelperQuiz;

    private Animation anima, animaNext;
    private CheckBox goster;
    /**
     * soruSayac starts at -1 so the first soruOlustur increment lands on index 0; denemeSayisi
     * counts the wrong guesses left and is reset to 5 per question.
     */
    private int soruSayac = -1, denemeSayisi = 5;
    /**
     * True when the last Kontrol found no '*' left, so the Next handler knows whether to count a
     * correct answer.
     */
    private boolean BildiMi = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_quiz_tip2);
        //Admob
        globalVariableReklam = new Application();
        try {
            // A failure while loading the ad is shown as a toast and does not stop the quiz setup
            // below.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(globalVariableReklam.deviceID).build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        //globalVariables
        globalVariable = (Application) getApplicationContext();
        // The application's CevrimTuru value picks which rows are quizzed; "All Translate" means
        // no filter.
        filtre = globalVariable.CevrimTuru;
        //Databases
        dbHelperQuiz = new QuizDatabaseHelper(getApplicationContext());
        //TextViews
        soruText = (TextView) findViewById(R.id.soruTip2);
        soruText.setText("");
        cevapText = (TextView) findViewById(R.id.cevapTip2);
        cevapText.setText("");
        //Animations
        animaNext = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);
        //CheckBox
        goster = (CheckBox) findViewById(R.id.goster);
        //Select Sorular Liste
        if (!"All Translate".equals(filtre)) {
            // Single quotes are doubled so the filter value stays a SQL literal
            sql = "Select * from QuizWord where CevrimTuru='" + String.valueOf(filtre).replace("'", "''") + "' order by SorulmaSayisi";
        } else {
            sql = "Select * from QuizWord order by SorulmaSayisi";
        }
        SorularListe = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));
        Seceneklerliste = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));
        // Sized from SorularListe but filled from Seceneklerliste; both come from the same query.
        Secenekler = new String[SorularListe.size()];
        for (int i = 0; i < SorularListe.size(); i++) {
            Secenekler[i] = Seceneklerliste.get(i).getSonucKelime().toUpperCase();
        }
        try {
            SorularListe = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        //-------------------------Harfleri ve Soruyu Oluştur-----------------------------
        alfabeOlustur();
        harfTablosuOlustur();
        soruOlustur();

        //Next Button
        Button next = (Button) findViewById(R.id.next2);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Postpone the runnable for half a second
                findViewById(R.id.next2).postDelayed(
                        new Runnable() {
                            public void run() {
                                // A second tap within the delay finds Next hidden by soruOlustur.
                                if (findViewById(R.id.next2).getVisibility() != View.VISIBLE) return;
                                // A solved word raises both SorulmaSayisi and DogruBilmeSayisi; a
                                // failed one raises only SorulmaSayisi. Because the query sorts by
                                // SorulmaSayisi, less-asked words come first on later runs.
                                if (BildiMi) {
                                    QuizWord tempWord = SorularListe.get(soruSayac);
                                    tempWord.setSorulmaSayisi(tempWord.getSorulmaSayisi() + 1);
                                    tempWord.setDogruBilmeSayisi(tempWord.getDogruBilmeSayisi() + 1);
                                    dbHelperQuiz.updateWord(tempWord);
                                    soruOlustur();
                                } else {
                                    QuizWord tempWord = SorularListe.get(soruSayac);
                                    tempWord.setSorulmaSayisi(tempWord.getSorulmaSayisi() + 1);
                                    dbHelperQuiz.updateWord(tempWord);
                                    soruOlustur();
                                }
                            }
                        }, 500);
            }
        });
        //---CheckBox----
        goster.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean goster) {
                // Checked shows the full answer; unchecked goes back to the masked view with its
                // current revealed letters.
                if (goster) {
                    CevapYaz();
                } else {
                    gorunenCevapYaz();
                }
            }
        });

    }

    //----Rotation Metodu------
    public int getScreenOrientation() {
        // Any size other than a taller-than-wide screen is treated as non-portrait by
        // harfTablosuOlustur, so square and landscape both get 9 columns.
        Display display = getWindowManager().getDefaultDisplay();
        int orientation;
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

    View.OnClickListener handleOnClick(final Button button) {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // islem returns 1 only when the letter was processed and the word is still
                // unfinished, so the tapped button is hidden. After the final letter or last try,
                // it stays visible but is disabled by Kontrol.
                if (islem(button.getText().toString()) == 1) {
                    button.setVisibility(View.GONE);
                }
            }
        };
    }

    View.OnTouchListener press(final Button btn) {
        return new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // On press the face switches to the surprised image. Kontrol runs on every
                // non-cancel event, and returning false lets the click still reach handleOnClick.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.surat).setBackgroundResource(R.drawable.suratsaskin);
                }
                if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                    Kontrol();
                }
                return false;
            }
        };
    }

    public void harfTablosuOlustur() {
        // Find your root container
        LinearLayout root = (LinearLayout) findViewById(R.id.linear_layout_tags);
        root.setScrollbarFadingEnabled(true);
        root.setOrientation(LinearLayout.VERTICAL);
        int harfSayac = 0, sutun;
        int butonSayac = 0;
        // Rows hold 5 buttons in portrait and 9 otherwise; for example, 23 letters in portrait
        // give rows of 5, 5, 5, 5 and 3.
        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            sutun = 5;
        } else {
            sutun = 9;
        }
        harfButonlari = new Button[harfler.length];
        // Rows are built only while letters remain; the remaining passes of the outer loop do
        // nothing.
        for (int satir = 0; satir < 10000; satir++) {
            if (harfSayac < harfler.length) {
                LinearLayout childHorizontal = new LinearLayout(this);
                childHorizontal.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childHorizontal.setGravity(Gravity.CENTER);
                for (int column = 0; column < sutun; column++) {
                    if (harfSayac < harfler.length) {
                        btnTag = new Button(this);
                        btnTag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        btnTag.setWidth(100);
                        btnTag.setHeight(100);
                        btnTag.setText(String.valueOf(harfler[harfSayac]));
                        btnTag.setId(column + 1 + satir*4);
                        // butonSayac advances together with harfSayac, so harfButonlari ends up
                        // with one button per letter in harfler order.
                        harfButonlari[butonSayac] = btnTag;
                        harfButonlari[butonSayac].setOnClickListener(handleOnClick(harfButonlari[butonSayac]));
                        harfButonlari[butonSayac].setOnTouchListener(press(harfButonlari[butonSayac]));
                        butonSayac++;
                        childHorizontal.addView(btnTag);
                        if (harfSayac < harfler.length) harfSayac++;
                    }
                }
                root.addView(childHorizontal);
            }
        }
    }

    public void alfabeOlustur() {
        String alfabeKelime = "";
        for (int i = 0; i < Secenekler.length; i++) {
            // Joining every answer makes the pool the union of all answers' characters, so any
            // question's letters are on the board; spaces or other symbols in answers also become
            // buttons.
            alfabeKelime += Secenekler[i];
        }
        try {
            harfler = removeDuplicates(alfabeKelime.toUpperCase().toCharArray());
        } catch (Exception e) {
            cevapText.setText(e.toString());
        }
    }

    public static char[] removeDuplicates(char[] arr) {
        // Keeps the first occurrence of each character, growing the array by one per new
        // character, then sorts by char value. For example, "ELMAARMUT" gives E L M A R U T, which
        // sorts to A E L M R T U.
        Set<Character> alreadyPresent = new HashSet<>();
        char[] whitelist = new char[0];
        for (char nextElem : arr) {
            if (!alreadyPresent.contains(nextElem)) {
                whitelist = Arrays.copyOf(whitelist, whitelist.length + 1);
                whitelist[whitelist.length - 1] = nextElem;
                alreadyPresent.add(nextElem);
            }
        }
        Arrays.sort(whitelist);
        return whitelist;
    }

    //--------Quiz Metotlar--------
    private void soruOlustur() {
        // Advances to the next row; past the end, the else branch shows the finish message and
        // keeps Next hidden. With no rows at all, the first call already lands there.
        soruSayac++;
        if (soruSayac < SorularListe.size()) {
            denemeSayisi = 5;
            BildiMi = true;
            for (Button b : harfButonlari) {
                b.setVisibility(View.VISIBLE);
                b.setEnabled(true);
            }
            ((TextView) findViewById(R.id.cevrmtt)).setText(SorularListe.get(soruSayac).getCevrimTuru());
            GecerliSoru = SorularListe.get(soruSayac).getKaynakKelime().toUpperCase();
            GecerliCevap = SorularListe.get(soruSayac).getSonucKelime().toUpperCase();
            cevapText.setBackgroundResource(R.drawable.border2);
            soruText.setText(GecerliSoru);
            cevapText.setText("");
            // Unchecking here fires the checkbox listener if it was checked, which redraws the
            // masked answer.
            goster.setChecked(false);
            cevapDizisi.clear();
            gelenCharGrubu.clear();
            cevapDizisiGorunen.clear();
            // Every answer character starts masked, one '*' per position, so the masked list
            // always matches GecerliCevap in length.
            char[] c = GecerliCevap.toCharArray();
            for (int i = 0; i < GecerliCevap.length(); i++) {
                cevapDizisi.add(c[i]);
                cevapDizisiGorunen.add('*');
            }
            gorunenCevapYaz();
            findViewById(R.id.next2).setVisibility(View.GONE);
        } else {
            soruText.setText("Finish Dictionary!!");
            cevapText.setText("Finish Dictionary!!");
            Toast.makeText(getApplicationContext(), "Finish Dictionary", Toast.LENGTH_LONG).show();
            findViewById(R.id.next2).setVisibility(View.GONE);
        }
    }

    /**
     * Returns true while play continues, meaning some '*' remains and tries are left. It returns
     * false once the word is solved or denemeSayisi reaches 0, and in both cases it shows Next,
     * sets the result background and face, and disables all letter buttons.
     */
    private boolean Kontrol() {
        BildiMi = true;
        for (int i = 0; i < cevapDizisiGorunen.size(); i++) {
            if (cevapDizisiGorunen.get(i).equals('*')) {
                BildiMi = false;
            }
        }
        if (BildiMi) {
            findViewById(R.id.next2).setVisibility(View.VISIBLE);
            animaNext.reset();
            findViewById(R.id.next2).clearAnimation();
            findViewById(R.id.next2).startAnimation(animaNext);
            cevapText.setBackgroundResource(R.drawable.dogru);
            for (Button b : harfButonlari) {
                b.setEnabled(false);
            }
            findViewById(R.id.surat).setBackgroundResource(R.drawable.surat5);
            return false;
        } else {
            if (denemeSayisi == 0) {
                findViewById(R.id.next2).setVisibility(View.VISIBLE);
                animaNext.reset();
                findViewById(R.id.next2).clearAnimation();
                findViewById(R.id.next2).startAnimation(animaNext);
                cevapText.setBackgroundResource(R.drawable.yanlis);
                findViewById(R.id.surat).setBackgroundResource(R.drawable.surat1);
                for (Button b : harfButonlari) {
                    b.setEnabled(false);
                }
                return false;
            }
        }
        return true;
    }

    private int islem(String gelen) {
        // The first Kontrol stops taps after the question has ended; the second, after revealing,
        // decides whether the button is hidden.
        if (!Kontrol()) {
            return 0;
        } else {
            gelenCharGrubu.add(gelen.toCharArray()[0]);
            boolean varMI = false;
            // Every matching position is revealed in one tap; for example, tapping A on "KASA"
            // gives "*A*A". A letter not in the answer costs one try.
            for (int index = 0; index < cevapDizisi.size(); index++) {
                if (cevapDizisi.get(index).equals(gelen.toCharArray()[0])) {
                    cevapDizisiGorunen.set(index, gelen.toCharArray()[0]);
                    varMI = true;
                }
            }
            if (!varMI) {
                denemeSayisi--;
            }
            gorunenCevapYaz();
            if (Kontrol()) {
                return 1;
            }
        }
        return 0;
    }

    //--------------Cevap TextView------------
    void gorunenCevapYaz() {
        try {
            // Each remaining-try count from 5 to 1 has its own face image; at 0 no case matches,
            // so the face set by Kontrol stays.
            switch (denemeSayisi) {
                case 5:
                    findViewById(R.id.surat).setBackgroundResource(R.drawable.surat5);
                    break;
                case 4:
                    findViewById(R.id.surat).setBackgroundResource(R.drawable.surat4);
                    break;
                case 3:
                    findViewById(R.id.surat).setBackgroundResource(R.drawable.surat3);
                    break;
                case 2:
                    findViewById(R.id.surat).setBackgroundResource(R.drawable.surat2);
                    break;
                case 1:
                    findViewById(R.id.surat).setBackgroundResource(R.drawable.surat1);
                    break;
            }
            ((TextView) findViewById(R.id.hakSayac)).setText(String.valueOf(denemeSayisi));
            cevapText.setText("");
            // The text is rebuilt one character at a time from cevapDizisiGorunen.
            for (int i = 0; i < GecerliCevap.length(); i++) {
                cevapText.setText(cevapText.getText() + cevapDizisiGorunen.get(i).toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the full answer from cevapDizisi without changing the revealed state or the try count.
     */
    void CevapYaz() {
        try {
            ((TextView) findViewById(R.id.hakSayac)).setText(String.valueOf(denemeSayisi));
            cevapText.setText("");
            for (int i = 0; i < GecerliCevap.length(); i++) {
                cevapText.setText(cevapText.getText() + cevapDizisi.get(i).toString());
            }
        } catch (Exception e) {
        }
    }

}
