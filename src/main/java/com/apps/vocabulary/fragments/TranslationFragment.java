/*
 * Shows a form that stores a new Turkish-to-English word with zero counters, with the feed titles
 * held in the Application object listed below it. Each save opens its own QuizDatabaseHelper. The
 * feed list is read once, when the view is built.
 */
package com.apps.vocabulary.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.apps.vocabulary.R;
import com.apps.vocabulary.db.sqliteQuiz.QuizDatabaseHelper;
import com.apps.vocabulary.db.sqliteQuiz.QuizWord;
import com.midadex.vocabulary.Application;

/**
 * Section 1: saves a word and its meaning into the dictionary, above the words that the splash
 * fetched from the feed.
 */
public class TranslationFragment extends Fragment {

    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public TranslationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_translation, container, false);
        final EditText word = (EditText) rootView.findViewById(R.id.word);
        final EditText meaning = (EditText) rootView.findViewById(R.id.meaning);

        rootView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kelime = word.getText().toString();
                String anlam = meaning.getText().toString();
                // Both fields are required. If either is empty, nothing is written and only a
                // toast appears.
                if (TextUtils.isEmpty(kelime) || TextUtils.isEmpty(anlam)) {
                    Toast.makeText(getActivity(), R.string.translation_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // New words start with both counters at 0, so they appear in neither history list
                // until they are quizzed.
                new QuizDatabaseHelper(getActivity().getApplicationContext()).insertWord(new QuizWord(kelime, anlam,
                        "Turkish(tr)->English(en)", "Turkish(tr)", "English(en)", 0, 0));
                // The fields are cleared only after a write, so the typed text stays in place when
                // validation fails.
                word.setText("");
                meaning.setText("");
            }
        });

        // The host app must use this Application subclass, or the cast fails. The list reads
        // rssListe as it is at this moment, which is why SectionsTest sets it before opening the
        // page.
        Application globalVariable = (Application) getActivity().getApplicationContext();
        ((ListView) rootView.findViewById(R.id.rss_list)).setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, globalVariable.rssListe));
        return rootView;
    }
}
