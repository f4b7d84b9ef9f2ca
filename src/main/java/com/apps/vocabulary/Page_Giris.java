package com.apps.vocabulary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.midadex.vocabulary.Application;
import com.midadex.vocabulary.getRss;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

///////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////ENGLISH VOCABULARY ANDROID APP GİRİŞ SCREEN////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////
public class Page_Giris extends Activity {

	private getRss rss_ = new getRss();

	private Timer timer_;
	private Runnable Timer_Tick;
	private int resimsayac;
	private int genelsayac=0;
	private int[] resimler;
	private ArrayList<String> liste = new ArrayList<String>();
	private Application globalVariable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_page_giris);

		globalVariable = (Application)getApplicationContext();
		girisEkrani();
	}

	public void girisEkrani() {
		resimsayac = 0;
		genelsayac=0;
		// A Timer thread cannot touch views, so each tick only posts Timer_Tick to the UI thread.
		timer_ = new Timer();
		resimler=new int[7];
		resimler[0] = R.drawable.bg0;
		resimler[1] = R.drawable.bg1;
		resimler[2] = R.drawable.bg2;
		resimler[3] = R.drawable.bg3;
		resimler[4] = R.drawable.bg4;
		resimler[5] = R.drawable.bg5;
		resimler[6] = R.drawable.bg6;

		ImageView imgResim = (ImageView) findViewById(R.id.textView7);
		imgResim.setImageResource(resimler[0]);

		Timer_Tick = new Runnable() {
			public void run() {
				// A tick posted before the timer was cancelled still runs; once the page is
				// finishing it does nothing.
				if (isFinishing()) return;
				//resimler sıraya sokuluyor ve loop olarak ekranda gosteriliyor.
				resimsayac++;
				genelsayac++;
				// Each tick takes the latest list from the fetcher, so the main page gets whatever
				// has arrived by the time one of the two exits below fires.
				liste=rss_.getLinkList();
				if (resimsayac == 7) {
					resimsayac = 0;
				}
				ImageView imgResim = (ImageView) findViewById(R.id.textView7);

				imgResim.setImageResource(resimler[resimsayac]);
				//rss servisinden kelimeler ve manaları çekiliyor.
				//bağlantı var ve liste dolu ise ana sayfaya geçiliyor.
				if(isOnline() && liste.size()!=0) {

					// The timer is cancelled before the next page starts, and ticks already posted
					// see the page finishing, so the next page starts once.
					timer_.cancel();
					//İLGİLİ KELİMELER MAIN İLE DEĞİŞKENE ATILIYOR. VE YENİ PAGE GEÇEN TIKLANIYOR.
					globalVariable.rssListe = liste;
					startActivity(new Intent("com.gvn.myDictionary.Page_Main.MAIN"));
					finish();
				}
				// Every 150 ms tick counts, so 36 ticks put the cap near 5.4 seconds. The cap is
				// an else, so a tick that passes both exits starts the main page once.
				else if(genelsayac>35)   //35 tikten sonra uygulama kendi açılıyor ve rss ile ilgili değişkene o anki (boş olabilen) liste atanıyor.
				{
					timer_.cancel();
					globalVariable.rssListe = liste;
					startActivity(new Intent("com.gvn.myDictionary.Page_Main.MAIN"));
					finish();
				}
			}
		};
		// The first tick runs with no delay and reads Timer_Tick from the field, so the timer is
		// scheduled only once Timer_Tick is assigned.
		timer_.schedule(new TimerTask() {
							@Override
							public void run() {
								// UI içindeki bir component Runnable üzerinden manipüle edilebilir.
								runOnUiThread(Timer_Tick);
							}
						}, 0L, 150L); //1000L bir sn       //150L miliSn
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer_.cancel();
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A connection that is only connecting still counts as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

}
