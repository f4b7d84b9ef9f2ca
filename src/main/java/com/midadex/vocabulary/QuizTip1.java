/*
 * Runs a four-option vocabulary quiz over rows of the quiz database, asking the least-asked words
 * first and showing them one at a time. yeniSoru shows the entry at soruSayac, fills the buttons
 * through getSecenek and then advances soruSayac, so islem, run 500 ms after an option tap, grades
 * against the entry at soruSayac - 1. islem adds one to the word's asked count, and to its correct
 * count on a right answer, and writes the row back to the database. It then locks the option
 * buttons, colours the chosen and correct ones, and shows the Next button, whose tap calls
 * yeniSoru again. The enabled state of the option buttons and the visibility of Next decide which
 * of these calls go through, so yeniSoru must run before islem.
 */
package com.midadex.vocabulary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.midadex.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.midadex.vocabulary.db.sqliteQuiz.QuizWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizTip1 extends Activity {

	/**
	 * Questions for the current filter, fewest times asked first; their SonucKelime values are
	 * also where getSecenek takes the wrong options from.
	 */
	private List<QuizWord> SorularListe;
	/**
	 * Distinct answer words across every quiz row, whatever the filter; used only to fill
	 * Secenekler.
	 */
	private List<QuizWord> Seceneklerliste;
	private String filtre;
	/**
	 * Count of questions shown so far. yeniSoru shows the entry at this index and then increments
	 * it, so while a question is on screen its index is soruSayac - 1.
	 */
	private int soruSayac = 0;
	/**
	 * Sized to the question count; getSecenek reads only its length, which decides how many
	 * options it can fill.
	 */
	private String[] Secenekler;
	private Random random;
	private QuizDatabaseHelper dbHelperQuiz;
	//Animation
	private Animation anima;
	private Animation animaNext;
	//Application için
	public Application globalVariable;
	public Application globalVariableReklam;
	private String sql;

        
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_quiz_tip1);
		
        // A fresh instance rather than the app context, used here only to read deviceID for the ad
        // request.
        globalVariableReklam = new Application();

        // An ad failure is shown as a toast and does not stop the quiz setup below.
        try {
        	AdView adView = (AdView) this.findViewById(R.id.adView);
        	AdRequest adRequest = new AdRequest.Builder()
        	.addTestDevice(globalVariableReklam.deviceID)
        	.build();
        	adView.loadAd(adRequest);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}	
        
        anima = AnimationUtils.loadAnimation(this, R.anim.myscale);
        animaNext = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);
		random = new Random();
		
		//Filtre Belirtme
		try {
			// The cast needs the app's context to be this package's Application class. Any failure
			// in this block is shown as a toast and leaves the fields null.
			globalVariable = (Application) getApplicationContext();
			// filtre comes from the shared Application object, so the quiz follows whatever
			// CevrimTuru that object holds when the activity starts.
			filtre = globalVariable.CevrimTuru;

			dbHelperQuiz = new QuizDatabaseHelper(getApplicationContext());
			
			// The literal "All Translate" means no filter. A null filtre also takes this branch,
			// and string concatenation writes it into the query as null.
			if(!"All Translate".equals(filtre))
        	{
        		// Escape quotes so the filter value cannot break out of the SQL literal
        		String filtreSql = filtre == null ? null : filtre.replace("'", "''");
        		// Ascending SorulmaSayisi puts the least-asked words first, so each run starts
        		// with the words seen least.
        		sql = "Select * from QuizWord where CevrimTuru='"+filtreSql+"' order by SorulmaSayisi";
        	}
			//ELSE ALL
			else
			{
				sql = "Select * from QuizWord order by SorulmaSayisi";
			}
			
			SorularListe = new ArrayList<QuizWord>(
					dbHelperQuiz.getSelectRecord(sql));
			
			Seceneklerliste = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord("Select DISTINCT SonucKelime from QuizWord"));
			
			Secenekler = new String[SorularListe.size()];

			// A filter can leave fewer questions than distinct words, so only the slots the array
			// has are filled.
			for (int i = 0; i < Seceneklerliste.size() && i < Secenekler.length; i++) {
				Secenekler[i] = Seceneklerliste.get(i).getSonucKelime();
			}

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}

		// Loads the questions again with the same query and replaces the list from the block
		// above; if dbHelperQuiz was never set, the call throws and the toast shows it.
		try {		
			SorularListe = new ArrayList<QuizWord>(
					dbHelperQuiz.getSelectRecord(sql));
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}
		
		// Shows the first question. With an empty list yeniSoru changes nothing, and the size
		// checks in the tap handlers ignore every tap.
		yeniSoru();

		// LISTENERS
		findViewById(R.id.secenek_A)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {					
						
						// reset and clearAnimation let the scale animation restart from its
						// beginning on quick repeated taps.
						anima.reset();
						findViewById(R.id.secenek_A).clearAnimation();
						findViewById(R.id.secenek_A).startAnimation(anima);
						
						findViewById(R.id.secenek_A).postDelayed(new Runnable() {
				            public void run() {
				            	
				            	// The 500 ms delay lets the press animation play before grading.
				            	// The size check keeps islem from indexing an empty list, and a tap
				            	// after islem disabled the options grades nothing.
				            	if(SorularListe.size()>0 && findViewById(R.id.secenek_A).isEnabled())
								{
									islem(((Button) findViewById(R.id.secenek_A)).getText().toString(), R.id.secenek_A);
								}
				            }
				        }, 500L);
					}
				});

		// Options B to D repeat option A's handler, each with its own button id.
		findViewById(R.id.secenek_B)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						anima.reset();
						findViewById(R.id.secenek_B).clearAnimation();
						findViewById(R.id.secenek_B).startAnimation(anima);
						
						findViewById(R.id.secenek_B).postDelayed(new Runnable() {
				            public void run() {
				            	
				            	if(SorularListe.size()>0 && findViewById(R.id.secenek_B).isEnabled())
								{
									islem(((Button) findViewById(R.id.secenek_B)).getText().toString(), R.id.secenek_B);
								}
				            }
				        }, 500L);
					}
				});

		findViewById(R.id.secenek_C)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						anima.reset();
						findViewById(R.id.secenek_C).clearAnimation();
						findViewById(R.id.secenek_C).startAnimation(anima);
						
						findViewById(R.id.secenek_C).postDelayed(new Runnable() {
				            public void run() {
				            	
				            	if(SorularListe.size()>0 && findViewById(R.id.secenek_C).isEnabled())
								{
									islem(((Button) findViewById(R.id.secenek_C)).getText().toString(), R.id.secenek_C);
								}
				            }
				        }, 500L);
					}
				});

		findViewById(R.id.secenek_D)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						anima.reset();
						findViewById(R.id.secenek_D).clearAnimation();
						findViewById(R.id.secenek_D).startAnimation(anima);
						
						findViewById(R.id.secenek_D).postDelayed(new Runnable() {
				            public void run() {
				            	
				            	if(SorularListe.size()>0 && findViewById(R.id.secenek_D).isEnabled())
								{
									islem(((Button) findViewById(R.id.secenek_D)).getText().toString(), R.id.secenek_D);
								}
				            }
				        }, 500L);
					}
				});

		findViewById(R.id.next)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Uses the same 500 ms delay as the option buttons before the next
						// question is shown.
						findViewById(R.id.next).postDelayed(new Runnable() {
				            public void run() {
						// The Next button is also ignored when no questions were loaded, and a
						// second tap finds it hidden by yeniSoru.
						if (SorularListe.size() > 0 && findViewById(R.id.next).getVisibility() == View.VISIBLE) 
						{
							yeniSoru();
						}
				            }
				        }, 500L);
					}

				});

	}

	// ****************** METODDLAR **************************
	public void islem(String secenek, int id) {
		// Dogru Kontrolu
		if (SorularListe.get(soruSayac -1).getSonucKelime()
				.equals(secenek)) {
			
			//Secenekleri Kapat
			findViewById(R.id.secenek_A).setEnabled(false);
			findViewById(R.id.secenek_B).setEnabled(false);
			findViewById(R.id.secenek_C).setEnabled(false);
			findViewById(R.id.secenek_D).setEnabled(false);
			
			// The tapped button gets the correct-answer background. secenek is compared by exact
			// text, so the button label must match SonucKelime character for character.
			findViewById(id).setBackgroundResource(R.drawable.btn_secenek_dogru);

			//Update QuizWord
			// The list element itself is changed, so the in-memory list and the database row both
			// carry the new counts.
			QuizWord quizWord = SorularListe.get(soruSayac -1);
			// Both counts go up by one, e.g. 3 asked and 2 correct become 4 and 3, before
			// updateWord writes the row.
			quizWord.setSorulmaSayisi(SorularListe.get(soruSayac -1).getSorulmaSayisi()+1);
			quizWord.setDogruBilmeSayisi(SorularListe.get(soruSayac -1).getDogruBilmeSayisi()+1);
			dbHelperQuiz.updateWord(quizWord);
			
			// soruSayac already points past the current question, so this holds while an unseen
			// entry remains. E.g. with 5 questions, answering the fifth leaves soruSayac at 5; 5
			// <= 4 fails, and the finish toast shows instead of Next.
			if(soruSayac <= SorularListe.size() -1)
			{
			findViewById(R.id.next).setVisibility(View.VISIBLE);
			animaNext.reset();
			findViewById(R.id.next).clearAnimation();
			findViewById(R.id.next).startAnimation(animaNext);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Finish Dictionary",
						Toast.LENGTH_LONG).show();
			}
			

		} else // Yanlis ise
		{
			//Update QuizWord
			// A wrong answer raises only the asked count, not the correct count.
			QuizWord quizWord = SorularListe.get(soruSayac -1);
			quizWord.setSorulmaSayisi(SorularListe.get(soruSayac -1).getSorulmaSayisi()+1);
			dbHelperQuiz.updateWord(quizWord);
						
			// The tapped wrong button turns red, and the checks below turn whichever button holds
			// the right word green.
			findViewById(id).setBackgroundResource(R.drawable.btn_secenek_yanlis);

			// Secenekleri Kapat
			findViewById(R.id.secenek_A).setEnabled(false);
			findViewById(R.id.secenek_B).setEnabled(false);
			findViewById(R.id.secenek_C).setEnabled(false);
			findViewById(R.id.secenek_D).setEnabled(false);
			
			// Each of the four buttons is checked on its own, so if two carry the right word, both
			// turn green.
			if (SorularListe.get(soruSayac -1).getSonucKelime()
					.equals(
							((Button) findViewById(R.id.secenek_A)).getText()
									.toString())) {
				findViewById(R.id.secenek_A)
						.setBackgroundResource(R.drawable.btn_secenek_dogru);
			}

			if (SorularListe.get(soruSayac -1).getSonucKelime()
					.equals(
							((Button) findViewById(R.id.secenek_B)).getText()
									.toString())) {
				findViewById(R.id.secenek_B)
						.setBackgroundResource(R.drawable.btn_secenek_dogru);
			}

			if (SorularListe.get(soruSayac -1).getSonucKelime()
					.equals(
							((Button) findViewById(R.id.secenek_C)).getText()
									.toString())) {
				findViewById(R.id.secenek_C)
						.setBackgroundResource(R.drawable.btn_secenek_dogru);
			}

			if (SorularListe.get(soruSayac -1).getSonucKelime()
					.equals(
							((Button) findViewById(R.id.secenek_D)).getText()
									.toString())) {
				findViewById(R.id.secenek_D)
						.setBackgroundResource(R.drawable.btn_secenek_dogru);
			}
			
			// Same end-of-list test as in the correct branch.
			if(soruSayac <= SorularListe.size() -1)
			{
			findViewById(R.id.next).setVisibility(View.VISIBLE);
			animaNext.reset();
			findViewById(R.id.next).clearAnimation();
			findViewById(R.id.next).startAnimation(animaNext);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Finish Dictionary",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	public void yeniSoru() {
		// Once past the last entry the method does nothing, so further Next taps change nothing on
		// screen.
		if (soruSayac <= SorularListe.size() - 1) {

			try {
				((TextView) findViewById(R.id.cevrimTuru_))
						.setText(SorularListe.get(soruSayac).getCevrimTuru());
				((TextView) findViewById(R.id.score))
						.setText(String.valueOf(soruSayac+1));

				((Button) findViewById(R.id.soru)).setText(SorularListe.get(
						soruSayac).getKaynakKelime());

				// Called before soruSayac++ below, so getSecenek reads soruSayac as the index of
				// this question.
				String[] secenek = getSecenek(SorularListe.get(soruSayac)
						.getKaynakKelime());

				findViewById(R.id.secenek_A)
						.setBackgroundResource(R.drawable.btn_secenek);
				findViewById(R.id.secenek_B)
						.setBackgroundResource(R.drawable.btn_secenek);
				findViewById(R.id.secenek_C)
						.setBackgroundResource(R.drawable.btn_secenek);
				findViewById(R.id.secenek_D)
						.setBackgroundResource(R.drawable.btn_secenek);

				// Undoes islem's lock. The tap handlers check isEnabled, so without this the new
				// question could not be graded.
				findViewById(R.id.secenek_A).setEnabled(true);
				findViewById(R.id.secenek_B).setEnabled(true);
				findViewById(R.id.secenek_C).setEnabled(true);
				findViewById(R.id.secenek_D).setEnabled(true);

				((Button) findViewById(R.id.secenek_A)).setText(secenek[0]);
				((Button) findViewById(R.id.secenek_B)).setText(secenek[1]);
				((Button) findViewById(R.id.secenek_C)).setText(secenek[2]);
				((Button) findViewById(R.id.secenek_D)).setText(secenek[3]);

				// Hiding Next makes its handler ignore taps until islem shows it again.
				findViewById(R.id.next).setVisibility(View.GONE);
				// Reached only if every step above succeeded; after an exception the counter
				// stays, so the next call tries the same question again.
				soruSayac++;

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), e.toString(),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	// Builds the four answer options for the current question
	public String[] getSecenek(String soru) {
		// Slots left unfilled stay as a single space, which shows blank buttons when there are
		// fewer than four answers.
		String[] deger = { " ", " ", " ", " " };

		// Secenekler.length equals the question count, so each branch handles a list of that size.
		// The cases for 1 to 3 use fixed slots, and only the four-or-more case shuffles.
		if (Secenekler.length == 1) {
			deger[0] = SorularListe.get(soruSayac).getSonucKelime();
			deger[1] = " ";
			deger[2] = " ";
			deger[3] = " ";

		} else if (Secenekler.length == 2) {
			// Right answer on button C and the other question's answer on B, e.g. at soruSayac 1,
			// B gets entry 0's answer.
			deger[2] = SorularListe.get(soruSayac).getSonucKelime();
			
			if(soruSayac == 0)
			{
				deger[1] = SorularListe.get(1).getSonucKelime(); 
			}
			else
			{
				deger[1] = SorularListe.get(0).getSonucKelime();
			}
			
			deger[0] = " ";
			deger[3] = " ";

		} else if (Secenekler.length == 3) {
			// Right answer always on D, the other two entries' answers on A and B, and C blank,
			// e.g. soruSayac 1 gives A = entry 0 and B = entry 2.
			deger[3] = SorularListe.get(soruSayac).getSonucKelime();
			
			if(soruSayac == 0)
			{
				deger[0] = SorularListe.get(2).getSonucKelime();
				deger[1] = SorularListe.get(1).getSonucKelime();
				deger[2] = " ";
			}
			if(soruSayac == 1)
			{
				deger[0] = SorularListe.get(0).getSonucKelime();
				deger[1] = SorularListe.get(2).getSonucKelime();
				deger[2] = " ";
			}
			if(soruSayac == 2)
			{
				deger[0] = SorularListe.get(0).getSonucKelime();
				deger[1] = SorularListe.get(1).getSonucKelime();
				deger[2] = " ";
			}

		} else if (Secenekler.length >= 4) {
			// secenekGrubu becomes a random order of the slots 0 to 3, drawn again until each
			// value is new; secenekGetir holds the list indices to show, with the current question
			// first.
			int[] secenekGrubu = new int[4];
			int[] secenekGetir = new int[4];

			secenekGrubu[0] = random.nextInt(4);

			do {
				secenekGrubu[1] = random.nextInt(4);
			} while (secenekGrubu[0] == secenekGrubu[1]);

			do {
				secenekGrubu[2] = random.nextInt(4);
			} while (secenekGrubu[0] == secenekGrubu[2]
					|| secenekGrubu[1] == secenekGrubu[2]);

			do {
				secenekGrubu[3] = random.nextInt(4);
			} while (secenekGrubu[0] == secenekGrubu[3]
					|| secenekGrubu[1] == secenekGrubu[3]
					|| secenekGrubu[2] == secenekGrubu[3]);

			// Index 0 is the current question, so the right answer lands in slot secenekGrubu[0],
			// a random button.
			secenekGetir[0] = soruSayac;

			do {
				// Distractor indices are drawn again until they differ from the current question
				// and from each other; with exactly 4 entries the four chosen indices are 0 to 3.
				secenekGetir[1] = random.nextInt(Secenekler.length);
			} while (secenekGetir[0] == secenekGetir[1]);

			do {
				secenekGetir[2] = random.nextInt(Secenekler.length);
			} while (secenekGetir[0] == secenekGetir[2]
					|| secenekGetir[1] == secenekGetir[2]);

			do {
				secenekGetir[3] = random.nextInt(Secenekler.length);
			} while (secenekGetir[0] == secenekGetir[3]
					|| secenekGetir[1] == secenekGetir[3]
					|| secenekGetir[2] == secenekGetir[3]);

			// Pairs each index with its slot, e.g. secenekGrubu {2,0,3,1} and secenekGetir
			// {5,1,7,0} put entry 5's answer, the right one, on button C and entry 0's answer on
			// B.
			deger[secenekGrubu[0]] = SorularListe.get(secenekGetir[0])
					.getSonucKelime();
			deger[secenekGrubu[1]] = SorularListe.get(secenekGetir[1])
					.getSonucKelime();
			deger[secenekGrubu[2]] = SorularListe.get(secenekGetir[2])
					.getSonucKelime();
			deger[secenekGrubu[3]] = SorularListe.get(secenekGetir[3])
					.getSonucKelime();
		}

		return deger;
	}
}
