/*
 * Activity that lists stored quiz words, filtered by translation type, and shows totals for the
 * listed rows. onCreate loads an ad banner, seeds six sample Turkish-to-English words when the
 * QuizWord table is empty, then fills a spinner with each distinct CevrimTuru plus a final "All
 * Translate" entry. Choosing an entry builds the sql field, rebinds the ListView to the matching
 * rows, and runs the same query again to sum two per-word counters into a text view. Each step
 * catches its own exceptions and shows them in a toast, so a failing step leaves the later ones
 * running.
 */
package com.apps.vocabulary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizListAdapter;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Page_Dictionary extends Activity {

	private List<QuizWord> words = new ArrayList<QuizWord>();
	private ListView lView;
	private Spinner dropCevrimler;
	private List<QuizWord> liste;
	private String[] Cevrimler;
	/**
	 * filtre and sql are rewritten by the spinner listener on each selection; sql is built once
	 * and read by both the list query and the totals query, so the two cover the same rows.
	 */
	String filtre;
	String sql;


	private QuizDatabaseHelper dbHelperQuiz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_page_dictionary);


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

		dbHelperQuiz=new QuizDatabaseHelper(getApplicationContext());
		words = dbHelperQuiz.getAllWords();

		lView= (ListView)findViewById(R.id.linearLayout10);
		dropCevrimler= (Spinner)findViewById(R.id.textView8);


		//kelime tablosu boş ise içered bazı örnek kelimeler ve çeviriler var.
		try{
			// Counts rows before seeding, so the six samples go in only when the table has none; a
			// table that already has words keeps them unchanged.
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

		//quiz test ile örnek kelimelerin çeviri türlerini basıyor.
		try{
			// Each distinct CevrimTuru becomes a spinner entry, and "All Translate" is appended at
			// the last index. With two distinct types, the array has length 3 and index 2 holds
			// "All Translate", which setSelection below picks as the default.
			liste= new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord("Select DISTINCT CevrimTuru from QuizWord"));
			Cevrimler=new String[liste.size()+1];
			for (int i = 0; i < liste.size(); i++) {
				Cevrimler[i] = liste.get(i).getCevrimTuru();
			}
			Cevrimler[liste.size()]="All Translate";
			// Spinner zu wählende Elemente
			ArrayAdapter<String> cevrimTurleri_ = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,Cevrimler);
			cevrimTurleri_.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			dropCevrimler.setAdapter(cevrimTurleri_);
            dropCevrimler.setSelection(Cevrimler.length-1);  //varsayılan olarak all translate gelmesi için.
		}
		catch (Exception ex)
		{
			Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG).show();
		}



		//hangi çeviri seçili ise sadece ilgili kelimeler print
		dropCevrimler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Runs on every selection, including the default one the spinner reports once it is
			// laid out, so the list fills without any user input.
			public void onItemSelected(AdapterView<?> adapterView, View view,int position, long id) {
				filtre=dropCevrimler.getSelectedItem().toString();



				//if choosen Translate Type is not All Translate, filter by it
				if(filtre!="All Translate") {
					// Doubling each single quote keeps a type containing an apostrophe inside the
					// quoted SQL literal; rows come back sorted by KaynakKelime.
					sql = "Select * from QuizWord where CevrimTuru='" + filtre.replace("'", "''") + "' order by KaynakKelime";
				}
				else{
					sql="Select * from QuizWord order by KaynakKelime";
				}

				try {
					// A new QuizListAdapter is set on each selection and replaces the previous
					// contents; if the query throws, a short toast shows and the old adapter
					// stays.
					lView.setAdapter(new QuizListAdapter(new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql)),getApplicationContext()));
				}
				catch (Exception ex)
				{
					Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_SHORT).show();
				}




				//kullandıgı kelimeler dogru sayısı soruldu sayısı ekranda gosterıldı
				int Tdogru=0;
				int Tsorulma=0;
				try
				{
					// Runs sql a second time and sums both counters over the rows the list shows.
					// For example, rows with getDogruBilmeSayisi 2 and 1 and getSorulmaSayisi 5
					// and 3 display 3/8; an empty result displays 0/0.
					ArrayList<QuizWord> l = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));
					for (int i = 0; i < l.size(); i++) {
						Tdogru = Tdogru + l.get(i).getDogruBilmeSayisi();
						Tsorulma = Tsorulma + l.get(i).getSorulmaSayisi();
					}
					TextView Sonuc = (TextView) findViewById(R.id.spinnerDictionaryPage);
					Sonuc.setText(String.valueOf(Tdogru) + "/" + String.valueOf(Tsorulma));
				}
				catch (Exception ex)
				{
					Toast.makeText(getApplicationContext(),ex.toString(),Toast.LENGTH_SHORT).show();
				}


			}
			// With no selection, the list and totals keep whatever they last showed.
			public void onNothingSelected(AdapterView<?> adapterView) {
				//dropdown listview seçim yapmadı ise yapılacak iş yok
			}
		});


	}

}
