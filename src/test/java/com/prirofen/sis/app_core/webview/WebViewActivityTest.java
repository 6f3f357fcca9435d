package com.prirofen.sis.app_core.webview;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.github.galnobex.uc.ui.LoginActivity;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.flutter.FlutterRouterManager;
import com.github.galnobex.core.aftersale.AfterSaleActivity;
import com.prirofen.sis.app_core.utils.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void theUserAgreementLinkOpensTheServedPageWithTitleProgressAndBack() throws Exception {
        // setup() runs the activity through create, start and resume, so the privacy view exists
        // and can take the click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(com.github.galnobex.uc.R.id.uc_id_tvt_privacy).performClick();
        // getNextStartedActivity takes the intent the click started; Page fails unless it targets
        // WebViewActivity.
        Page page = new Page(shadowOf(login).getNextStartedActivity());

        // page.url is the last URL the web view was told to load, so this checks where the link
        // pointed.
        assertEquals("http://127.0.0.1:" + Integer.getInteger("server.port") + "/h5/agreement.html", page.url);
        assertTrue(page.html().contains("<h1>用户协议</h1>"));
        assertTrue(Screens.texts(page.activity).contains("用户协议"));
        View progress = page.activity.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // Once loading finishes, the app's reply to the page shows up as a javascript: URL, and
        // progress 100 hides the bar.
        page.finishLoading();
        assertTrue(page.shadow.getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(page.shadow.getLastLoadedUrl().contains("_executeCallbackFromNative"));
        assertEquals(View.GONE, progress.getVisibility());

        // Back goes back in the page while it has history, then closes the screen.
        page.shadow.pushEntryToHistory(page.url + "#terms");
        // Two pushed entries give the shadow web view history, so the first back press is taken by
        // the page and not by the activity.
        page.shadow.pushEntryToHistory(page.url + "#privacy");
        page.activity.onBackPressed();
        assertFalse(page.activity.isFinishing());
        page.activity.onBackPressed();
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void aPagesBridgeCallsReachEachHandlerAndTheAnswersGoBackToThePage() throws Exception {
        TestLogin.Session user = TestLogin.login();
        Application app = RuntimeEnvironment.getApplication();
        // The intent is read from the application's shadow because the screen is started from the
        // application context.
        UserManager.getInstance().openMyGold(app, -1);
        Page gold = new Page(shadowOf(app).getNextStartedActivity());
        gold.finishLoading();
        // Parsed once from the gold page's HTML; every call below reuses the params the page
        // itself would send.
        Map<String, JSONObject> calls = gold.calls();

        assertEquals(user.userId, gold.call("event.info.account", calls).getString("userId"));
        JSONObject posted = gold.call("event.http.post", calls);
        assertEquals(0, posted.getInt("errno"));
        // The post's data field is a JSON string holding the server envelope, so it is parsed a
        // second time. The get below reads the same gold of 20 back.
        assertEquals(20, new JSONObject(posted.getString("data")).getJSONObject("data").getInt("gold"));
        JSONObject balance = new JSONObject(gold.call("event.http.get", calls).getString("data")).getJSONObject("data");
        assertEquals(user.userId, balance.getString("userId"));
        assertEquals(20, balance.getInt("gold"));
        assertEquals(0, gold.call("event.ui.title.leftBtn", calls).getInt("errno"));
        assertTrue(Screens.texts(gold.activity).contains("返回"));
        // refresh sends nothing back; its effect is checked through the refresh view being
        // enabled.
        assertNull(gold.call("event.page.refresh", calls));
        assertTrue(gold.activity.findViewById(com.ody.bridge.R.id.refresh).isEnabled());
        JSONObject capture = gold.call("event.screen.capture", calls);
        assertEquals(0, capture.getInt("errno"));
        // The capture answer names a file on disk, which must really have been written.
        assertTrue(new java.io.File(capture.getString("path")).isFile());
        assertNull(gold.call("event.location.get", calls));                          // no location source in the app

        // The after-sale H5, as the Flutter glue opens it.
        FlutterRouterManager.INSTANCE.startActivity(app, "ddc_native://afterSaleDetail?id=AS1", 0);
        // As with the gold page, the started intent is taken from the application's shadow.
        Page afterSale = new Page(shadowOf(app).getNextStartedActivity());
        afterSale.finishLoading();
        calls = afterSale.calls();
        JSONObject saved = afterSale.call("event.ddc.saveImage", calls);
        assertEquals(0, saved.getInt("errno"));
        assertTrue(new java.io.File(saved.getString("path")).isFile());
        assertEquals(-1, afterSale.call("event.ddc.pay", calls).getInt("errno"));    // not paid

        // Granted before media.select so the handler can go on to start a picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The call itself returns null: the upload answer comes only after the picker returns, and
        // answer() collects it.
        assertNull(afterSale.call("event.media.select", calls));
        Intent picker = shadowOf(afterSale.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        java.io.File photo = new java.io.File(app.getCacheDir(), "photo.png");
        // A real 40x40 PNG is written so the upload has bytes to send.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picture as the picker's result, which sets off the upload.
        shadowOf(afterSale.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        JSONObject uploaded = afterSale.answer();
        assertEquals(0, uploaded.getInt("errno"));
        assertTrue(uploaded.getString("url"), uploaded.getString("url").contains("/v1.0/upload/files/"));
        // A picked picture that is gone when it is sent: the page learns that the upload failed.
        assertNull(afterSale.call("event.media.select", calls));
        picker = shadowOf(afterSale.activity).getNextStartedActivity();
        shadowOf(afterSale.activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(app.getCacheDir(), "gone.png"))));
        assertEquals(-1, afterSale.answer().getInt("errno"));

        assertNull(afterSale.call("event.ddc.action", calls));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(afterSale.activity).getNextStartedActivity().getComponent().getClassName());
        // page.open starts the after-sale screen and finishes this one.
        assertNull(afterSale.call("event.page.open", calls));
        assertEquals(AfterSaleActivity.class.getName(),
                shadowOf(afterSale.activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(afterSale.activity.isFinishing());
        // event.share.* and event.ddc.share: DDCWEBUIShareHandlerTest.
    }

    @Test
    public void unknownCallsAreLeftUnansweredAndLoggedOutCallsGetNoUser() throws Exception {
        // Logged out before the page opens, so account calls find no user.
        UserManager.getInstance().logout(null);
        Application app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().openGoldRule(app, -1);
        Page rule = new Page(shadowOf(app).getNextStartedActivity());
        rule.finishLoading();

        // Unknown methods are still taken by the prompt handler (call asserts this) but get no
        // answer, so call returns null.
        assertNull(rule.call("event.nosuch.call", new JSONObject()));
        assertNull(rule.call("event.info.nosuch", new JSONObject()));
        assertNull(rule.call("event.ui.toast", new JSONObject()));                   // no message: nothing shown
        assertFalse(rule.activity.isFinishing());
        // A title colour without '#' leaves the colour as it was; the title the call gives is shown.
        assertEquals(0, rule.call("event.ui.titleStyle", new JSONObject().put("title", "规则说明").put("bgColor", "FFFFFF")).getInt("errno"));
        assertTrue(Screens.texts(rule.activity).contains("规则说明"));

        // Logged out, the page learns there is no user, and asking the app to log in opens the login screen.
        assertEquals("", rule.call("event.info.account", new JSONObject()).getString("userId"));
        assertNull(rule.call("event.ddc.action", new JSONObject().put("code", "ddcApp://login")));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(rule.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(-1, rule.call("event.ddc.pay", new JSONObject().put("orderNo", "A1").put("method", "wx")).getInt("errno"));

        // A link that is no page of the app (a mail address) opens nothing and leaves the page as it is.
        assertNull(rule.call("event.page.open", new JSONObject().put("url", "mailto:service@example.com")));
        assertNull(shadowOf(rule.activity).getNextStartedActivity());
        assertFalse(rule.activity.isFinishing());

        // No answer is awaited; call stops waiting once the activity is finishing.
        rule.call("event.page.close", new JSONObject());
        assertTrue(rule.activity.isFinishing());
    }

    /** A web screen the app opened, driven the way the web engine and the page's script (bridge.js) reach it. */
    static final class Page {
        /**
         * Matches script text such as AKJSBridge.call("event.info.account", {...}, show); group 1
         * is the method and group 2 the params literal. Without DOTALL, the params must fit on one
         * line. The greedy braces run to the last '}' before ", show);".
         */
        private static final Pattern CALL = Pattern.compile("AKJSBridge\\.call\\(\"([\\w.]+)\", (\\{.*\\}), show\\);");
        /**
         * Anchored over the whole evaluated script; group 1 is the callback id and group 2 the
         * escaped JSON. DOTALL lets the payload span lines.
         */
        private static final Pattern ANSWER = Pattern.compile(
                "^javascript:AKJSBridge\\._executeCallbackFromNative\\('([^']*)','(.*)'\\)$", Pattern.DOTALL);
        final WebViewActivity activity;
        final WebView view;
        final ShadowWebView shadow;
        final String url;
        /**
         * Raised on each call so callback ids differ within a Page.
         */
        private int seq;
        /**
         * Kept so answer() can pick out the reply to the most recent call.
         */
        private String lastCallback;

        Page(Intent intent) {
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            // The web view is found through the fragment in R.id.container; its shadow replays
            // engine events below.
            NewWebFragment fragment = (NewWebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            view = (WebView) fragment.getWebView().getView();
            shadow = shadowOf(view);
            // Read just after setup, so it is the URL the activity first loaded.
            url = shadow.getLastLoadedUrl();
        }

        /** The engine has loaded the page: the clients hear of it (bridge.js is injected then). */
        void finishLoading() throws Exception {
            // The page's own title is fed to onReceivedTitle, so the screen shows what the HTML
            // declares; a page without a title fails here.
            Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html());
            assertTrue(title.find());
            // Same order as the engine: started, progress 100, title, finished.
            shadow.getWebViewClient().onPageStarted(view, url, null);
            shadow.getWebChromeClient().onProgressChanged(view, 100);
            shadow.getWebChromeClient().onReceivedTitle(view, title.group(1));
            shadow.getWebViewClient().onPageFinished(view, url);
            // Runs work posted to the main looper, such as the injected script and UI updates,
            // before the test asserts.
            shadowOf(getMainLooper()).idle();
        }

        /** The page as the server serves it at the loaded URL. */
        String html() throws Exception {
            // Only the part before '#' is requested; a fragment is never sent to a server.
            HttpURLConnection connection = (HttpURLConnection) new URL(url.split("#")[0]).openConnection();
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Decoded as UTF-8 so the Chinese text in assertions matches.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        }

        /** The bridge calls the page's script makes, by method, with their params. */
        Map<String, JSONObject> calls() throws Exception {
            // Keeps script order; if the page calls a method twice, the later params win.
            Map<String, JSONObject> calls = new LinkedHashMap<>();
            Matcher matcher = CALL.matcher(html());
            while (matcher.find()) {
                calls.put(matcher.group(1), new JSONObject(matcher.group(2)));
            }
            return calls;
        }

        JSONObject call(String method, Map<String, JSONObject> calls) throws Exception {
            // Fails with the method's name when the page's script never makes that call.
            assertNotNull(method + " not called by the page", calls.get(method));
            return call(method, calls.get(method));
        }

        /**
         * Sends the call as bridge.js does (prompt of {method, callback, params}, heard by the web view's chrome
         * client) and returns the answer the app sends back to that callback, or null when none comes.
         */
        JSONObject call(String method, JSONObject params) throws Exception {
            // For example, the first call gives "akcb_1_" followed by the current nanoTime.
            String callback = "akcb_" + (++seq) + "_" + System.nanoTime();
            lastCallback = callback;
            // For example {"method":"event.page.close","callback":"akcb_1_…","params":{}}, the
            // prompt message bridge.js sends.
            String message = new JSONObject().put("method", method).put("callback", callback).put("params", params).toString();
            // The JsPromptResult receiver does nothing. handled must be true, meaning the chrome
            // client took the prompt.
            boolean handled = shadow.getWebChromeClient().onJsPrompt(view, url, message, "", new JsPromptResult(result -> {
            }));
            assertTrue(handled);
            List<JSONObject> answer = new ArrayList<>();
            try {
                // Only an answer addressed to this callback counts, so an earlier call's answer is
                // never taken. Waiting also ends once the activity finishes or the method is one
                // that answers synchronously or not at all.
                Screens.waitFor(() -> {
                    String js = shadow.getLastEvaluatedJavascript();
                    Matcher matcher = js == null ? null : ANSWER.matcher(js);
                    if (matcher != null && matcher.matches() && matcher.group(1).equals(callback)) {
                        answer.add(parse(matcher.group(2)));
                        return true;
                    }
                    return activity.isFinishing() || hasNoAnswer(method);
                });
            } catch (AssertionError timedOut) {
                return null;
            }
            return answer.isEmpty() ? null : answer.get(0);
        }

        /** The answer that comes later to the last call (after a screen the call opened returns). */
        JSONObject answer() throws Exception {
            List<JSONObject> answer = new ArrayList<>();
            Screens.waitFor(() -> {
                // String.valueOf turns a missing script into "null", which cannot match.
                Matcher matcher = ANSWER.matcher(String.valueOf(shadow.getLastEvaluatedJavascript()));
                if (matcher.matches() && matcher.group(1).equals(lastCallback)) {
                    answer.add(parse(matcher.group(2)));
                    return true;
                }
                return false;
            });
            // waitFor throws if nothing arrives, so this point is reached only with one answer
            // collected.
            return answer.get(0);
        }

        private static JSONObject parse(String escaped) {
            try {
                // Undoes the JS string escaping, handling \' before \\. For example, it\'s becomes
                // it's and a\\b becomes a\b.
                return new JSONObject(escaped.replace("\\'", "'").replace("\\\\", "\\"));
            } catch (Exception e) {
                // Rethrown as AssertionError so a malformed answer fails the test even from inside
                // the waitFor lambda.
                throw new AssertionError(e);
            }
        }

        /** Calls whose handler sends nothing back once it has run on the main thread. */
        private static boolean hasNoAnswer(String method) {
            // Methods with these prefixes answer later, off the main thread, so call keeps waiting
            // for them; every other method counts as answered by the time the first check runs.
            return !method.startsWith("event.http") && !method.startsWith("event.ddc.pay")
                    && !method.startsWith("event.ddc.saveImage");
        }
    }
}
