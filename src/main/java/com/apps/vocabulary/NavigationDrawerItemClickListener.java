/*
 * Routes clicks on drawer list rows to the owning NavigationDrawerFragment: each click calls
 * selectItem with the row's position and false, and ignores the view and id.
 */
package com.apps.vocabulary;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handler for the clicks on the drawer list items
 */
class NavigationDrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    private final NavigationDrawerFragment fragment;


    NavigationDrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        this.fragment.selectItem(position, false);
    }
}
