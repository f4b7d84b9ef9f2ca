/*
 * Activity where the user picks a translation type before starting one of two quiz screens.
 * onCreate loads an ad banner, sets the action bar title, seeds six sample Turkish-to-English
 * words into an empty QuizWord table, and fills a spinner with each distinct CevrimTuru plus a
 * trailing "All Translate". Both buttons copy the spinner's current text into the shared
 * Application object's CevrimTuru field and then start a screen by intent action. The choice
 * therefore travels through that field, not as intent extras.
 */
package com.apps.vocabulary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.midadex.vocabulary.Application;

import java.util.ArrayList;
import java.util.List;

public class Page_Quiz extends ActionBarActivity {

	private QuizDatabaseHelper dbHelperQuiz;
	private String[] Cevrimler;
	private List<QuizWord> liste;
	private Application globalVariable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_page_quiz);

		try{
			//admob ad banner created
			AdView adView = (AdView)findViewById(R.id.linearLayout11);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("98533ECECCCCE87F8BB0B4530EB5BDFB").build();

			adView.loadAd(adRequest);
		}
		catch (Exception ex)
		{
			Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
		}

		// Any exception here, such as a missing action bar, is ignored and the default title
		// stays.
		try {
			getSupportActionBar().setTitle(R.string._VocabularyTest);
		}
		catch (Exception ex)
		{}


		dbHelperQuiz=new QuizDatabaseHelper(getApplicationContext());
		globalVariable = (Application)getApplicationContext();

		//kelime tablosu boş ise içered bazı örnek kelimeler ve çeviriler var.
		try{
			// Only an empty table gets the six samples, so repeated creates of this page do not
			// insert them again.
			ArrayList<QuizWord> l = new ArrayList<QuizWord>(dbHelperQuiz.getAllWords());
			if(l.size()==0)
			{
				QuizWord kelime1=new QuizWord("Güven", "Trust", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0);
				dbHelperQuiz.insertWord(kelime1);
				QuizWord kelime2=new QuizWord("Bulut", "Cloud", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0);
				dbHelperQuiz.insertWord(kelime2);
				QuizWord kelime3=new QuizWord("Türkiye", "Turkey", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0);
				dbHelperQuiz.insertWord(kelime3);
				QuizWord kelime4=new QuizWord("Jandarma", "Gendarmerie", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0);
				dbHelperQuiz.insertWord(kelime4);
				QuizWord kelime5=new QuizWord("Mühendis", "Engineer", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0);
				dbHelperQuiz.insertWord(kelime5);
				QuizWord kelime6=new QuizWord("Asker", "Soldier", "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0);
				dbHelperQuiz.insertWord(kelime6);
			}
		}
		catch (Exception ex)
		{
			Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
		}

		//quiz testde sadece secılı translate type yapılacak
		try{
			// No default selection is set, so the spinner starts on its first entry: the first
			// distinct type, or "All Translate" when the table has no rows.
			liste= new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord("Select DISTINCT CevrimTuru from QuizWord"));
			Cevrimler=new String[liste.size()+1];
			for (int i = 0; i < liste.size(); i++) {
				Cevrimler[i] = liste.get(i).getCevrimTuru();
			}
			Cevrimler[liste.size()]="All Translate";
			// Spinner zu wählende Elemente
			ArrayAdapter<String> cevrimTurleri_ = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,Cevrimler);
			cevrimTurleri_.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spinner dropCevrimler = (Spinner)findViewById(R.id.textView10);
			dropCevrimler.setAdapter(cevrimTurleri_);
		}
		catch (Exception ex)
		{
			Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
		}


		// seçilen çeviri tipi ile quiz testine yonlendirme yapılıyor
		Button buton=(Button)findViewById(R.id.textView11);
		buton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The spinner is read at click time and its item is stored before the activity
				// starts, so the next screen sees the latest choice.
				Spinner dropCevrimler = (Spinner)findViewById(R.id.textView10);
				globalVariable.CevrimTuru = dropCevrimler.getSelectedItem().toString();
				startActivity(new Intent("com.gvn.myDictionary.QuizTip1.MAIN"));
			}
		});


		Button cevrimTurListesi=(Button)findViewById(R.id.cevrimTurListe);
		cevrimTurListesi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Spinner dropCevrimler = (Spinner)findViewById(R.id.textView10);
				// Same hand-off as the other button; only the intent action that is started
				// differs.
				globalVariable.CevrimTuru = dropCevrimler.getSelectedItem().toString();

				startActivity(new Intent("com.gvn.myDictionary.QuizTip2.MAIN"));

			}
		});

	}

}
