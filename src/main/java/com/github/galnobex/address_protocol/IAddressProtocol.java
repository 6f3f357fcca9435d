package com.github.galnobex.address_protocol;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.router_service.EComponentChannel;
import com.github.galnobex.router_service.IRouterService;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 统一收货地址接口
 */
public interface IAddressProtocol extends IRouterService {

    /**
     * The cached province/city/area list (JSON) the region picker reads.
     */
    String getAddressTitle();

    /**
     * Opens the address manager to manage the user's addresses.
     */
    void openAddressManager(Context context, int requestCode);

    /**
     * Reads address data out of a returned Intent and hands the resulting item delegate to
     * observer.
     */
    void parseAddressIntent(Intent intent, Consumer<IRVItemDelegate> observer);

    /**
     * Clears whatever address state the implementation holds.
     */
    void reset();

    @EComponentChannel
    int getComponentChannel();

    /**
     * 异步函数
     */
    Observable<IRVItemDelegate> getAddressItem(@EAddressVMType int addressVMType);

    /**
     * 创建参数
     */
    ArrayMap<String, Object> getAddressParams(IRVItemDelegate itemDelegate);
}
