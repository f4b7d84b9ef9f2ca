/*
 * Builds the drawer's list of sections and connects it to a DrawerLayout owned by the host
 * activity. onCreate reads the navigation_drawer_learned preference and onCreateView builds the
 * list. The host must then call setUp, which hooks the toggle into the layout and selects row 0.
 * That selection opens the drawer only while the preference is still false. Row picks reach the
 * host through NavigationDrawerCallbacks, so the host must implement that interface and be an
 * AppCompatActivity.
 */
package com.apps.vocabulary;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The navigation drawer: a list of the app's sections. On first runs it opens by itself until
 * the user has opened it once.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Read once in onCreate. It is false on a first run, which makes setUp open the drawer and
     * pass startTutorial as true.
     */
    boolean userLearnedDrawer;
    ActionBarDrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;
    private ListView drawerListView;
    private View fragmentContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("navigation_drawer_learned", false);
        // Lets the action bar's home button reach onOptionsItemSelected below.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list itself is the fragment's view, so the fragment's id in the host layout finds
        // this ListView. setUp relies on that to get the drawer view.
        drawerListView = new ListView(getActivity());
        drawerListView.setBackgroundColor(Color.WHITE);
        // Single choice lets selectItem mark the current section as checked.
        drawerListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        drawerListView.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_activated_1,
                getResources().getStringArray(R.array.navigation_drawer_items)));
        drawerListView.setOnItemClickListener(new NavigationDrawerItemClickListener(this));
        return drawerListView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        this.fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Registered as the layout's drawer listener. DrawerTest checks that opening the drawer
        // then stores navigation_drawer_learned.
        drawerToggle = new NavigationDrawerToggle(this, getActivity(), drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Posted rather than run now, so it runs on a later pass of the main thread, after setUp
        // returns.
        drawerLayout.post(new SyncStateRunnable(this));

        selectItem(0, !userLearnedDrawer);
    }

    /**
     * Needs both onCreateView and setUp to have run, since it uses the list, the layout and the
     * container view. Example: on a first run setUp calls selectItem(0, true), which checks row 0,
     * opens the drawer and asks the host to show section 1.
     */
    void selectItem(int position, boolean startTutorial) {
        drawerListView.setItemChecked(position, true);
        if (startTutorial) {
            drawerLayout.openDrawer(fragmentContainerView);
        } else {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        ((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position, startTutorial);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first; the fragment's default handling runs only when the
        // toggle declines it.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
