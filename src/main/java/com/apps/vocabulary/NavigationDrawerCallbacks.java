package com.apps.vocabulary;

/**
 * Callbacks interface that all activities using this fragment must implement.
 */
public interface NavigationDrawerCallbacks {

    /**
     * Called when an item in the navigation drawer is selected.
     *
     * @param position     The item position
     */
    public void onNavigationDrawerItemSelected(final int position, final boolean startTutorial);
}
