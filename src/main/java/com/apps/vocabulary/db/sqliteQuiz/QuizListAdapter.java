/*
 * Feeds a list of QuizWord objects to a list view, one row per word. Each row shows the source
 * word, the result word, CevrimTuru and a score, plus a button that deletes the word. The
 * constructor keeps the caller's list itself, so a deletion removes the entry from the caller's
 * list as well as from the database. notifyDataSetChanged then redraws the rows.
 */
package com.apps.vocabulary.db.sqliteQuiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.vocabulary.R;

import java.util.ArrayList;

public  class QuizListAdapter extends BaseAdapter implements ListAdapter {
	private ArrayList<QuizWord> WordList = new ArrayList<QuizWord>();
	private Context context;
	private QuizDatabaseHelper dbHelperQuiz;

	public QuizListAdapter(ArrayList<QuizWord> WordList, Context context) {
		this.WordList = WordList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return WordList.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the word's database id, not the QuizWord, while getItemId returns the position.
		return WordList.get(pos).getKelimeId();
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View inView, ViewGroup parent) {
		View v = inView;
		// A row is inflated only when no recycled view is supplied; every field of a recycled view
		// is overwritten below.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.lay_word_list_item, null);
		}

        TextView KaynakKelime;
        KaynakKelime = (TextView) v.findViewById(R.id.next2);
        KaynakKelime.setText(WordList.get(pos).getKaynakKelime());

        TextView SonucKelime;
        SonucKelime = (TextView) v.findViewById(R.id.horizontalScrollView);
        SonucKelime.setText(WordList.get(pos).getSonucKelime());

        TextView CevrimTuru;
        CevrimTuru = (TextView) v.findViewById(R.id.kelime1);
        CevrimTuru.setText(WordList.get(pos).getCevrimTuru());

        TextView oran;
        oran = (TextView) v.findViewById(R.id.linearLayout4);
        // Shows correct over asked, so a word answered correctly 3 times out of 5 prints "3/5".
        oran.setText(WordList.get(pos).getDogruBilmeSayisi()+"/"+WordList.get(pos).getSorulmaSayisi());

        Button deleteBtn = (Button)v.findViewById(R.id.cevrimTuru1);
        // The tag is reset on every bind, so a recycled button always carries its current
        // position.
        deleteBtn.setTag(pos);
		deleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			int pos = (Integer) v.getTag();
				try {
					dbHelperQuiz = new QuizDatabaseHelper(context);
					// The database row is deleted first, while pos still points at this word, and
					// the list entry is removed after. If the deletion throws, the list stays
					// unchanged and the error appears in a toast.
					dbHelperQuiz.deleteWord(WordList.get(pos).getKelimeId());
                    WordList.remove(pos);

				} catch (Exception ex) {
					Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
				}
				notifyDataSetChanged();
			}
		});

		return v;
	}

}
