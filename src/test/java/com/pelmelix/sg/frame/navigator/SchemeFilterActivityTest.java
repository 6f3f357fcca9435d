package com.pelmelix.sg.frame.navigator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.galnobex.controller.EnvironmentController;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.prirofen.sis.app_core.settings.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SchemeFilterActivityTest {

    @Test
    public void aDeepLinkOpensItsScreenThroughTheRouteTables() {
        Uri link = Uri.parse("pelmelix://app/app_core/about_us");
        Intent view = new Intent(Intent.ACTION_VIEW, link);
        // The manifest sends the app's scheme to the filter activity.
        assertEquals(SchemeFilterActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);

        Activity filter = Robolectric.buildActivity(SchemeFilterActivity.class, view).setup().get();
        // The filter starts the next screen while it is being set up, so the intent is already
        // queued when setup returns.
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the filter closes once the screen opens", filter.isFinishing());

        Activity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // Screens.texts only collects visible, non-blank texts, so the channel must actually be
        // shown.
        assertTrue(Screens.texts(about).contains(EnvironmentController.getInstance().getAppChannel()));
    }
}
