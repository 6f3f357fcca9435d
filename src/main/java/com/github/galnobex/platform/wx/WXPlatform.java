/*
 * WeChat login and sharing through the open SDK, held in one lazily created singleton. init
 * creates and registers the IWXAPI handle, which every other method relies on; login and the share
 * methods throw if it is missing. login sends an authorization request carrying a random state.
 * The reply's code and state are then passed to loginSuccess, which checks the state, exchanges
 * the code for a session token through WXController and fetches the user profile. The shares send
 * a SendMessageToWX request after storing shareListener, and all outcomes reach the listeners
 * through BasePlatform's notify methods.
 */
package com.github.galnobex.platform.wx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.github.galnobex.platform.BasePlatform;
import com.github.galnobex.platform.IPlatformListener;
import com.github.galnobex.platform.IPlatformShareListener;
import com.github.galnobex.platform.PlatformException;
import com.github.galnobex.platform.PlatformResultModel;
import com.github.galnobex.platform.PlatformType;
import com.github.galnobex.platform.wx.model.WXSessionModel;
import com.github.galnobex.platform.wx.model.WXUserModel;
import com.github.galnobex.platform.wx.net.WXController;
import com.github.galnobex.utils.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.concurrent.locks.ReentrantLock;


public class WXPlatform extends BasePlatform {

  /**
   * Thumbnail bound in sharePic, used as THUMB_SIZE + THUMB_SIZE / 3 = 150 + 50 = 200 pixels per
   * scale step.
   */
  private static final int THUMB_SIZE = 150;
  /**
   * Held around the null check and creation in getInstance, so concurrent first callers get the
   * same instance.
   */
  private static final ReentrantLock LOCK = new ReentrantLock();
  /**
   * Source of the random bits for each login state.
   */
  private static final SecureRandom RANDOM = new SecureRandom();

  private static WXPlatform sInstance;

  /**
   * Null until init and again after release.
   */
  IWXAPI wxapi;
  private String appId;
  private String appSecret;
  /**
   * State of the pending authorization request. login or sendMessage sets it, loginSuccess
   * consumes it once, and logout clears it.
   */
  private String loginState;
  /**
   * Fallback thumbnail location that share downloads when thumbPath yields no bitmap.
   */
  String defaultShareIconPath;

  /**
   * @param icon 分享使用的默认图
   */
  public void initDefaultShareIconPath(String icon) {
    this.defaultShareIconPath = icon;
  }

  private WXPlatform() {
  }

  public static WXPlatform getInstance() {
    try {
      LOCK.lock();
      if (sInstance == null) {
        sInstance = new WXPlatform();
      }
    } finally {
      LOCK.unlock();
    }
    return sInstance;
  }


  /**
   * @param appId 微信公众平台appId
   * @param appSecret secret
   * @param context 使用application的context
   */
  public void init(String appId, String appSecret, Context context) {
    this.appId = appId;
    this.appSecret = appSecret;
    wxapi = WXAPIFactory.createWXAPI(context, appId, true);
    wxapi.registerApp(appId);

  }

  /**
   * 腾讯微信登录
   */
  public void login(IPlatformListener callback) {
    if (wxapi == null) {
      throw new NullPointerException("wxapi is null,call Platform.init in Applicatio");
    }
    this.listener = callback;
    if (!wxapi.isWXAppInstalled()) {
      notifyAuthError(new PlatformException(PlatformException.CODE_NOT_INSTALL_CLIENT,"请安装微信客户端！"));
      return;
    }
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    // 130 random bits written in base 32 give at most 26 characters (130 / 5).
    loginState = new BigInteger(130, RANDOM).toString(32);
    req.state = loginState;
    wxapi.sendReq(req);


  }

  /**
   * Returns false instead of throwing when init has not run or release has cleared the handle.
   */
  public boolean checkClientInstall(Context context) {
    return wxapi != null && wxapi.isWXAppInstalled();
  }


