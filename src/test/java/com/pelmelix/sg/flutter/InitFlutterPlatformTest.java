package com.pelmelix.sg.flutter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.github.galnobex.core.aftersale.AfterSaleActivity;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.flutter.pages.Status;
import com.pelmelix.sg.flutter.plugins.FlutterPluginMethod;
import com.prirofen.sis.app_core.flutter.FlutterRouterManager;
import com.prirofen.sis.app_core.webview.WebViewActivity;
import com.taobao.idlefish.flutterboost.interfaces.IPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class InitFlutterPlatformTest {

    @Test
    public void aFlutterPagesNativeUrlOpensTheAppsPage() {
        Application app = RuntimeEnvironment.getApplication();
        IPlatform platform = new InitFlutterPlatform(new AppConfig(app));

        platform.startActivity(app, "ddc_native://afterSaleDetail?id=AS1001", 0);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("arg_url");
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/h5/index\\.html\\?ts=\\d+#/aftersale/servicedetail\\?id=AS1001"));

        assertFalse(platform.startActivity(app, "ddc_native://noSuchPage?id=1", 0));
        assertNull(shadowOf(app).getNextStartedActivity());

        FlutterRouterManager.INSTANCE.openAfterSaleList(app, "u1", Status.ALL);
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the app hands Flutter Boost at start (the app has no Config of its own yet: see the report). */
    private static final class AppConfig implements Config {
        private final Application application;

        AppConfig(Application application) {
            this.application = application;
        }

        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public Activity getMainActivity() {
            return null;
        }

        @Override
        public boolean isDebug() {
            return true;
        }

        @Override
        public PageHandler getPageHandler() {
            return FlutterRouterManager.INSTANCE;
        }

        @Override
        public Map<?, ?> getSettings() {
            return Collections.emptyMap();
        }

        @Override
        public FlutterPluginMethod getFlutterPluginMethod() {
            return null;
        }
    }
}
