package com.github.galnobex.platform.qq;

import android.content.Context;

import com.github.galnobex.platform.BasePlatform;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformResultModel;
import com.github.galnobex.platform.PlatformType;
import com.github.galnobex.utils.FileUtils;
import com.github.galnobex.utils.LogUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * QQ login and share built on the Tencent SDK; the instance is a single shared one.
 */
public class QQPlatform extends BasePlatform {
    private static final ReentrantLock lock = new ReentrantLock();
    private static QQPlatform instance;

    /**
     * Must be set before share or user-info calls; both read it without a null check.
     */
    Tencent tencent;

    private QQPlatform() {
    }

    /**
     * Each outcome removes the temporary image file before reporting, so no branch leaves it on
     * disk.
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
     * Needs the token already stored on tencent, as the login listener does before calling this.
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
                // Code -203 means the SDK returned no data at all.
                if (value == null) {
                    notifyAuthError(new PlatformException(-203, "获取授权用户数据失败"));
                    return;
                }
                try {
                    JSONObject json = (JSONObject) value;
                    // A missing ret counts as 0, so only an explicit non-zero value is treated as
                    // an error.
                    int ret = json.optInt("ret");
                    if (ret != 0) {
                        notifyAuthError(new PlatformException(ret, json.optString("msg")));
                        return;
                    }
                    LogUtils.debug("json=" + json);
                    String headImgUrl = json.optString("figureurl_qq_2");  //QQ头像URL
                    String nickName = json.optString("nickname");              //昵称

                    // Skipped if the listener was already cleared; then nothing is reported.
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
                    // Code -204 covers a result that is not a JSONObject.
                    e.printStackTrace();
                    notifyAuthError(new PlatformException(-204, "解析授权用户数据失败"));
                }
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.debug("qq getUserInfo error");
                notifyAuthError(new PlatformException(uiError.errorCode, uiError.errorMessage, uiError.errorDetail));
            }

            @Override
            public void onCancel() {
                LogUtils.debug("qq getUserInfo cancel");
                notifyAuthCancel();
            }
        };
    }
}
