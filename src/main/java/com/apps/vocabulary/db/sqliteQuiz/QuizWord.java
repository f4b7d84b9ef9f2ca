/*
 * Serializable holder for one quiz row, with one field per column of the QuizDatabaseHelper table
 * and plain getters and setters. The database readers build it with the no-argument constructor
 * and fill it through setters. The other constructor takes the word data but leaves KelimeId at 0,
 * so an object built that way has no row id until one is set.
 */
package com.apps.vocabulary.db.sqliteQuiz;

import java.io.Serializable;

public class QuizWord implements Serializable {
    private int KelimeId;
    private String CevrimTuru;
    private String KaynakKelime;
    private String SonucKelime;
    private String kaynakDil;
    private String sonucDil;
    /**
     * QuizListAdapter displays these two counters as dogruBilmeSayisi/SorulmaSayisi.
     */
    private int SorulmaSayisi;
    private int dogruBilmeSayisi;

    public QuizWord() {
    }

    /**
     * The parameter order differs from the field order: KaynakKelime and SonucKelime come first,
     * then CevrimTuru. Because these are all Strings, swapped arguments still compile.
     */
    public QuizWord(String  KaynakKelime,
                     String  SonucKelime,
                     String  CevrimTuru,
                     String  kaynakDil,
                     String  sonucDil,
                     int SorulmaSayisi,
                     int dogruBilmeSayisi
    ) {
        this.CevrimTuru = CevrimTuru;
        this.dogruBilmeSayisi = dogruBilmeSayisi;
        this.kaynakDil = kaynakDil;
        this.KaynakKelime = KaynakKelime;
        this.sonucDil = sonucDil;
        this.SonucKelime = SonucKelime;
        this.SorulmaSayisi = SorulmaSayisi;
    }

    public String getSonucDil() {
        return sonucDil;
    }

    public void setSonucDil(String sonucDil) {
        this.sonucDil = sonucDil;
    }

    public String getKaynakDil() {
        return kaynakDil;
    }

    public void setKaynakDil(String kaynakDil) {
        this.kaynakDil = kaynakDil;
    }

    public int getKelimeId() {
        return KelimeId;
    }

    public void setKelimeId(int kelimeId) {
        KelimeId = kelimeId;
    }

    public String getCevrimTuru() {
        return CevrimTuru;
    }

    public void setCevrimTuru(String cevrimTuru) {
        CevrimTuru = cevrimTuru;
    }

    public String  getKaynakKelime() {
        return KaynakKelime;
    }

    public void setKaynakKelime(String kaynakKelime) {
        KaynakKelime = kaynakKelime;
    }

    public String  getSonucKelime() {
        return SonucKelime;
    }

    public void setSonucKelime(String sonucKelime) {
        SonucKelime = sonucKelime;
    }

    public int getSorulmaSayisi() {
        return SorulmaSayisi;
    }

    public void setSorulmaSayisi(int sorulmaSayisi) {
        SorulmaSayisi = sorulmaSayisi;
    }

    public int getDogruBilmeSayisi() {
        return dogruBilmeSayisi;
    }

    public void  setDogruBilmeSayisi(int dogruBilmeSayisi) {
        this.dogruBilmeSayisi = dogruBilmeSayisi;
    }
}
