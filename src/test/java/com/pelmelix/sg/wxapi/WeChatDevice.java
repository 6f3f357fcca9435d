package com.pelmelix.sg.wxapi;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for WeChat login and share tests: WeChat's app on the device, as the served WeChat SDK
 * sees it (the package with the signing certificate the SDK compares) and as it answers (through the SDK's
 * message channel to the app's WXEntryActivity).
 */
public final class WeChatDevice {
    private static final String PACKAGE = "com.tencent.mm";

    private WeChatDevice() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs WeChat's package, signed with the certificate the served SDK checks (read from the SDK). */
    public static void install() throws ReflectiveOperationException {
        // The expected signature is read from the SDK's own private field, so it always equals
        // what the SDK compares.
        Field expected = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        expected.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[]{new Signature((String) expected.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The last request the app sent to WeChat's app (the SDK's bundle), consuming the started intents. */
    public static Bundle lastRequest() {
        Intent found = null;
        // This drains every started intent and keeps the last one addressed to WeChat. The others
        // are dropped, so a second call with no new send fails.
        for (Intent sent; (sent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (sent.getComponent() != null && PACKAGE.equals(sent.getComponent().getPackageName())) {
                found = sent;
            }
        }
        assertNotNull("nothing was sent to WeChat", found);
        return found.getExtras();
    }

    /**
     * This consumes the started intents, just as lastRequest does.
     */
    public static SendAuth.Req lastAuthRequest() {
        return new SendAuth.Req(lastRequest());
    }

    /**
     * This only builds the response; pass it to answer to deliver it.
     */
    public static SendAuth.Resp auth(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        return resp;
    }

    /** WeChat's app answers: its side of the SDK channel starts the app's WXEntryActivity with the response. */
    public static WXEntryActivity answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK channel takes the sender from the context's package name, so this wrapper makes
        // the message come from WeChat.
        Context weChat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        MMessageActV2.send(weChat, args);
        Intent sent;
        // Started intents for other screens are skipped and consumed until WXEntryActivity's
        // intent is found.
        do {
            sent = shadowOf(app()).getNextStartedActivity();
        } while (sent != null && (sent.getComponent() == null
                || !WXEntryActivity.class.getName().equals(sent.getComponent().getClassName())));
        assertNotNull(sent);
        // WeChat's app marks what it sends with its token.
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs onCreate, which hands the intent to the SDK.
        return Robolectric.buildActivity(WXEntryActivity.class, sent).setup().get();
    }
}
