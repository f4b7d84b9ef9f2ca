/*
 * Shows quiz words in a list, one row per QuizWord with its source word, result word, conversion
 * type and a correct/asked ratio, and lets the user delete a row. The delete button stores its row
 * position as a tag; its click removes the database row through QuizDatabaseHelper, drops the item
 * from the shared list and refreshes the view.
 */
package com.midadex.vocabulary.db.sqliteQuiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.midadex.vocabulary.R;

import java.util.ArrayList;

public class QuizListAdapter extends BaseAdapter implements ListAdapter {
	private ArrayList<QuizWord> WordList = new ArrayList<QuizWord>();
	private Context context;	
	private QuizDatabaseHelper dbHelperQuiz ;
	
	public QuizListAdapter(ArrayList<QuizWord> WordList, Context context) {
		this.WordList = WordList;		
		this.context = context;		
	}
	
	@Override
	public int getCount() {
		return WordList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the word's KelimeId, boxed as Integer, rather than the QuizWord itself.
		return WordList.get(position).getKelimeId();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Recycled rows are reused; every field and the tag are reset below, so content from
		// another position does not remain.
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.lay_word_list_item, null);
		}

		TextView KaynakKelime = (TextView)view.findViewById(R.id.kelime1);
		KaynakKelime.setText(WordList.get(position).getKaynakKelime());
		
		TextView SonucKelime = (TextView)view.findViewById(R.id.sonuc1);
		SonucKelime.setText(WordList.get(position).getSonucKelime());
		
		TextView CevrimTuru = (TextView)view.findViewById(R.id.cevrimTuru1);
		CevrimTuru.setText(WordList.get(position).getCevrimTuru());
		
		TextView oran = (TextView)view.findViewById(R.id.oran1);
		// For 3 correct answers out of 5 askings this shows 3/5.
		oran.setText(WordList.get(position).getDogruBilmeSayisi() + "/" +  WordList.get(position).getSorulmaSayisi());

		Button deleteBtn = (Button)view.findViewById(R.id.delete_btn1);

		// The tag is rewritten on each bind so a recycled button deletes its current row.
		deleteBtn.setTag(position);
		deleteBtn.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	int pos = (Integer) v.getTag();					
		try{
		    dbHelperQuiz = new QuizDatabaseHelper(context);	
		    dbHelperQuiz.deleteWord(WordList.get(pos).getKelimeId());
		    WordList.remove(pos);		    
		}
		catch(Exception e){Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();}
		    notifyDataSetChanged();
				}
		});

		return view;
		}
}
