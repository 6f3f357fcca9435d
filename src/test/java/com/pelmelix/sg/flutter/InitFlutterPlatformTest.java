/*
 * Checks the native side that flutter_boost was given at app start. With the main tabs open,
 * FlutterBoostPlugin.openPage with a ddc_native URL starts WebViewActivity for a known page and
 * starts nothing for an unknown one. FlutterRouterManager opens AfterSaleActivity directly.
 * Screens opened through UserFragmentTest.openMain are closed after each test.
 */
package com.pelmelix.sg.flutter;

import android.app.Application;
import android.content.Intent;

import com.github.galnobex.core.aftersale.AfterSaleActivity;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.flutter.pages.Status;
import com.prirofen.sis.app_core.flutter.FlutterRouterManager;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.user.UserFragmentTest;
import com.prirofen.sis.app_core.webview.WebViewActivity;
import com.taobao.idlefish.flutterboost.FlutterBoostPlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class InitFlutterPlatformTest {

    @After
    public void close() {
        UserFragmentTest.closeScreens();
    }

    @Test
    public void aFlutterPagesNativeUrlOpensTheAppsPageOverTheMainScreen() {
        // The app handed flutter_boost its platform at start; a Flutter page over the main tabs opens a native URL.
        RxMainActivity main = UserFragmentTest.openMain();
        // The test expects false here even though a screen is started, so the return value does
        // not report whether a page opened.
        assertFalse(FlutterBoostPlugin.openPage("ddc_native://afterSaleDetail?id=AS1001", 0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("arg_url");
        // The id is carried into the H5 hash route on the local server: afterSaleDetail?id=AS1001
        // becomes #/aftersale/servicedetail?id=AS1001, after a numeric ts parameter.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/h5/index\\.html\\?ts=\\d+#/aftersale/servicedetail\\?id=AS1001"));

        assertFalse(FlutterBoostPlugin.openPage("ddc_native://noSuchPage?id=1", 0));
        // An unknown page starts no activity, so the started-activity queue stays empty.
        assertNull(shadowOf(main).getNextStartedActivity());

        Application app = RuntimeEnvironment.getApplication();
        FlutterRouterManager.INSTANCE.openAfterSaleList(app, "u1", Status.ALL);
        // This start goes through the application context, so it is read from the application's
        // shadow, not from the main screen's.
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
