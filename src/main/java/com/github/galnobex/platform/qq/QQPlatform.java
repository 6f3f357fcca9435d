/*
 * Handles QQ login and image sharing through the Tencent SDK, reporting through BasePlatform. For
 * login, LoginListener reads the token JSON and stores openid and token on tencent. fetchUserInfo
 * then asks for the profile, and createUserInfoListener builds a PlatformResultModel for
 * notifySuccess. For sharing, ShareImageTask writes the image bytes to a file off the main thread
 * and then shares that file path; the share listener deletes the file whatever the outcome. Codes
 * -201 to -204 mark local failures at each login step.
 */
package com.github.galnobex.platform.qq;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.github.galnobex.platform.BasePlatform;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformResultModel;
import com.github.galnobex.platform.PlatformType;
import com.github.galnobex.platform.R;
import com.github.galnobex.utils.FileUtils;
import com.github.galnobex.utils.LogUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class QQPlatform extends BasePlatform {
    private static final ReentrantLock lock = new ReentrantLock();
    private static QQPlatform instance;

    /**
     * Must be set before login or sharing; every SDK call here goes through it.
     */
    Tencent tencent;

    private QQPlatform() {
    }

    /**
     * Each outcome deletes the temporary image first and then notifies, so the file is gone
     * whether sharing succeeds, fails or is cancelled.
     */
    IUiListener createShareListener(final String imagePath) {
        return new IUiListener() {
            @Override
            public void onComplete(Object object) {
                FileUtils.deleteFile(imagePath);
                notifyShareSuccess();
            }

            @Override
            public void onError(UiError uiError) {
                FileUtils.deleteFile(imagePath);
                notifyShareError(new PlatformException(uiError.errorCode, uiError.errorMessage));
            }

            @Override
            public void onCancel() {
                FileUtils.deleteFile(imagePath);
                notifyShareCancel();
            }
        };
    }

    /**
     * Relies on the token LoginListener stored on tencent; openId and accessToken are passed along
     * only to fill the result model.
     */
    final void fetchUserInfo(final Context context, final String openId, final String accessToken) {//获取用户信息
        UserInfo info = new UserInfo(context, tencent.getQQToken());
        info.getUserInfo(createUserInfoListener(openId, accessToken));
    }

    private IUiListener createUserInfoListener(final String openId, final String accessToken) {
        return new IUiListener() {
            @Override
            public void onComplete(Object value) {
                LogUtils.debug("qq getUserInfo success");
                if (value == null) {
                    notifyAuthError(new PlatformException(-203, "获取授权用户数据失败"));
                    return;
                }
                try {
                    JSONObject json = (JSONObject) value;
                    // optInt yields 0 when ret is absent, so a reply without ret is treated as
                    // success.
                    int ret = json.optInt("ret");
                    if (ret != 0) {
                        notifyAuthError(new PlatformException(ret, json.optString("msg")));
                        return;
                    }
                    LogUtils.debug("json=" + json);
                    String headImgUrl = json.optString("figureurl_qq_2");  //QQ头像URL
                    String nickName = json.optString("nickname");              //昵称

                    // With no listener nothing is built or reported, and listeners are not
                    // cleared.
                    if (listener != null) {
                        PlatformResultModel model = new PlatformResultModel();
                        model.platformType = PlatformType.QQ;
                        model.openId = openId;
                        model.accessToken = accessToken;
                        model.avatarUrl = headImgUrl;
                        model.nickname = nickName;
                        notifySuccess(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also covers a reply that is not a JSONObject, since the cast above throws.
                    notifyAuthError(new PlatformException(-204, "解析授权用户数据失败"));
                }
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.debug("qq getUserInfo error");
                // The detail text is dropped again by notifyAuthError, which keeps only the
                // message and uses code 0.
                notifyAuthError(new PlatformException(uiError.errorCode, uiError.errorMessage, uiError.errorDetail));
            }

            @Override
            public void onCancel() {
                LogUtils.debug("qq getUserInfo cancel");
                notifyAuthCancel();
            }
        };
    }

    /**
     * platform, activity and savePath must be set before execute. The first byte array is saved on
     * a worker thread, and onPostExecute shares it on the main thread.
     */
    static class ShareImageTask extends AsyncTask<byte[], Void, String> {
        QQPlatform platform;
        Activity activity;
        String savePath;

        @Override
        protected String doInBackground(byte[]... params) {
            return saveImage(params);
        }

        @Override
        protected void onPostExecute(String result) {
            shareToQQ(result);
        }

        protected String saveImage(byte[]... params) {//保存图片
            // Names differ by the millisecond clock, e.g. 1234 gives the file name
            // rabbit_sahre_1234 joined to savePath; two saves in the same millisecond reuse one
            // path.
            String localImageName = ("rabbit_sahre_" + System.currentTimeMillis());//图片名称
            String path = FileUtils.joinPath(savePath, localImageName);
            // Only params[0] is written; an empty argument array throws here.
            FileUtils.writeBytesToFile(params[0], path);
            return path;
        }

        protected void shareToQQ(String imageLocalUrl) {
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", imageLocalUrl);
            params.putString("appName", activity.getResources().getString(R.string.app_name));
            params.putInt("req_type", 5);
            // The listener gets the same path so it can delete the file once QQ reports back.
            platform.tencent.shareToQQ(activity, params, platform.createShareListener(imageLocalUrl));
        }
    }

    /**
     * context and platform must be set before the SDK calls back; context is handed on to
     * fetchUserInfo.
     */
    static class LoginListener implements IUiListener {
        Context context;
        QQPlatform platform;

        @Override
        public void onComplete(Object value) {
            LogUtils.debug("qq login success");
            if (value == null) {
                platform.notifyAuthError(new PlatformException(-201, "获取登录授权数据失败"));
                return;
            }
            try {
                JSONObject json = (JSONObject) value;
                // getInt throws when ret is missing, unlike the user-info reply, so a reply
                // without ret lands in the -202 branch.
                int ret = json.getInt("ret");
                LogUtils.debug("ret=" + ret);
                // A non-zero ret is reported as an auth error carrying ret as its code.
                if (ret == 0) {
                    String openID = json.getString("openid");
                    String accessToken = json.getString("access_token");
                    String expires = json.getString("expires_in");
                    // openid and token go onto tencent before fetchUserInfo because UserInfo is
                    // built from tencent.getQQToken().
                    platform.tencent.setOpenId(openID);
                    platform.tencent.setAccessToken(accessToken, expires);
                    platform.fetchUserInfo(context, openID, accessToken);
                } else {
                    // notifyAuthError rewraps with code 0, so the listener receives the message
                    // but not ret.
                    platform.notifyAuthError(new PlatformException(ret, "获取登录授权数据失败"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                platform.notifyAuthError(new PlatformException(-202, "解析登录授权数据失败"));
            }
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.debug("qq login error");
            platform.notifyAuthError(new PlatformException(uiError.errorCode, uiError.errorMessage, uiError.errorDetail));
        }

        @Override
        public void onCancel() {
            LogUtils.debug("qq login cancel");
            platform.notifyAuthCancel();
        }
    }
}
