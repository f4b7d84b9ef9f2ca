/*
 * Drawer toggle for NavigationDrawerFragment that refreshes the action bar menu whenever the
 * drawer finishes opening or closing. On the first open, it also records in default shared
 * preferences that the user found the drawer. Both callbacks act only while the fragment is added,
 * since a detached fragment has no activity to refresh.
 */
package com.apps.vocabulary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

/**
 * Toggle for the drawer
 */
class NavigationDrawerToggle extends ActionBarDrawerToggle {

    private final NavigationDrawerFragment fragment;


    /**
     * The two resource ids are the descriptions the base toggle announces for the open and closed
     * drawer states.
     */
    NavigationDrawerToggle(final NavigationDrawerFragment fragment, final Activity activity, final DrawerLayout drawerLayout, final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        super.onDrawerClosed(drawerView);
        if (this.fragment.isAdded()) {
            this.fragment.getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
        }
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        super.onDrawerOpened(drawerView);
        if (this.fragment.isAdded()) {
            if (!this.fragment.userLearnedDrawer) {
                // The user manually opened the drawer; store this flag to prevent auto-showing
                // the navigation drawer automatically in the future.
                this.fragment.userLearnedDrawer = true;
                final SharedPreferences sp = PreferenceManager
                        .getDefaultSharedPreferences(this.fragment.getActivity());
                // apply writes in the background; the in-memory flag set just above already stops
                // repeat writes while this fragment lives.
                sp.edit().putBoolean("navigation_drawer_learned", true).apply();
            }

            this.fragment.getActivity().supportInvalidateOptionsMenu(); // calls onPrepareOptionsMenu()
        }
    }
}
