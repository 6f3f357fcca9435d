/*
 * Activity that receives WeChat pay callbacks. onCreate hands its launching intent to PayManager
 * with itself as handler, so the SDK calls onResp. onResp turns the pay error code into
 * PayManager's success, cancel or error result and then closes the activity.
 */
package com.github.galnobex.pay.wx;

import android.app.Activity;
import android.os.Bundle;

import com.github.galnobex.pay.PayManager;
import com.github.galnobex.utils.kt.LoggerKt;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayBaseActivity extends Activity implements IWXAPIEventHandler {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PayManager.handleIntent(getIntent(), this);
  }

  @Override
  public void onResp(BaseResp resp) {
    // Responses of any other type report nothing to PayManager, but they still reach finish below.
    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
      switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK: {
          PayManager.payResultSuccess();
          break;
        }
        case BaseResp.ErrCode.ERR_USER_CANCEL: {
          PayManager.payResultCancel();
          break;
        }

        default:
          // Every other code, including errors the SDK defines, is reported with its raw code and
          // message.
          PayManager.payResultError(resp.errCode, resp.errStr);
          break;
      }
    }
    finish();
    LoggerKt.d("--onResp--" + resp.errCode);
  }

  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  protected void onStart() {

    super.onStart();
    setVisible(true);
  }
}