  /**
   * 分享单张图片
   */
  public void sharePic(int scene, byte[] bitmapByte, IPlatformShareListener platformShareListener) {
    if (wxapi == null) {
      throw new NullPointerException("wxapi is null,call Platform.init in Applicatio");
    }
    this.shareListener = platformShareListener;
    if (!wxapi.isWXAppInstalled()) {
      notifyShareError(new PlatformException(PlatformException.CODE_NOT_INSTALL_CLIENT,"请安装微信客户端！"));

      return;
    }
    WXImageObject imgObj = new WXImageObject(bitmapByte);
    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imgObj;

    // The bytes are decoded only to build the thumbnail; the full array is still sent as the image
    // itself.
    Bitmap bmp = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
    if (bmp == null) {
      notifyShareError(new PlatformException(PlatformException.CODE_SHARE_ERROR_IMG,"分享的图片无效"));
      return;
    }

    int scale;
    // Each side is divided by 200 and the larger quotient wins, e.g. 1000x600 gives max(5, 3) = 5
    // and a 200x120 thumbnail.
    scale = Math.max(bmp.getWidth() / (THUMB_SIZE + THUMB_SIZE / 3),
        bmp.getHeight() / (THUMB_SIZE + THUMB_SIZE / 3));
    // images smaller than the thumbnail size are not scaled
    if (scale < 1) {
      scale = 1;
    }
    // Both sides are divided by the same integer scale, so the aspect ratio stays close to the
    // original.
    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / scale, bmp.getHeight() / scale, true);
    // The full bitmap is recycled once the thumbnail exists, unless the thumbnail is the same bitmap.
    if (thumbBmp != bmp) {
      bmp.recycle();
    }
    msg.thumbData = BitmapUtils.bitmapToByteArray(thumbBmp, true);
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = buildTransaction("img");
    req.message = msg;
    req.scene =
        scene == 0 ? SendMessageToWX.Req.WXSceneSession
            : SendMessageToWX.Req.WXSceneTimeline;
    wxapi.sendReq(req);
  }

  /**
   * 分享URL
   *
   * @param pathUrl 上传图片到服务器，的到一个url路径
   */
  public void share(String title, String pathUrl, String desc, String thumbPath, int scene,
      IPlatformShareListener platformShareListener) {
    if (wxapi == null) {
      throw new NullPointerException("wxapi is null,call Platform.init in Applicatio");
    }
    this.shareListener = platformShareListener;
    if (!wxapi.isWXAppInstalled()) {
      notifyShareError(new PlatformException(PlatformException.CODE_NOT_INSTALL_CLIENT,"请安装微信客户端！"));
      return;
    }
    // The title and the page URL are both required; desc and thumbPath are passed on as given.
    if (TextUtils.isEmpty(pathUrl) || TextUtils.isEmpty(title)) {
      notifyShareError(new PlatformException(PlatformException.CODE_NOT_INSTALL_CLIENT,"分享参数有误！"));
      return;
    }
    new AsyncTask<String, Void, Bitmap>() {
      @Override protected Bitmap doInBackground(String... params) {
        // The parameter order here matches the order of the arguments to executeOnExecutor below.
        String title = params[0];
        String pathUrl = params[1];
        String desc = params[2];
        String thumbPath = params[3];
        Bitmap thumb = null;
        try {
          thumb = BitmapHelper.loadBitmapFromServer(thumbPath);
          // The default icon replaces the given thumbnail when the download fails.
          if (thumb == null && !TextUtils.isEmpty(defaultShareIconPath)) {
            try {
              thumb = BitmapHelper.loadBitmapFromServer(defaultShareIconPath);
            } catch (IOException e) {
            }
          }
          // If the first download returned null and no default is set, null is returned and
          // onPostExecute reports the error.
          return thumb;
        } catch (IOException e) {
          // The first download threw. The default icon is tried if one is set; otherwise thumb
          // stays null for the final return.
          if (!TextUtils.isEmpty(defaultShareIconPath)) {
            try {
              thumb = BitmapHelper.loadBitmapFromServer(defaultShareIconPath);
            } catch (IOException ee) {
              // An error here is reported by onPostExecute, because null is returned.
              return null;
            }
          }
        }
        return thumb;
      }

      @Override protected void onPostExecute(Bitmap thumb) {
        super.onPostExecute(thumb);
        // A null thumb from any path in doInBackground ends the share with an image error to the
        // stored shareListener.
        if (thumb == null) {
          notifyShareError(new PlatformException(PlatformException.CODE_SHARE_ERROR_IMG,"分享缩略图有误！"));
          return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        // The outer method's pathUrl, title and desc are used here, which hold the same values as
        // the task parameters.
        webPage.webpageUrl = pathUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = BitmapUtils.bitmapToByteArray(thumb, true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene =
            scene == 0 ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
      }
    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, title, pathUrl, desc, thumbPath);
  }

  /**
   * The type prefix followed by the millisecond clock; a null type gives just the digits.
   */
  final String buildTransaction(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis())
        : type + System.currentTimeMillis();
  }


  private void getSessionToken(String code) {
    // The code is exchanged using the appId and appSecret saved by init. Results are observed on
    // the main thread, so the listener callbacks run there.
    WXController.getAccessToken(appId, appSecret, code).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WXSessionModel>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(WXSessionModel session) {
        // A reply missing either openid or token counts as a token failure and does not continue
        // to the profile request.
        if (TextUtils.isEmpty(session.openid) || TextUtils.isEmpty(session.access_token)) {
          loginError(PlatformException.CODE_LOGIN_ERROR_TOKEN,"登录失败");
          return;
        }
        getUserInfo(session.openid, session.access_token);
      }

      @Override
      public void onError(Throwable e) {
        loginError(PlatformException.CODE_LOGIN_ERROR_TOKEN,e.getMessage());
      }

      @Override
      public void onComplete() {

      }

    });
  }


  /**
   * 登录成功通过code获取用户信息
   *
   * @param code 换取访问token用的标识
   * @param state state
   */
  public void loginSuccess(String code, String state) {
    // The state is cleared before the comparison, so a repeated reply fails the second time. A
    // reply with no pending login fails as well.
    String expectedState = loginState;
    loginState = null;
    if (expectedState == null || !expectedState.equals(state)) {
      loginError(PlatformException.CODE_LOGIN_ERROR_TOKEN, "登录失败");
      return;
    }
    getSessionToken(code);
  }



  final void getUserInfo(String openid, String access_token) {
    // WXController takes the token first and the openid second, the reverse of this method's
    // parameters.
    WXController.getUserInfo(access_token, openid).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WXUserModel>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(WXUserModel user) {
        // A reply without openid (an errcode reply) is reported as a user-info error.
        if (TextUtils.isEmpty(user.openid)) {
          // Failures at this step are reported with the user-info code, while the token step uses
          // the token code.
          notifyAuthError(new PlatformException(PlatformException.CODE_LOGIN_ERROR_USERINFO, user.errmsg));
          return;
        }
        // The token from the earlier step is carried into the result together with the profile
        // fields.
        PlatformResultModel model = new PlatformResultModel();
        model.platformType = PlatformType.WX;
        model.openId = user.openid;
        model.accessToken = access_token;
        model.nickname = user.nickname;
        model.avatarUrl = user.headimgurl;
        // The user center reads extra1 as the union id and extra2 as the country code.
        model.extra1 = user.unionid;
        model.extra2 = user.country;
        notifySuccess(model);
      }

      @Override
      public void onError(Throwable e) {
        notifyAuthError(new PlatformException(PlatformException.CODE_LOGIN_ERROR_USERINFO, e.getMessage()));
      }

      @Override
      public void onComplete() {

      }
    });
  }

  /**
   * Wraps the code and message in a PlatformException for the login listener. getSessionToken and
   * loginSuccess use it too.
   */
  public void loginError(int errorCode, String errorMessage) {
    notifyAuthError(new PlatformException(errorCode, errorMessage));
  }

  public void loginCancel() {
    notifyAuthCancel();
  }

  /**
   * shareSuccess, shareError and shareCancel report to whichever shareListener the latest sharePic
   * or share call stored.
   */
  public void shareSuccess() {
    notifyShareSuccess();
  }

  /**
   * 分享失败
   */
  public void shareError(int errorCode, String errorMessage) {
    notifyShareError(new PlatformException(errorCode, errorMessage));
  }

  /**
   * 取消分享
   */
  public void shareCancel() {
    notifyShareCancel();
  }

  /**
   * Replaces the login callback without sending a request, e.g. before sendMessage, which does not
   * set one.
   */
  public void setListener(IPlatformListener listener) {
    this.listener = listener;
  }

  /**
   * 以指定 scope 和 state 发起授权请求；state 留作 loginSuccess 校验。
   */
  public void sendMessage(String scope, String state) {
    // Unlike login, this does not check the handle or the client install and does not set the
    // listener, so init and setListener must come first.
    SendAuth.Req req = new SendAuth.Req();
    req.scope = scope;
    req.state = state;
    loginState = state;
    wxapi.sendReq(req);
  }

  /**
   * 退出登录：丢弃待校验的 state 和回调。
   */
  public void logout() {
    // Any authorization reply that arrives later fails the state check in loginSuccess.
    loginState = null;
    listener = null;
  }

  /**
   * Drops both listeners, then unregisters and detaches the SDK handle. After that, login and the
   * shares throw until init runs again, and checkClientInstall returns false.
   */
  public void release() {
    logout();
    shareListener = null;
    if (wxapi != null) {
      wxapi.unregisterApp();
      wxapi.detach();
      wxapi = null;
    }
  }

  /**
   * Passes a received intent to the SDK, which calls back the given handler's onResp or onReq. It
   * needs the handle that init created.
   */
  public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
    wxapi.handleIntent(intent, handler);
  }
}
