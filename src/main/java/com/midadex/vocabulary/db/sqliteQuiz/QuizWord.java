/*
 * Holds one quiz vocabulary entry: a source word and language, its result word and language, a
 * conversion type, and counts of how often it was asked and answered correctly.
 */
package com.midadex.vocabulary.db.sqliteQuiz;

import java.io.Serializable;

public class QuizWord  implements Serializable  {
	private int KelimeId;
	private String CevrimTuru;
	private String KaynakKelime;
	private String kaynakDil;
	private String SonucKelime;
	private String sonucDil;
	private int SorulmaSayisi;
	private int dogruBilmeSayisi;
	
	
	
	public QuizWord(){}	
	
	/**
	 * Leaves KelimeId at 0, since the database assigns ids on insert; the word arguments come
	 * before CevrimTuru, unlike the field order.
	 */
	public QuizWord(String KaynakKelime, String SonucKelime,
			String CevrimTuru, String kaynakDil, String sonucDil, int SorulmaSayisi, int dogruBilmeSayisi) {
		super();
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
	/**
	 * Set from the KelimeId column when rows are read; updateWord and deleteWord select by this
	 * value.
	 */
	public void setKelimeId(int kelimeId) {
		KelimeId = kelimeId;
	}	
	public String getCevrimTuru() {
		return CevrimTuru;
	}	
	public void setCevrimTuru(String cevrimTuru) {
		CevrimTuru = cevrimTuru;
	}	
	public String getKaynakKelime() {
		return KaynakKelime;
	}
	public void setKaynakKelime(String kaynakKelime) {
		KaynakKelime = kaynakKelime;
	}	
	public String getSonucKelime() {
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
	public void setDogruBilmeSayisi(int dogruBilmeSayisi) {
		this.dogruBilmeSayisi = dogruBilmeSayisi;
	}	
	
}
