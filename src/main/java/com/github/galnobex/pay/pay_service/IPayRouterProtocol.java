/*
 * Router service that starts a payment from a PayRequest and takes back its outcome as a success
 * flag plus an error message.
 */
package com.github.galnobex.pay.pay_service;

import com.github.galnobex.pay.pay.PayRequest;
import com.github.galnobex.router_service.IRouterService;

public interface IPayRouterProtocol extends IRouterService{

  void pay(PayRequest request);


  void onPayResult(boolean success, String errorMessage);
}
