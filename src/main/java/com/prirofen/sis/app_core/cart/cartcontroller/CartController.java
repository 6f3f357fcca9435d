/*
 * Wraps the shopping-cart HTTP endpoints in one lazily created instance. Each request method
 * builds a parameter map, fills the URL prefix with the configured gateway path, and runs the call
 * on the IO scheduler. It then unwraps the reply through resolveResponse and getData and delivers
 * the result on the Android main thread. The Retrofit service is built in the private constructor
 * and kept in a static field, so getInstance must run before any request method is used.
 */
package com.prirofen.sis.app_core.cart.cartcontroller;

import android.support.v4.util.ArrayMap;

import com.prirofen.sis.app_core.cart.entity.CartEntity;
import com.prirofen.sis.app_core.cart.entity.PriceEntity;
import com.prirofen.sis.app_core.utils.UserManager;
import com.github.galnobex.net.retrofit.ABaseController;
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl;
import com.github.galnobex.utils.PropertyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CartController extends ABaseController {

	/**
	 * Read from configuration once, when the class loads, and handed to createService as the
	 * server root.
	 */
	private static final String baseUrl = PropertyUtils.getConfigValue("app_zuul_basic_url");

	/**
	 * Static but assigned only by the constructor, so it stays null until getInstance first builds
	 * the instance.
	 */
	public static CartControllerService cartControllerService;

	public static CartController instance;

	/**
	 * Substituted for the {second_path} segment of every service URL.
	 */
	private static final String gatewayPath = PropertyUtils.getConfigValue("app_gateway_path");

	private CartController() {
		cartControllerService = ApiConnectionSingleImpl.Companion.getInstance().createService(baseUrl, CartControllerService.class);
	}

	/**
	 * The outer null check skips locking once the instance exists. The inner check stops two
	 * threads that both saw null from each building one.
	 */
	public static CartController getInstance() {
		if (instance == null) {
			synchronized (CartController.class) {
				if (instance == null) {
					instance = new CartController();
				}
			}
		}
		return instance;
	}

	/**
	 * userId comes from UserManager, and the page numbers are sent as strings, so pageNum 2 and
	 * pageSize 20 become "2" and "20" in the query.
	 */
	public Observable<CartEntity> getCartPage(int pageNum, int pageSize) {
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("userId", UserManager.getInstance().getUserId());
		map.put("pageNum", pageNum + "");
		map.put("pageSize", pageSize + "");
		// subscribeOn places the network call on IO. observeOn comes after map, so only the
		// delivery to subscribers moves to the main thread.
		return cartControllerService.getCart(gatewayPath, map).subscribeOn(Schedulers.io())
				.flatMap(this::resolveResponse)
				.map(response -> response.getData())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 将商品从购物车删除
	 */
	public Observable removeGoods(List<String> goodsIds) {
		ArrayMap<String, String> map = new ArrayMap<>();
		// All ids travel as one comma-separated value, so ["a","b","c"] is sent as skuIds=a,b,c.
		map.put("skuIds", joinIds(goodsIds));
		return cartControllerService.deleteCart(gatewayPath, map).subscribeOn(Schedulers.io())
				.flatMap(this::resolveResponse)
				.map(response -> response.getData())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 改变购物车中商品数量
	 */
	public Observable changeGoodsCount(String goodsId, int num) {
		ArrayMap<String, String> map = new ArrayMap<>();
		map.put("skuId", goodsId);
		// The count is sent as the new absolute quantity, not as a step, which is why the item row
		// passes count + 1 or count - 1.
		map.put("count", num + "");
		return cartControllerService.updateCart(gatewayPath, map).subscribeOn(Schedulers.io())
				.flatMap(this::resolveResponse)
				.map(response -> response.getData())
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 获取结算界面参数
	 */
	public Observable<PriceEntity> getPrice(List<String> ids) {
		ArrayMap<String, String[]> map = new ArrayMap<>();
		// The value is a String[] rather than a joined string, so the body carries an array of
		// ids; a null list puts a null value in the map.
		map.put("goodsSkuIdlist", toStringArray(ids));
		return cartControllerService.valuateCart(gatewayPath, map).subscribeOn(Schedulers.io())
				.flatMap(this::resolveResponse)
				.map(response -> response.getData())
				.observeOn(AndroidSchedulers.mainThread());

	}

	/**
	 * 获取购物车商品总数
	 */
	public Observable<Integer> getCartTotal() {
		// The map stays empty, so this request carries no query parameters.
		ArrayMap<String, String> map = new ArrayMap<>();
		return cartControllerService.getCartTotal(gatewayPath, map).subscribeOn(Schedulers.io())
				.flatMap(this::resolveResponse)
				.map(response -> response.getData())
				.observeOn(AndroidSchedulers.mainThread());

	}

	/**
	 * Copies the list into an array of the same length and order; null gives null and an empty
	 * list gives a zero-length array.
	 */
	private String[] toStringArray(List<String> value) {
		if (value == null) {
			return null;
		}
		final String[] result = new String[value.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = value.get(i);
		}
		return result;
	}

	/**
	 * A null list gives the empty string rather than null, so the map always receives a String.
	 */
	private String joinIds(List<String> goodsIds) {
		if (goodsIds == null) {
			return "";
		}

		String ids = "";
		for (int i = 0; i < goodsIds.size(); i++) {
			ids += goodsIds.get(i);
			// The separator is added only between items, so "a" stays "a" and ["a","b"] becomes
			// "a,b" with no trailing comma.
			if (i < goodsIds.size() - 1) {
				ids += ",";
			}
		}

		return ids;
	}
}
