/*
 * Hosts the drawer and maps each picked row to a screen. Rows 0 to 2 swap a section fragment into
 * R.id.container, and rows 3 and 4 start other activities by action name.
 */
package com.apps.vocabulary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;

/**
 * The main page: a navigation drawer over one section at a time. The dictionary and the quiz
 * open as their own screens.
 */
public class Page_Main extends ActionBarActivity implements NavigationDrawerCallbacks {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_page_main);

		// The drawer fragment comes from the inflated layout, so setUp can only run after
		// setContentView.
		NavigationDrawerFragment navigationDrawerFragment = (NavigationDrawerFragment)
				getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		navigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
	}

	@Override
	public void onNavigationDrawerItemSelected(final int position, final boolean startTutorial) {
		// Example: position 2 falls to the else branch and shows section 3. DrawerTest resolves
		// these two actions to Page_Dictionary and Page_Quiz.
		if (position == 3) {
			startActivity(new Intent("com.gvn.myDictionary.Page_Dictionary.MAIN"));
		} else if (position == 4) {
			startActivity(new Intent("com.gvn.myDictionary.Page_Quiz.MAIN"));
		} else {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, PlaceholderFragment.newInstance(position + 1))
					.commit();
		}
	}
}
