/*
 * Shares a link to a WeChat chat four times and checks what the share listener hears. Each round
 * captures the request the app sends and answers it with a different error code through
 * WeChatDevice. WeChatDevice.install must run first so the SDK finds a correctly signed WeChat
 * package. ERR_OK gives success and user cancel gives cancel, while auth-denied and send-failed
 * both give an error with the same message.
 */
package com.pelmelix.sg.wxapi;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.github.galnobex.platform.IPlatformShareListener;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatsShareAnswersReachTheShareListener() throws Exception {
        WeChatDevice.install();
        // The thumbnail is a real 300×300 red PNG on disk, since the share takes a file path.
        File thumb = File.createTempFile("thumb", ".png");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> heard = new ArrayList<>();
        IPlatformShareListener listener = new IPlatformShareListener() {
            @Override
            public void onSuccess() {
                heard.add("ok");
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }

            @Override
            public void onError(PlatformException e) {
                heard.add("error " + e.getMessage());
            }
        };
        // One listener serves every round, so heard collects the callbacks in the order of these
        // codes.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED}) {
            PlatformManager.shareToSession("标题", "描述", "http://127.0.0.1/p/1", thumb.getPath(), listener);
            List<SendMessageToWX.Req> sent = new ArrayList<>();
            // lastRequest throws AssertionError until an intent to WeChat's package has been
            // started. Catching it turns "not yet" into false, so waitFor keeps running the
            // looper, up to 10 s.
            Screens.waitFor(() -> {
                try {
                    // A list holds the request because the lambda cannot assign a local; only its
                    // first element is read.
                    sent.add(new SendMessageToWX.Req(WeChatDevice.lastRequest()));
                    return true;
                } catch (AssertionError notYet) {
                    return false;
                }
            });
            assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
            assertEquals("标题", sent.get(0).message.title);
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = errCode;
            // The response copies the request's transaction, as WeChat's answer to this share
            // would carry it.
            resp.transaction = sent.get(0).transaction;
            WeChatDevice.answer(resp);
        }
        // The four codes map in order to ok, cancel, and two errors with the same text.
        assertEquals(Arrays.asList("ok", "cancel", "error 分享失败", "error 分享失败"), heard);
    }
}
