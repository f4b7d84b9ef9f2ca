/*
 * Tests the splash activity Page_Giris under Robolectric by pumping the paused main looper in
 * short sleeps until the activity starts its next page, then checking the started intent's action,
 * how long that took against a five-second cap, which animation frames were shown and what the
 * Application's rssListe holds. runSplash is the shared driver, and it fills the per-test frames
 * set as it goes. The third test instead drives the splash up to its counter's cap by reflection,
 * swaps in a getRss that has already fetched, and checks that only one next page is started.
 */
package com.apps.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.midadex.vocabulary.Application;
import com.midadex.vocabulary.getRss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Distinct drawable resource ids seen on the splash image; JUnit 4 builds a new test instance
     * per method, so each test starts with this set empty.
     */
    private final Set<Integer> frames = new HashSet<Integer>();

    /** Lets the splash's timer tick until it starts the next page; returns that intent. */
    private Intent runSplash(ActivityController<Page_Giris> controller) throws InterruptedException {
        ImageView frame = (ImageView) controller.get().findViewById(R.id.textView7);
        // Polls at most 200 times at 50 ms, about ten seconds, which leaves room past the
        // five-second cap before giving up.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            // Robolectric's main looper is paused, so posted timer ticks run only when it is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            frames.add(shadowOf(frame.getDrawable()).getCreatedFromResId());
            // getNextStartedActivity removes the intent it returns, so a start is reported once.
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError("the splash never left");
    }

    @Test
    public void feedServed_mainPageGetsTheTitles() throws Exception {
        try (FeedServer feed = new FeedServer()) {
            long start = System.nanoTime();
            Intent started = runSplash(Robolectric.buildActivity(Page_Giris.class).setup());
            assertEquals("com.gvn.myDictionary.Page_Main.MAIN", started.getAction());
            // 5_000_000_000 ns is five seconds; a served feed must end the splash before the cap.
            assertTrue("left before the cap", System.nanoTime() - start < 5_000_000_000L);
            Application app = (Application) RuntimeEnvironment.getApplication();
            assertEquals(Arrays.asList("serendipity", "ephemeral", "ubiquitous"), app.rssListe);
        }
    }

    @Test
    public void noFeed_mainPageStartsAfterTheCapWithAnEmptyList() throws Exception {
        // Points the feed at port 1 on the loopback address, where the test expects no server, so
        // the fetch gets nothing.
        System.setProperty("rss.url", "http://127.0.0.1:1/rss.xml");
        long start = System.nanoTime();
        Intent started = runSplash(Robolectric.buildActivity(Page_Giris.class).setup());
        assertEquals("com.gvn.myDictionary.Page_Main.MAIN", started.getAction());
        assertTrue("left before the cap", System.nanoTime() - start > 5_000_000_000L);
        // Seven distinct images are expected across a splash that runs the full cap.
        assertEquals("frames shown", 7, frames.size());
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertTrue(app.rssListe.isEmpty());
    }

    @Test
    public void feedArrivingOnTheCapTick_startsTheMainPageOnce() throws Exception {
        System.setProperty("rss.url", "http://127.0.0.1:1/rss.xml");
        Page_Giris page = Robolectric.buildActivity(Page_Giris.class).setup().get();
        // Waits until the counter reaches 35, the tick the test treats as the cap, while no feed
        // is reachable.
        while ((Integer) ReflectionHelpers.getField(page, "genelsayac") < 35) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (FeedServer feed = new FeedServer()) {
            getRss late = new getRss();
            // Blocks until the fresh getRss has links, so the injected object already holds feed
            // data.
            while (late.getLinkList().isEmpty()) {
                Thread.sleep(20);
            }
            ReflectionHelpers.setField(page, "rss_", late);
        }
        Thread.sleep(500); // more ticks are posted before the UI thread runs the first of them
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(page).getNextStartedActivity());
        // A second start would mean both the cap and the feed launched the main page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
