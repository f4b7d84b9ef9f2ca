/*
 * Keeps quiz vocabulary entries in one SQLite table, QuizWord, and maps its rows to and from
 * QuizWord objects. The table from getDBCreateString is built when the database is first opened,
 * and a version bump drops and rebuilds it, losing stored rows. updateWord and deleteWord pick a
 * row by KelimeId. getAllWords reads columns by fixed position, while getSelectRecord matches them
 * by name so it can map any SELECT. Both replace the shared word and words fields on every call.
 */
package com.midadex.vocabulary.db.sqliteQuiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabaseHelper  extends SQLiteOpenHelper{
	//Tablo Adı ve Kolon Adları
	private static final String TABLE_NAME = "QuizWord";
	private static final String KelimeId="KelimeId";
	private static final String CevrimTuru="CevrimTuru";
	private static final String KaynakKelime="KaynakKelime";
	private static final String kaynakDil="kaynakDil";
	private static final String SonucKelime="SonucKelime";
	/**
	 * The column is spelled SonucDil; getSelectRecord compares names case-sensitively, so queries
	 * must return it with this casing.
	 */
	private static final String sonucDil="SonucDil";
	private static final String SorulmaSayisi="SorulmaSayisi";
	private static final String dogruBilmeSayisi="dogruBilmeSayisi";
	
	/**
	 * Scratch state overwritten by getAllWords and getSelectRecord; each call assigns a fresh
	 * list, so lists handed out earlier are not changed by later reads.
	 */
	private QuizWord word;
	private List<QuizWord> words;

	private static final String DATABASE_NAME = "DBquiz";//Veritabanı adı.
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade, which discards every stored word.
	 */
	private static final int dbVersion = 1;//Veritabanı sürümü

	public QuizDatabaseHelper(Context context) {
		super(context,DATABASE_NAME, null, dbVersion);
	}

	/** Tabloyu oluşturur. */
	@Override
	public void onCreate(SQLiteDatabase db) {	
		//Tablo oluştur.
		String dbCreateString = getDBCreateString();
		db.execSQL(dbCreateString);
	}

	/** Tablo sürücüyü artırıldığında zamanında çalışır. */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//Eskiyi sil onCreate() metodunu tekrar çalıştır
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);	
        onCreate(db);
	}

	/** Tabloyu oluşturmak için gereken string ifade. */
	private String getDBCreateString(){
		StringBuilder cumle=new StringBuilder("CREATE TABLE ") ;
		cumle.append(TABLE_NAME);
		cumle.append("(");
		// Columns land at positions 0 to 7 in append order, which getAllWords relies on;
		// reordering these lines shifts its indices.
		cumle.append(KelimeId);cumle.append(" INTEGER PRIMARY KEY AUTOINCREMENT");cumle.append(",");
		cumle.append(CevrimTuru);cumle.append(" VARCHAR NOT NULL");cumle.append(", ");
		cumle.append(KaynakKelime);cumle.append(" VARCHAR NOT NULL");cumle.append(", ");
		cumle.append(SonucKelime);cumle.append(" VARCHAR NOT NULL");cumle.append(", ");
		cumle.append(kaynakDil);cumle.append(" VARCHAR NOT NULL");cumle.append(", ");
		cumle.append(sonucDil);cumle.append(" VARCHAR NOT NULL");cumle.append(", ");
		cumle.append(SorulmaSayisi);cumle.append(" INTEGER DEFAULT 0");cumle.append(", ");		
		cumle.append(dogruBilmeSayisi);cumle.append(" INTEGER DEFAULT 0");cumle.append(" )");
		
		return cumle.toString();
	}

	/** Veritabanına yeni bir kayıt ekler. */
	public void insertWord(QuizWord word) {	
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		/** NULL değerler atanamaz. */		
		values.put(CevrimTuru, word.getCevrimTuru());
		// All five string columns are NOT NULL, so a null from any getter makes
		// SQLiteDatabase.insert fail and return -1 instead of throwing, and no row is added.
		values.put(KaynakKelime, word.getKaynakKelime());
		values.put(SonucKelime, word.getSonucKelime());	
		values.put(sonucDil, word.getSonucDil());	
		values.put(kaynakDil, word.getKaynakDil());	
		values.put(SorulmaSayisi, word.getSorulmaSayisi());
		values.put(dogruBilmeSayisi, word.getDogruBilmeSayisi());
		

		//Tabloya kaydet.
		db.insert(TABLE_NAME, null, values);	        
		// Closed after each write; the next call reopens it through getWritableDatabase.
		db.close();
	}

	/** Veritabanındaki kayıdı günceller. */
	public void updateWord(QuizWord word) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		/** NULL değerler atanamaz. */
		values.put(CevrimTuru, word.getCevrimTuru());
		values.put(KaynakKelime, word.getKaynakKelime());
		values.put(SonucKelime, word.getSonucKelime());
		values.put(sonucDil, word.getSonucDil());	
		values.put(kaynakDil, word.getKaynakDil());	
		values.put(SorulmaSayisi, word.getSorulmaSayisi());
		values.put(dogruBilmeSayisi, word.getDogruBilmeSayisi());

		//Güncellenecek alanın id değerine göre seçim ifadesini hazırla.
		int id = word.getKelimeId();
		StringBuilder cumle=new StringBuilder();
		cumle.append(KelimeId);
		cumle.append("=");
		cumle.append(id);
		// For id 5 this gives KelimeId=5, and the value is an int so no quoting is needed. A word
		// built with the field constructor keeps id 0, which AUTOINCREMENT never assigns, so
		// updating it changes no rows.
		String whereClause = cumle.toString();

		//Veritabanını güncelle.
		db.update(TABLE_NAME, values, whereClause, null);
		db.close();
	}

	public int deleteWord(int id) {
		int r=0;
		try{		
			SQLiteDatabase db = this.getWritableDatabase();
			StringBuilder cumle=new StringBuilder();
			cumle.append(KelimeId);
			cumle.append("=");
			cumle.append(id);
			String whereClause = cumle.toString();

			// Returns the number of deleted rows, at most 1 since KelimeId is the primary key, and
			// 0 when the id is absent.
			r= db.delete(TABLE_NAME, whereClause, null);
		}
		catch(SQLException e){}
		return r; 
	}

	public List<QuizWord> getAllWords() {		 
		words = new ArrayList<QuizWord>();

		SQLiteDatabase db = getWritableDatabase();
		String sqlQuery = "SELECT  * FROM " + TABLE_NAME;
		Cursor cursor = db.rawQuery(sqlQuery, null);
		while (cursor.moveToNext()) {
			word = new QuizWord();

			// Column indices follow the order in the CREATE TABLE statement
			word.setKelimeId(cursor.getInt(0));
			word.setCevrimTuru(cursor.getString(1));
			word.setKaynakKelime(cursor.getString(2));
			word.setSonucKelime(cursor.getString(3));
			// Indices 4 and 5 hold the languages and 6 and 7 the counters, so the setter order
			// here does not matter.
			word.setSorulmaSayisi(cursor.getInt(6));
			word.setDogruBilmeSayisi(cursor.getInt(7));
			word.setKaynakDil(cursor.getString(4));
			word.setSonucDil(cursor.getString(5));
			
			words.add(word);
		}
		cursor.close();

		return words;
	}
	
	public String getTableName(){
		return TABLE_NAME;
	}
	/** Sorguları icra eder. */
	public List<QuizWord> getSelectRecord(String sql) {
		
		// The sql string runs as given with no bound arguments. Columns missing from the result
		// leave their fields at 0 or null; for example, SELECT KaynakKelime FROM QuizWord yields
		// words with id 0 and null CevrimTuru.
		words = new ArrayList<QuizWord>();
			
		
		SQLiteDatabase db = this.getWritableDatabase();

		//İmleci al.
		Cursor cursor = db.rawQuery(sql, null);
		//Kolon sayısı.
		int kolon = cursor.getColumnCount();
		
		//Listeyi doldur
		while (cursor.moveToNext()) {
			word = new QuizWord();			
			//Gelen dizideki kolonları kontrol ediyor
			for (int i = 0; i < kolon; i++) {				
				String kolonAdi = cursor.getColumnName(i);
				// Names are matched exactly, so an aliased column such as KelimeId AS id is
				// ignored.
				if (kolonAdi.equals(KelimeId)) {
					word.setKelimeId(cursor.getInt(i));
				}
				if (kolonAdi.equals(CevrimTuru)) {
					word.setCevrimTuru(cursor.getString(i));
				}
				if (kolonAdi.equals(KaynakKelime)) {
					word.setKaynakKelime(cursor.getString(i));
				}
				if (kolonAdi.equals(SonucKelime)) {
					word.setSonucKelime(cursor.getString(i));
				}
				if (kolonAdi.equals(kaynakDil)) {
					word.setKaynakDil(cursor.getString(i));
				}
				if (kolonAdi.equals(sonucDil)) {
					word.setSonucDil(cursor.getString(i));
				}
				if (kolonAdi.equals(SorulmaSayisi)) {
					word.setSorulmaSayisi(cursor.getInt(i));
				}
				if (kolonAdi.equals(dogruBilmeSayisi)) {
					word.setDogruBilmeSayisi(cursor.getInt(i));
				}	
			}
			words.add(word);
		}
		cursor.close();

		return words;
	}		

}
