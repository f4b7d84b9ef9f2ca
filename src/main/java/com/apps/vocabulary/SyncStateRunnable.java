/*
 * Calls syncState on the fragment's drawer toggle so its indicator matches the drawer's current
 * open or closed state.
 */
package com.apps.vocabulary;

class SyncStateRunnable implements Runnable {

    private final NavigationDrawerFragment fragment;


    SyncStateRunnable(final NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.drawerToggle.syncState();
    }
}
