package com.apps.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.apps.vocabulary.fragments.TranslationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void opensWithTranslation() {
        ActivityController<Page_Main> controller = Robolectric.buildActivity(Page_Main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof TranslationFragment);
        controller.pause().stop().destroy();
    }
}
