/*
 * Lists quiz words from the database, split by one boolean argument. One list holds the words with
 * dogruBilmeSayisi above zero, the other those asked more often than answered right, and both are
 * ordered by KaynakKelime.
 */
package com.apps.vocabulary.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.apps.vocabulary.R;
import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizListAdapter;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;

import java.util.ArrayList;

/**
 * Sections 2 and 3: the words answered right at least once (doğru) or wrong at least once
 * (yanlış).
 */
public class HistoryFragment extends ListFragment {

    private static final String ARG_DOGRU = "dogru";

    /**
     * The flag goes into the arguments rather than a field, so it survives the fragment being
     * recreated.
     */
    public static HistoryFragment newInstance(boolean dogru) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_DOGRU, dogru);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: with SorulmaSayisi/dogruBilmeSayisi of 2/2, 3/1, 1/0 and 0/0, the first query
        // keeps 2/2 and 3/1 and the second keeps 3/1 and 1/0. The 0/0 row shows in neither.
        String sql = getArguments().getBoolean(ARG_DOGRU)
                ? "Select * from QuizWord where dogruBilmeSayisi > 0 order by KaynakKelime"
                : "Select * from QuizWord where SorulmaSayisi > dogruBilmeSayisi order by KaynakKelime";
        QuizDatabaseHelper dbHelperQuiz = new QuizDatabaseHelper(getActivity().getApplicationContext());
        // Shown by the list fragment whenever the query returns no rows.
        setEmptyText(getString(R.string.history_empty));
        setListAdapter(new QuizListAdapter(new ArrayList<QuizWord>(dbHelperQuiz.getSelectRecord(sql)),
                getActivity().getApplicationContext()));
    }
}
