/*
 * Turns a stream of Retrofit responses into callbacks. onNext splits a delivered body by its
 * success flag and then its code. onError splits a thrown error by type: NetCustomerException,
 * HTTP errors and I/O failures count as expected, and anything else as unexpected. Code 1012
 * reaches onSubmitAuthFailed whether it arrives in a body or inside a NetCustomerException. Only
 * onSubmitSuccess must be implemented; the other outcomes just log through Logger.kt.
 */
package com.github.galnobex.net.retrofit;

import com.github.galnobex.net.exception.NetCustomerException;
import com.github.galnobex.utils.kt.LoggerKt;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Sorts a response into success, expired login (code 1012), a failed body, an expected failure
 * (server or network) or an unexpected one. The defaults only log; callers override what they show.
 */
public abstract class SimpleResponseSubscriber<T> implements Observer<BaseResponseEntity<T>> {
    private static final int CODE_AUTH_FAILED = 1012;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponseEntity<T> result) {
        // The success flag is checked before the code, so a body flagged successful goes to
        // onSubmitSuccess whatever its code is.
        if (result.isSuccess()) {
            onSubmitSuccess(result);
        } else if (result.getCode() == CODE_AUTH_FAILED) {
            onSubmitAuthFailed();
        } else {
            onSubmitFailed(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The 1012 test must come before the type test; swapped, an expired login raised as
        // NetCustomerException would land in onSubmitExpectedFailed.
        if (e instanceof NetCustomerException && ((NetCustomerException) e).getResultCode() == CODE_AUTH_FAILED) {
            onSubmitAuthFailed();
        } else if (e instanceof NetCustomerException || e instanceof HttpException || e instanceof IOException) {
            onSubmitExpectedFailed(e);
        } else {
            onSubmitUnexpectedFailed(e);
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSubmitSuccess(BaseResponseEntity<T> result);

    public void onSubmitAuthFailed() {
        LoggerKt.w("request failed: login expired");
    }

    public void onSubmitFailed(BaseResponseEntity<T> result) {
        LoggerKt.w("request failed: [" + result.getCode() + "] " + result.getMessage());
    }

    public void onSubmitExpectedFailed(Throwable e) {
        LoggerKt.w("request failed: " + e);
    }

    public void onSubmitUnexpectedFailed(Throwable e) {
        LoggerKt.e("request failed unexpectedly", e);
    }
}
