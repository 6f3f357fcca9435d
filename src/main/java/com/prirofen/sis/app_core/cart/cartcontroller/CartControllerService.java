/*
 * Declares the cart calls as Retrofit methods on one shopping-car resource, told apart by HTTP
 * verb and sub-path: GET reads, DELETE removes, PUT updates, POST /valuation prices a selection
 * and GET /total counts items. Each one takes the gateway prefix as a path value. Reads and delete
 * send parameters as a query string, while update and valuation send them as a request body. Every
 * reply is wrapped in DDCResponseEntity.
 */
package com.prirofen.sis.app_core.cart.cartcontroller;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.app_core.cart.entity.CartEntity;
import com.prirofen.sis.app_core.cart.entity.PriceEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface CartControllerService {

	/**
	 * The second_path value is inserted directly in front of "api", with no separator added by
	 * this template.
	 */
	@GET("{second_path}api/v1/shopping-car")
	Observable<DDCResponseEntity<CartEntity>> getCart(
			@Path("second_path") String second_path, @QueryMap Map<String, String> params);

	@DELETE("{second_path}api/v1/shopping-car")
	Observable<DDCResponseEntity> deleteCart(
			@Path("second_path") String second_path, @QueryMap Map<String, String> params);

	@PUT("{second_path}api/v1/shopping-car")
	Observable<DDCResponseEntity> updateCart(
			@Path("second_path") String second_path, @Body Map<String, String> params);

	@POST("{second_path}api/v1/shopping-car/valuation")
	Observable<DDCResponseEntity<PriceEntity>> valuateCart(
			@Path("second_path") String second_path, @Body Map<String, String[]> params);

	@GET("{second_path}/api/v1/shopping-car/total")
	Observable<DDCResponseEntity<Integer>> getCartTotal(
			@Path("second_path") String second_path, @QueryMap Map<String, String> params);
}
