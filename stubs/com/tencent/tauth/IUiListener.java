// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.IUiListener), which is not served here.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object value);

    void onError(UiError error);

    void onCancel();
}
