/*
 * Checks the main page's drawer end to end: the start-up section, what each of its five rows
 * opens, and the navigation_drawer_learned preference. That preference decides whether the drawer
 * opens by itself. Each test gets a fresh page from open() and destroys it in close().
 */
package com.apps.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.apps.vocabulary.fragments.HistoryFragment;
import com.apps.vocabulary.fragments.TranslationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private ActivityController<Page_Main> controller;
    private Page_Main page;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(Page_Main.class).setup();
        page = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // Section 1's fragment is kept for the whole process; destroying the page frees it.
        controller.pause().stop().destroy();
    }

    /**
     * Returns the fragment now in the section container, or null if there is none.
     */
    private Fragment shown() {
        return page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * A null view is enough for the list's item-click listener. Idling then runs the fragment
     * transaction that commit() queued.
     */
    private void tapRow(int position) {
        ListView rows = (ListView) page.findViewById(R.id.navigation_drawer);
        rows.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTranslation() {
        assertTrue(shown() instanceof TranslationFragment);
        ListView rows = (ListView) page.findViewById(R.id.navigation_drawer);
        // Row 0 is checked by setUp's selectItem(0, ...) at start-up.
        assertEquals(5, rows.getCount());
        assertEquals(0, rows.getCheckedItemPosition());
    }

    @Test
    public void rowsShowHistoryOrStartTheirScreens() {
        tapRow(1);
        assertTrue(shown() instanceof HistoryFragment);
        // Row 1 maps to section 2, whose fragment carries dogru true; row 2 maps to section 3,
        // with false.
        assertTrue(shown().getArguments().getBoolean("dogru"));
        tapRow(2);
        assertTrue(shown() instanceof HistoryFragment);
        assertFalse(shown().getArguments().getBoolean("dogru"));

        tapRow(3);
        // Rows 3 and 4 leave the fragment in place and start an activity. Resolving the action
        // through the package manager checks that the manifest maps it to the expected class.
        Intent dictionary = shadowOf(page).getNextStartedActivity();
        assertEquals(Page_Dictionary.class.getName(),
                page.getPackageManager().resolveActivity(dictionary, 0).activityInfo.name);
        tapRow(4);
        Intent quiz = shadowOf(page).getNextStartedActivity();
        assertEquals(Page_Quiz.class.getName(),
                page.getPackageManager().resolveActivity(quiz, 0).activityInfo.name);
    }

    @Test
    public void openingTheDrawerStoresTheLearnedFlag() {
        DrawerLayout drawer = (DrawerLayout) page.findViewById(R.id.drawer_layout);
        View drawerView = page.findViewById(R.id.navigation_drawer);
        // On a first run the drawer shows by itself, which does not count as learned.
        assertTrue(drawer.isDrawerOpen(drawerView));
        // Closing and opening without animation changes state at once, so the looper need not be
        // idled.
        drawer.closeDrawer(drawerView, false);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("navigation_drawer_learned", false));

        drawer.openDrawer(drawerView, false);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("navigation_drawer_learned", false));

        // From then on the drawer stays closed at start.
        controller.pause().stop().destroy();
        // open() reassigns controller, so close() in @After destroys this second page.
        open();
        assertFalse(((DrawerLayout) page.findViewById(R.id.drawer_layout)).isDrawerOpen(page.findViewById(R.id.navigation_drawer)));
    }
}
