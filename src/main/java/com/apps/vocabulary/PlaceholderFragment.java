/*
 * Maps a drawer section number to the fragment shown for it. Section 1 reuses one
 * TranslationFragment, and sections 2 and 3 get HistoryFragment instances built with true and
 * false. Any other number gets a PlaceholderFragment that inflates fragment_main and carries the
 * number in its arguments.
 */
package com.apps.vocabulary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apps.vocabulary.fragments.HistoryFragment;
import com.apps.vocabulary.fragments.TranslationFragment;

/**
 * A placeholder fragment containing a simple view.
 */
public class PlaceholderFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Static, so the same TranslationFragment instance is returned for section 1 on every call
     * while the class stays loaded.
     */
    private static Fragment translationFragment = null;

    public PlaceholderFragment() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static Fragment newInstance(int sectionNumber) {
        Fragment fragment;
        if(sectionNumber == 1) {
            if (translationFragment == null)
                translationFragment = new TranslationFragment();
            fragment = translationFragment;
        }
        else if(sectionNumber == 2) {
            fragment = HistoryFragment.newInstance(true);
        }
        else if(sectionNumber == 3) {
            fragment = HistoryFragment.newInstance(false);
        }
        else {
            fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        return rootView;
    }
}
