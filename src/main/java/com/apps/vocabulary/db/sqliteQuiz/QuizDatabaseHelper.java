/*
 * Stores quiz words in one SQLite table and maps rows to and from QuizWord objects. The open
 * helper creates the table on first use, and on any version change it drops the table and creates
 * it again. insertWord and updateWord copy every QuizWord field except the id into ContentValues,
 * and deleteWord removes a row by id. Two readers build a fresh list of QuizWord on each call:
 * getAllWords reads columns by fixed position, and getSelectRecord reads them by name for any
 * query the caller supplies. The word and Kelimeler fields are overwritten on every read, so an
 * instance keeps no state between calls beyond the last list it built.
 */
package com.apps.vocabulary.db.sqliteQuiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabaseHelper extends SQLiteOpenHelper{

    /**
     * Raising this number makes the platform call onUpgrade, which discards every stored row.
     */
    private static final int dbVersion	= 1;
    private static final String DATABASE_NAME = "DBquiz";

    private static final String TABLE_NAME = "QuizWord";
    private static final String KelimeId="KelimeId";
    private static final String CevrimTuru="CevrimTuru";
    private static final String KaynakKelime="KaynakKelime";
    private static final String SonucKelime="SonucKelime";
    /**
     * The stored column is "kaynakDil" but the sonucDil column is "SonucDil"; getSelectRecord
     * matches result columns by these exact spellings.
     */
    private static final String kaynakDil    =   "kaynakDil";
    private static final String sonucDil     =   "SonucDil";
    private static final String SorulmaSayisi="SorulmaSayisi";
    private static final String dogruBilmeSayisi="dogruBilmeSayisi";

    private QuizWord  word;
    private List<QuizWord> Kelimeler;


    public QuizDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The column order here fixes the positions that getAllWords reads: 0 id, 1 CevrimTuru, 2
        // KaynakKelime, 3 SonucKelime, 4 kaynakDil, 5 SonucDil, 6 SorulmaSayisi, 7
        // dogruBilmeSayisi. Both counters default to 0 when an insert leaves them out.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(KelimeId INTEGER PRIMARY KEY AUTOINCREMENT,"
                +CevrimTuru+ " VARCHAR NOT NULL, "+KaynakKelime+" VARCHAR NOT NULL, "+
                SonucKelime+" VARCHAR NOT NULL, "
                +kaynakDil+" VARCHAR NOT NULL, "+sonucDil+" VARCHAR NOT NULL, "
                +SorulmaSayisi+" INTEGER DEFAULT 0, "
                +dogruBilmeSayisi+" INTEGER DEFAULT 0 )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The table is dropped rather than migrated, so existing data does not survive an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * KelimeId is never put, so SQLite assigns the next autoincrement id. The id on the passed
     * object is ignored and is not written back to it.
     */
    public void insertWord(QuizWord word) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(CevrimTuru, word.getCevrimTuru());
        values.put(KaynakKelime, word.getKaynakKelime());
        values.put(SonucKelime, word.getSonucKelime());
        values.put(sonucDil, word.getSonucDil());
        values.put(kaynakDil, word.getKaynakDil());
        values.put(SorulmaSayisi, word.getSorulmaSayisi());
        values.put(dogruBilmeSayisi, word.getDogruBilmeSayisi());

        db.insert(TABLE_NAME, null, values);

        db.close();
    }

    public void updateWord(QuizWord word){
        SQLiteDatabase db =  this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CevrimTuru, word.getCevrimTuru());
        values.put(KaynakKelime, word.getKaynakKelime());
        values.put(SonucKelime, word.getSonucKelime());
        values.put(sonucDil, word.getSonucDil());
        values.put(kaynakDil, word.getKaynakDil());
        values.put(SorulmaSayisi, word.getSorulmaSayisi());
        values.put(dogruBilmeSayisi, word.getDogruBilmeSayisi());

        // Every column is overwritten, both counters included, so callers must pass a fully
        // populated word. An id that matches no row changes nothing.
        db.update(TABLE_NAME, values, KelimeId + "=" + word.getKelimeId(), null);
        db.close();
    }

    /**
     * Returns the number of rows removed: 1 for an existing id, and 0 when no row matches or when
     * an SQLException is caught.
     */
    public int deleteWord(int id){
        int sonucSayisi =   0;
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            String whereClause = KelimeId + "=" + id;
            sonucSayisi =   db.delete(TABLE_NAME, whereClause, null);
        }catch (SQLException ex)
        {
        }
        return  sonucSayisi;
    }

    public  List<QuizWord> getAllWords(){
        Kelimeler = new ArrayList<QuizWord>();

        SQLiteDatabase db	=	this.getWritableDatabase();


        String sqlQuery	=	"SELECT  * FROM " + TABLE_NAME;
        Cursor	cursor			=	db.rawQuery(sqlQuery, null);
        while(cursor.moveToNext())
        {
            word = new QuizWord();
            // Values are read by index, so these indexes must follow the column order in onCreate.
            // Adding or reordering a column there shifts them.
            word.setKelimeId(cursor.getInt(0));
            word.setCevrimTuru(cursor.getString(1));
            word.setKaynakKelime(cursor.getString(2));
            word.setSonucKelime(cursor.getString(3));
            word.setSorulmaSayisi(cursor.getInt(6));
            word.setDogruBilmeSayisi(cursor.getInt(7));
            word.setKaynakDil(cursor.getString(4));
            word.setSonucDil(cursor.getString(5));
            Kelimeler.add(word);
        }
        cursor.close();
        return Kelimeler;
    }

    public 	String getTableName()	{
        return TABLE_NAME;
    }

    /**
     * Accepts any query text. A field with no matching result column keeps its default of 0 or
     * null. For example, "SELECT KaynakKelime, SonucKelime FROM QuizWord" yields words whose id
     * and both counters are 0. Aliased or computed columns match no field and are skipped.
     */
    public List<QuizWord> getSelectRecord(String sql) {

        Kelimeler = new ArrayList<QuizWord>();

        SQLiteDatabase db	=	this.getWritableDatabase();

        Cursor cursor=	db.rawQuery(sql, null);
        // The column count is read once, because every row of a cursor has the same columns.
        int kolon	=	cursor.getColumnCount();
        while(cursor.moveToNext()){
            word = new QuizWord();

            String kolonAdi;

            for(int i = 0; i < kolon ; i++){

                kolonAdi =	cursor.getColumnName(i);

                if(kolonAdi.equals(KelimeId)){
                    word.setKelimeId(cursor.getInt(i));
                }
                if(kolonAdi.equals(CevrimTuru)){
                    word.setCevrimTuru(cursor.getString(i));
                }
                if(kolonAdi.equals(KaynakKelime)){
                    word.setKaynakKelime(cursor.getString(i));
                }
                if(kolonAdi.equals(SonucKelime)){
                    word.setSonucKelime(cursor.getString(i));
                }

                if(kolonAdi.equals(kaynakDil)){
                    word.setKaynakDil(cursor.getString(i));
                }
                if(kolonAdi.equals(sonucDil)){
                    word.setSonucDil(cursor.getString(i));
                }

                if(kolonAdi.equals(SorulmaSayisi)){
                    word.setSorulmaSayisi(cursor.getInt(i));
                }

                if(kolonAdi.equals(dogruBilmeSayisi)){
                    word.setDogruBilmeSayisi(cursor.getInt(i));
                }
            }
            Kelimeler.add(word);
        }
        cursor.close();
        return Kelimeler;
    }
}
