/*
 * Walks the app from its launcher activity to Page_Main, playing the host's part. For each screen
 * it saves a PNG and then polls the main looper until that activity starts another one. It
 * resolves the started intent to an activity class and builds that class with the same intent. At
 * Page_Main it prints every visible non-empty text. The FeedServer stays open for the whole walk.
 */
package com.apps.vocabulary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: plays the host's part. It serves the stub feed, launches the launcher
 * activity, launches each activity that the app starts until the main page shows, saves a PNG of
 * each screen under target/screens/ and prints the main page's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        File screens = new File("target/screens");
        screens.mkdirs();
        try (FeedServer feed = new FeedServer()) {
            Activity page = Robolectric.buildActivity(Page_Giris.class).setup().get();
            // No upper bound: the loop ends only once the current page is a Page_Main.
            for (int screen = 1; ; screen++) {
                // Names files by order and class, for example the first is "1-Page_Giris.png".
                save(page, new File(screens, screen + "-" + page.getClass().getSimpleName() + ".png"));
                if (page instanceof Page_Main) {
                    break;
                }
                Intent started = null;
                // Waits up to 200 polls of 50 ms for the current page to start another activity.
                for (int i = 0; started == null && i < 200; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                    started = shadowOf(page).getNextStartedActivity();
                }
                // The intent may carry only an action, so the manifest's intent filters are used
                // to find the activity class that handles it.
                String name = page.getPackageManager().resolveActivity(started, 0).activityInfo.name;
                System.out.println(page.getClass().getSimpleName() + " started " + name);
                // Passing the started intent makes it the new activity's getIntent, as on a
                // device.
                page = Robolectric.buildActivity((Class<Activity>) Class.forName(name), started).setup().get();
                // Runs anything the new activity posted during setup before it is drawn.
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Page_Main shows:");
            printTexts(page.getWindow().getDecorView());
        }
        System.out.println("Screens saved in " + screens.getAbsolutePath());
    }

    private static void save(Activity page, File file) throws Exception {
        View root = page.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels at the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // isShown is false if the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first over children in index order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
