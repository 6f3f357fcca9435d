/*
 * Base for request controllers. resolveResponse turns a parsed response into an RxJava Observable
 * that either emits the response or signals an error.
 */
package com.github.galnobex.net.retrofit;

import com.github.galnobex.net.exception.NetCustomerException;

import io.reactivex.Observable;

/**
 * 描述: 网络请求委托器基类
 */
public abstract class ABaseController {

    /**
     * 预处理返回数据，并过滤请求异常
     *
     * @param responseEntity http响应通用结果
     */
    public <T extends BaseResponseEntity> Observable<T> resolveResponse(T responseEntity) {
        // A null response yields a NullPointerException error, and an unsuccessful one yields a
        // NetCustomerException with its code and message. Only a successful response is emitted
        // once, then the stream completes.
        if (responseEntity == null) {
            return Observable.error(new NullPointerException());
        } else if (!responseEntity.isSuccess()) {
            return Observable.error(new NetCustomerException(responseEntity.getCode(), responseEntity.getMessage()));
        } else {
            return Observable.just(responseEntity);
        }
    }

}
