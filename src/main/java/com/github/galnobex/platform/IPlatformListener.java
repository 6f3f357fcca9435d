/*
 * Login callback for a platform: cancel, error with a PlatformException, or success with the
 * result model.
 */
package com.github.galnobex.platform;

public interface IPlatformListener {

  /**
   * 取消登陆
   */
  void onCancel();


  /**
   * 登录错误
   */
  void onError(PlatformException e);

  /**
   * 登陆成功
   */
  void onSuccess(PlatformResultModel platformResultModel);

}
