/*
 * Wraps an RxJava Observer in an atomic Disposable reference so one subclass implements only
 * handleData and handleError, with optional subscribe and complete hooks. The reference holds the
 * upstream Disposable until a terminal event or dispose() replaces it with DISPOSED, after which
 * further events are ignored. Exceptions thrown by the hooks are turned into onError or passed to
 * RxJavaPlugins, and errors reach handleError only after the global error delegate converts them
 * to a message and a code.
 */
package com.github.galnobex.basic.base;

import com.github.galnobex.basic.base.exception.ErrorDelegateController;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ARequestObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    protected ARequestObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first upstream; a second subscription is disposed and reported
        // by DisposableHelper.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                // The hook receives this observer, so disposing it also marks the observer
                // disposed.
                handleSubscribe(this);
            } catch (Throwable ex) {
                // Fatal errors are rethrown before the failure is handled.
                Exceptions.throwIfFatal(ex);
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                handleData(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marking DISPOSED first makes any later onNext or onError ignored, even if
            // handleComplete throws.
            lazySet(DisposableHelper.DISPOSED);
            try {
                handleComplete();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                handleOnErrorUnSafely(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the handler's failure are reported together.
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            // Errors arriving after termination or disposal go to the global RxJavaPlugins
            // handler.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    private void handleOnErrorUnSafely(Throwable e) throws Exception {
        // The delegate converts the Throwable into an object with a message and code, which is
        // forwarded to handleError.
        ErrorDelegateController.Companion.getInstance().getDelegate()
                .errorTransform(dto -> handleError(dto.getMessage(), dto.getCode())).accept(e);
    }

    protected void handleSubscribe(Disposable d) {

    }

    protected abstract void handleData(T data);

    protected abstract void handleError(String errorMessage, int errorCode);

    protected void handleComplete() {

    }
}
