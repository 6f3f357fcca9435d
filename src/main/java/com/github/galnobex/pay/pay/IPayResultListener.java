/*
 * Receives the outcome of one payment, whether cancelled, failed, successful or pending, with
 * success and pending both carrying a PayResponse.
 */
package com.github.galnobex.pay.pay;

public interface IPayResultListener {

  /**
   * 取消支付
   */
  void onCancel();


  /**
   * 支付错误
   */
  void onFailure(PayException e);

  /**
   * 支付成功
   */
  void onSuccess(PayResponse response);


  /**
   * 支付结果待确定的
   */
  void onPending(PayResponse response);

}
