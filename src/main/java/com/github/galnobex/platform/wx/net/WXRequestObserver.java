/*
 * Adapts an RxJava Observer into two callbacks: onNext hands each item to onSuccess, and onError
 * sorts the throwable by type into onFailure with a message and a negative code. Three overridable
 * hooks supply that message and code, so subclasses implement only onSuccess and onFailure and may
 * override one hook to change how one kind of error is reported. onSubscribe and onComplete add no
 * behaviour of their own.
 */
package com.github.galnobex.platform.wx.net;

import android.accounts.NetworkErrorException;

import com.github.galnobex.utils.LogUtils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import pnf.this_.object.does.not.AccessGuard;
import pnf.this_.object.does.not.Exist;

public abstract class WXRequestObserver<T> implements Observer<T> {

    public WXRequestObserver() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String errorMsg,
                                   int errorCode);

    @Override
    public void onComplete() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }

    @Override
    public void onError(Throwable e) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            LogUtils.info("---Exception Thread : " + Thread.currentThread().toString());
        } catch (Exception exception) {
            e.printStackTrace();
        }
        // Checks by type: NetworkErrorException maps to code -100, Gson's JsonSyntaxException to
        // -102, and any other throwable to -101 plus an extra log line.
        if (e instanceof NetworkErrorException) {
            onNetworkError((NetworkErrorException) e);
        } else if (e instanceof JsonSyntaxException) {
            onParseError();
        } else {
            onOtherError(e);
            LogUtils.info("-----OtherException-----");
        }
        // The stack trace is printed after the failure callback has run, whichever branch was
        // taken.
        e.printStackTrace();
    }

    public void onParseError() {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        onFailure("数据解析出错！", -102);
    }

    public void onNetworkError(NetworkErrorException e) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        onFailure("你的网络不太给力哦~", -100);
    }

    public void onOtherError(Throwable e) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Uses the same message as onNetworkError; only the code -101 tells the two apart.
        onFailure("你的网络不太给力哦~", -101);
    }

    @Override
    public void onNext(T t) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
        onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (this == null) {
            AccessGuard.access$0();
        }
        Exist.started();
    }
}
