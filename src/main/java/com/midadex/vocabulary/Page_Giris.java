package com.midadex.vocabulary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Page_Giris extends Activity {

	//Genel
	private Application globalVariable;
	private int genelsayac = 0;
	
	//getRSS
	private ArrayList<String> liste = new ArrayList<String>();
	private getRss rss_ = new getRss();
		
	//Resim
	private int[] resimler;
	private int resimsayac;
	
	//Timer
	private Timer timer_;
	private Runnable Timer_Tick;
	
	
	
	//isOnline
	public boolean isOnline() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_page_giris);
        
        globalVariable = (Application) getApplicationContext();     
        
        //RUN
        girisEkrani();
        
	}
	
	
	
	public void girisEkrani(){
		
		resimsayac = 0;
		genelsayac = 0;
		timer_ = new Timer();
		
		//Resimleri Tanimla
    	resimler = new int[7];
    	resimler[0] = R.drawable.bg0;
    	resimler[1] = R.drawable.bg1;
    	resimler[2] = R.drawable.bg2;
    	resimler[3] = R.drawable.bg3;
    	resimler[4] = R.drawable.bg4;
    	resimler[5] = R.drawable.bg5;
    	resimler[6] = R.drawable.bg6;
    	
    	((ImageView) findViewById(R.id.logo)).setImageResource(resimler[0]);
    	
    	//Timer Islemleri
    	Timer_Tick = new Runnable(){
        public void run(){
        	//Ticks posted before cancel do nothing once the page is finishing
        	if(isFinishing()) return;
        	resimsayac=resimsayac +1;
        	genelsayac = genelsayac + 1;
        	
    		//RSS ADRES YENILENIYOR... 
        	liste = rss_.getLinkList(); 
    		
        	// Wraps back to 0 after the seventh image so resimler[resimsayac] stays within 0..6.
        	if(resimsayac == 7) {resimsayac = 0;}
    		    		
        	//RESIM BOLUMU
           	((ImageView) findViewById(R.id.logo)).setImageResource(resimler[resimsayac]);
    		
        	
        	//CHECK CONNECTION --- IF COONECTION EXIST THAN GO TO PAGE_MAIN
        	if(isOnline() && liste.size() != 0){
        		timer_.cancel();
        		globalVariable.rssListe = liste; //global degiskene atiyoruz
				Intent niyet = new Intent("com.midadex.myDictionary.Page_Main.MAIN");
				startActivity(niyet);
				finish();
        	}
        	
        	
        	//GO TO PAGE_MAIN (else: a tick that passes both checks starts it once)
        	else if(genelsayac > 35){      	 
	            timer_.cancel();
	            globalVariable.rssListe = liste; //global degiskene atiyoruz
				Intent niyet = new Intent("com.midadex.myDictionary.Page_Main.MAIN");
				startActivity(niyet);
				finish();
        	}     	
        	
		}};
    	
    	//Timer1 - Animation (scheduled once Timer_Tick is set, as the first tick has no delay)
    	timer_.schedule(
    	  new TimerTask() {		  
    	     public void run() {
    	          runOnUiThread(Timer_Tick);
    	     }
  	  	}, 0, 150);
    
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer_.cancel();
	}



}
