/*
 * Share callback for a platform: success, cancel, or error with a PlatformException.
 */
package com.github.galnobex.platform;

public interface IPlatformShareListener {


  /**
   * 分享成功
   */
  void onSuccess();

  /**
   * 分享错误
   */
  void onError(PlatformException e);

  /**
   * 取消分享
   */
  void onCancel();
}
