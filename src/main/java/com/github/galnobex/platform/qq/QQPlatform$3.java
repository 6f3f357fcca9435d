package com.github.galnobex.platform.qq;

import android.content.Context;

import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.utils.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Login listener: stores the token on tencent and then fetches the user profile.
 */
class QQPlatform$3 implements IUiListener {
   Context context;
   QQPlatform platform;

   @Override
   public void onComplete(Object value) {
      LogUtils.debug("qq login success");
      if (value == null) {
         // Code -201 means the SDK returned no login data.
         platform.notifyAuthError(new PlatformException(-201, "获取登录授权数据失败"));
         return;
      }
      try {
         JSONObject json = (JSONObject) value;
         // getInt throws when ret is missing, which is then reported as -202.
         int ret = json.getInt("ret");
         LogUtils.debug("ret=" + ret);
         // A non-zero ret is reported as an auth error carrying ret as its code.
         if (ret == 0) {
            String openID = json.getString("openid");
            String accessToken = json.getString("access_token");
            String expires = json.getString("expires_in");
            platform.tencent.setOpenId(openID);
            // Must run before fetchUserInfo, which builds its request from tencent's token.
            platform.tencent.setAccessToken(accessToken, expires);
            platform.fetchUserInfo(context, openID, accessToken);
         } else {
            platform.notifyAuthError(new PlatformException(ret, "获取登录授权数据失败"));
         }
      } catch (Exception e) {
         e.printStackTrace();
         // Covers missing openid, access_token or expires_in, and a value that is not a
         // JSONObject.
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
