/*
 * Lets the user pick a translation direction and start one of two quiz screens. onCreate requests
 * a test-device banner ad, seeds the same six sample words when the table is empty, and fills a
 * spinner with the distinct CevrimTuru values followed by "All Translate". Each button stores the
 * spinner's current text in the shared Application field CevrimTuru before starting its quiz
 * activity by intent action, so the quiz screens read the chosen direction from there. No default
 * selection is set, so the spinner starts on its first entry.
 */
package com.midadex.vocabulary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.midadex.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.midadex.vocabulary.db.sqliteQuiz.QuizWord;

import java.util.ArrayList;
import java.util.List;

public class Page_Quiz extends Activity{

	private QuizDatabaseHelper dbHelperQuiz;
	/**
	 * This is the process-wide Application object, used to hand the chosen direction to the quiz
	 * screens.
	 */
	private Application globalVariable;
	
	private String[] Cevrimler;
	private List<QuizWord> liste;
	
	/**
	 * A separate new instance that is only read for deviceID in the ad request.
	 */
	private Application globalVariableReklam;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_page_quiz);
        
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

		dbHelperQuiz = new QuizDatabaseHelper(getApplicationContext());
		
		// The cast only succeeds when the manifest declares this Application subclass as the app's
		// application class.
		globalVariable = (Application) getApplicationContext();
		
		
		//CREATE SAMPLE DATA
        try{
        
	        ArrayList<QuizWord> l = new ArrayList<QuizWord>(dbHelperQuiz.getAllWords());
	        // Seeding only runs on an empty table, so launches after the first leave the six
	        // sample rows as they are.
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
	        liste = new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord("Select DISTINCT CevrimTuru from QuizWord"));	
	        // One slot beyond the distinct directions holds the catch-all entry; two stored
	        // directions give an array of three.
	        Cevrimler = new String[liste.size()+1];
	        for(int i=0; i<liste.size(); i++){
	        	Cevrimler[i] = liste.get(i).getCevrimTuru();
	        }
	        Cevrimler[liste.size()] = "All Translate";
	
	        ArrayAdapter<String> cevrimTurleri_ = 
			        new ArrayAdapter<String>(Page_Quiz.this, android.R.layout.simple_spinner_item, Cevrimler);
			cevrimTurleri_.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			Spinner dropCevrimler = (Spinner) this.findViewById(R.id.cevrimTurListe);//DEFINITIONS
			dropCevrimler.setAdapter(cevrimTurleri_);
        }catch(Exception e){
    		Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
    	}
		
		
		//BUTTON EVENT
		Button button1 = (Button) findViewById(R.id.quiz_tip1);
		button1.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
			  
			// The spinner is read at click time, so the direction current when the button is
			// pressed is the one passed on.
			globalVariable.CevrimTuru = ((Spinner) findViewById(R.id.cevrimTurListe)).getSelectedItem().toString();
		    // The activity is found by this action string, which the target's manifest intent
		    // filter must declare.
		    Intent n = new Intent("com.midadex.myDictionary.QuizTip1.MAIN");
			startActivity(n);
		  }
		});
		
		//BUTTON EVENT
		Button button2 = (Button) findViewById(R.id.quiz_tip2);
		// Works like the first button but starts the second quiz screen.
		button2.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
		    
			globalVariable.CevrimTuru = ((Spinner) findViewById(R.id.cevrimTurListe)).getSelectedItem().toString();
		    Intent n = new Intent("com.midadex.myDictionary.QuizTip2.MAIN");
			startActivity(n);
		  }
		});
		
	}
	
	
}
