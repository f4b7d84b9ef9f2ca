/*
 * Shows the stored vocabulary words as a list filtered by translation direction, together with a
 * correct/asked score for the words shown. onCreate requests a test-device banner ad, opens the
 * quiz database helper and seeds six Turkish-to-English sample words when the table is empty. It
 * then fills a spinner with each distinct CevrimTuru value plus a closing "All Translate" entry.
 * The spinner's selection listener builds one SQL query, shows the matching rows through a
 * QuizListAdapter and sums their counters into the score text. Failures inside each try block are
 * shown as a Toast rather than ending the page.
 */
package com.midadex.vocabulary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.midadex.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.midadex.vocabulary.db.sqliteQuiz.QuizListAdapter;
import com.midadex.vocabulary.db.sqliteQuiz.QuizWord;

import java.util.ArrayList;
import java.util.List;

public class Page_Dictionary  extends Activity {

	private ListView lView;
	
	private Spinner dropCevrimler;
	private String[] Cevrimler;
	
	private List<QuizWord> liste;
	
	private QuizDatabaseHelper dbHelperQuiz;
	private List<QuizWord> words = new ArrayList<QuizWord>();
	/**
	 * Both are rewritten by the spinner listener on every selection, and the one sql string feeds
	 * both the list query and the score query.
	 */
	String filtre,sql;
	
	Application globalVariableReklam;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_page_dictionary);

        globalVariableReklam = new Application();
        
        try{        
	        AdView adView = (AdView) this.findViewById(R.id.adView);
	    	AdRequest adRequest = new AdRequest.Builder()
	    	.addTestDevice(globalVariableReklam.deviceID)
	    	.build();
	    	adView.loadAd(adRequest);  
        }catch(Exception e){
    		Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
    	} 

        // The helper is built on the application context and serves the seeding, spinner and list
        // queries below.
        dbHelperQuiz = new QuizDatabaseHelper(getApplicationContext());
        words = dbHelperQuiz.getAllWords();
        
        //DEFINITIONS
        lView = (ListView) this.findViewById(R.id.my_listview);        
        dropCevrimler = (Spinner) this.findViewById(R.id.spinnerDictionaryPage);
        
        
        //CREATE SAMPLE DATA
        try{
        
	        ArrayList<QuizWord> l = new ArrayList<QuizWord>(dbHelperQuiz.getAllWords());
	        // Seeding only runs on an empty table, so repeated launches do not duplicate rows: the
	        // first launch inserts six rows with both counters at 0, and later launches see a size
	        // of 6 and skip this block.
	        if(l.size() == 0){
	        	
	        	String english = "English(en)";
	        	String ceviri = "Turkish(tr)->English(en)";
	        	String tr = "Turkish(tr)";
	        	
	        	
	        	dbHelperQuiz.insertWord(new QuizWord("Güven", "Trust", ceviri, tr, english, 0, 0));
	        	dbHelperQuiz.insertWord(new QuizWord("Bulut", "Cloud", ceviri, tr, english, 0, 0));
	        	dbHelperQuiz.insertWord(new QuizWord("Türkiye", "Turkey", ceviri, tr, english, 0, 0));
	        	dbHelperQuiz.insertWord(new QuizWord("Jandarma", "Gendarmerie", ceviri, tr, english, 0, 0));
	        	dbHelperQuiz.insertWord(new QuizWord("Mühendis", "Engineer", ceviri, tr, english, 0, 0));
	        	dbHelperQuiz.insertWord(new QuizWord("Asker", "Soldier", ceviri, tr, english, 0, 0));
	        }
        
        }catch(Exception e){
    		Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
    	} 
        
        
        //LOAD SPINNER - Cevirim Turleri
        try{   
	        // Each returned QuizWord stands for one distinct CevrimTuru value, and only
	        // getCevrimTuru is read from it.
	        liste = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord("Select DISTINCT CevrimTuru from QuizWord"));
	
	        // The array is one slot longer than the distinct count so the catch-all entry can go
	        // last; with one stored direction it becomes ["Turkish(tr)->English(en)", "All
	        // Translate"].
	        Cevrimler = new String[liste.size()+1];
	        for(int i=0; i<liste.size(); i++){
	        	Cevrimler[i] = liste.get(i).getCevrimTuru();
	        }
	        Cevrimler[liste.size()] = "All Translate";
	
	        ArrayAdapter<String> cevrimTurleri_ = 
			        new ArrayAdapter<String>(Page_Dictionary.this, android.R.layout.simple_spinner_item, Cevrimler);
			cevrimTurleri_.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			
			//Set Spinner
			dropCevrimler.setAdapter(cevrimTurleri_);
			// Selecting the last index makes "All Translate" the starting filter.
			dropCevrimler.setSelection(Cevrimler.length-1);
        }catch(Exception e){
    		Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
    	} 
        
        
      //LOAD LIST
        dropCevrimler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				
				filtre = dropCevrimler.getSelectedItem().toString();
		        
		        // Picking "All Translate" lists every row; any other entry limits rows to that
		        // translation direction, and both queries sort by KaynakKelime.
		        if(filtre != "All Translate"){
		        	// Single quotes are doubled so a value such as O'Neil becomes 'O''Neil' inside
		        	// the SQL string literal.
		        	sql = "Select * from QuizWord where CevrimTuru='"+filtre.replace("'", "''")+"' order by KaynakKelime";
		        }else{
		        	sql = "Select * from QuizWord order by KaynakKelime";
		        }
		        
		        try{
		        	// A new adapter replaces the previous one on each selection, so the list
		        	// always matches the current filter.
		        	ArrayList<QuizWord> listeData = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));     	        
					ListAdapter adapterData = new QuizListAdapter(listeData, getApplicationContext());
					lView.setAdapter(adapterData);
				}catch(Exception e){
					Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
			    }
				
				//SHOW SCORE
				int Tdogru=0,Tsorulma=0;
				try{   
			        // The counters start at 0 on each selection and sum over the same rows as the
			        // list; rows with (correct, asked) of (2,5) and (1,3) show "3/8", and an empty
			        // result shows "0/0".
			        ArrayList<QuizWord> l = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql));
			        for(int i=0; i<l.size(); i++){			        
			        	Tdogru += l.get(i).getDogruBilmeSayisi();
			        	Tsorulma += l.get(i).getSorulmaSayisi();
			        }
			        
			    	TextView s = (TextView)findViewById(R.id.Tscore);
			    	s.setText(String.valueOf(Tdogru)+"/"+String.valueOf(Tsorulma));
			        
			    }catch(Exception e){
			    	Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
			    }
				
			}
			// Nothing changes here, so the list and score keep their last contents.
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {				
			}
        });
		
    }
	   
}
