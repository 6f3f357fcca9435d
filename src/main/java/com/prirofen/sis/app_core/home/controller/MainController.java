/*
 * Wraps the app's remote calls for home, catalogue, cart settlement, orders, payment, comments,
 * shop and upgrade checks as RxJava Observables. A lazily created singleton builds three service
 * proxies through ApiConnectionSingleImpl, each bound to a base URL read from configuration. Most
 * methods collect request fields into a map, adding the current user id from UserManager at call
 * time, and pass a configured path segment as the first argument. Each chain subscribes on the IO
 * scheduler. Some pass the envelope through the inherited resolveResponse and then unwrap getData,
 * while others hand the raw envelope to the caller, and most deliver results on the Android main
 * thread.
 */
package com.prirofen.sis.app_core.home.controller;

import android.support.v4.util.ArrayMap;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.app_core.cart.entity.CartBrandEntity;
import com.prirofen.sis.app_core.cart.entity.TlementEntity;
import com.prirofen.sis.app_core.home.entity.ActivityDataEntity;
import com.prirofen.sis.app_core.home.entity.AppVersionConfigEntity;
import com.prirofen.sis.app_core.home.entity.AppVersionConfigEntity2;
import com.prirofen.sis.app_core.home.entity.BrandEntity;
import com.prirofen.sis.app_core.home.entity.CategoryEntity;
import com.prirofen.sis.app_core.home.entity.CommentDataEntity;
import com.prirofen.sis.app_core.home.entity.HasGitEntity;
import com.prirofen.sis.app_core.home.entity.HomeGoodsBrandDataEntity;
import com.prirofen.sis.app_core.home.entity.HomeGoodsDataEntity;
import com.prirofen.sis.app_core.home.entity.HomeProductDataEntity;
import com.prirofen.sis.app_core.home.entity.InviteActivityInfoEntity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.entity.ShareEntity;
import com.prirofen.sis.app_core.home.entity.ShopEntity;
import com.prirofen.sis.app_core.home.service.CommentService;
import com.prirofen.sis.app_core.home.service.MainControllerService;
import com.prirofen.sis.app_core.home.service.UpgradeService;
import com.prirofen.sis.app_core.order.entity.AddressDTO;
import com.prirofen.sis.app_core.order.entity.DiscountDTO;
import com.prirofen.sis.app_core.order.entity.OrderBodyDTO;
import com.prirofen.sis.app_core.order.entity.OrderConfirmBody;
import com.github.galnobex.core.order.data.OrderCreateEntity;
import com.prirofen.sis.app_core.order.entity.OrderProductDTO;
import com.prirofen.sis.app_core.order.entity.PayInfoEntity;
import com.prirofen.sis.app_core.order.entity.RequestPayInfoBodyDTO;
import com.prirofen.sis.app_core.store.entity.AgreementEntity;
import com.prirofen.sis.app_core.utils.UserManager;
import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.net.retrofit.ABaseController;
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl;
import com.github.galnobex.net.retrofit.BaseResponseEntity;
import com.github.galnobex.pay.pay.PayType;
import com.github.galnobex.utils.PropertyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MainController extends ABaseController {

    /**
     * These values are read once, when the class loads. The first four URL values are base URLs,
     * and the path values are sent with each request rather than baked into a service.
     */
    private static final String zuulBasicUrl = PropertyUtils.getConfigValue("app_zuul_basic_url");
    private static final String gatewayPath = PropertyUtils.getConfigValue("app_gateway_path");
    private static final String coreBasicUrl = PropertyUtils.getConfigValue("app_core_basic_url");
    private static final String coreCommentUrl = PropertyUtils.getConfigValue("app_core_basic_comment_url");
    private static final String modelCommentUrl = PropertyUtils.getConfigValue("app_core_model_comment_url");
    private static final String ucSecondPath = PropertyUtils.getConfigValue("uc_second_path");
    private static final String orderSecondPath = PropertyUtils.getConfigValue("order_second_path");

    /**
     * The service proxies are static, but they are only assigned in the private constructor. They
     * are therefore null until getInstance has run at least once, which every public method
     * already needs.
     */
    private static MainControllerService mainService;
    private static CommentService commentService;
    private static UpgradeService upgradeService;

    private static MainController instance;

    /**
     * Each proxy is bound to its own base URL: main calls use the core URL, comment calls use the
     * comment URL and upgrade calls use the zuul URL. The model comment URL is not used here; it
     * is passed to the comment calls on each request.
     */
    private MainController() {
        super();
        mainService = ApiConnectionSingleImpl.Companion.getInstance().createService(coreBasicUrl, MainControllerService.class);
        commentService = ApiConnectionSingleImpl.Companion.getInstance().createService(coreCommentUrl, CommentService.class);
        upgradeService = ApiConnectionSingleImpl.Companion.getInstance().createService(zuulBasicUrl, UpgradeService.class);
    }

    /**
     * Uses double-checked locking. The outer check skips the lock once the instance exists. The
     * inner check stops a second thread that waited on the lock from building another instance,
     * which would also reassign the shared static services.
     */
    public static MainController getInstance() {
        if (instance == null) {
            synchronized (MainController.class) {
                if (instance == null) {
                    instance = new MainController();
                }
            }
        }
        return instance;
    }

    /**
     * subscribeOn moves the request to the IO pool. The response then goes through resolveResponse
     * before getData unwraps the list. observeOn comes last so that only the subscriber runs on
     * the main thread.
     */
    public Observable<List<CategoryEntity>> fetchCategories() {
        return mainService.getCategories(gatewayPath)
                .subscribeOn(Schedulers.io())
                .flatMap(this::resolveResponse)
                .map(DDCResponseEntity::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Daily sign-in of the current user; the raw envelope is returned, since code 0 with no data
     * means "already signed in today".
     */
    public Observable<BaseResponseEntity> signIn() {
        // The user id is read from UserManager on each call rather than cached, so a request made
        // after the user changes uses the new id.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userId", UserManager.getInstance().getUserId());
        return mainService.signIn(gatewayPath, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<BrandEntity>> fetchBrands() {
        return mainService.getBrands(gatewayPath)
                .subscribeOn(Schedulers.io())
                .flatMap(this::resolveResponse)
                .map(DDCResponseEntity::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the whole envelope without resolveResponse, so the caller must check the response
     * code itself. The local version code from EnvironmentController is sent so the server can
     * compare it.
     */
    public Observable<DDCResponseEntity<AppVersionConfigEntity>> fetchAppVersion() {
        return upgradeService.getAppVersionConfig(gatewayPath, EnvironmentController.getInstance().getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike fetchAppVersion, this call passes no gateway path, only the local version code.
     */
    public Observable<DDCResponseEntity<AppVersionConfigEntity2>> fetchAppVersionV2() {
        return upgradeService.getLatestAppVersion(EnvironmentController.getInstance().getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The envelope comes back unresolved and untyped, so the caller reads and casts its data.
     */
    public Observable<BaseResponseEntity> fetchUserInfo() {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("userId", UserManager.getInstance().getUserId());

        return mainService.getUserInfo(gatewayPath, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The page number is turned into text by concatenation, so page 3 is sent as "3". The category
     * string is sent under the "category" key.
     */
    public Observable<HomeProductDataEntity> fetchProductsByCategory(String classify, int page) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("category", classify);
        parameters.put("pageNum", page + "");
        parameters.put("userId", UserManager.getInstance().getUserId());
        return mainService.queryProduct(gatewayPath, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern as the category query, but keyed by brandId, and it unwraps to a plain product
     * list.
     */
    public Observable<List<ProductEntity>> fetchProductsByBrand(String brandId, int page) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("brandId", brandId);
        parameters.put("pageNum", page + "");
        parameters.put("userId", UserManager.getInstance().getUserId());
        return mainService.queryBrand(gatewayPath, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No page is sent. The unwrapped data is the count for the given brand and user.
     */
    public Observable<Integer> fetchBrandProductCount(String brandId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("brandId", brandId);
        parameters.put("userId", UserManager.getInstance().getUserId());
        return mainService.getBrandProductCount(gatewayPath, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The product id goes out under "productId" together with the current user. The unwrapped data
     * becomes the ShareEntity used for sharing.
     */
    public Observable<ShareEntity> fetchProductShare(String prodId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("productId", prodId);
        parameters.put("userId", UserManager.getInstance().getUserId());
        return mainService.getEncryptedProductId(gatewayPath, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShareEntity> fetchShareInfo() {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("userId", UserManager.getInstance().getUserId());
        // The service receives the user id directly as an argument, and the parameters map built
        // above is not passed to it.
        return mainService.getEncryptedUserId(gatewayPath, UserManager.getInstance().getUserId()).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * taskType is sent as given alongside the product and user ids. The resolved data is returned
     * as a ShareEntity.
     */
    public Observable<ShareEntity> fetchTaskShare(String prodId, String taskType) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("productId", prodId);
        parameters.put("taskType", taskType);
        parameters.put("userId", UserManager.getInstance().getUserId());
        return mainService.getFinishTask(gatewayPath, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Chooses between two settlement endpoints. A single-item checkout sends only the first
     * product, or null if the list is empty, and any further items are ignored. A cart checkout
     * sends every SKU id in list order, so products with SKUs "A" and "B" become ["A", "B"]. Both
     * cases share the same resolve, unwrap and thread steps.
     */
    public Observable<TlementEntity> fetchOrderSettlement(boolean isSingle, @NotNull List<OrderProductDTO> products, List<DiscountDTO> discounts, String message) {
        Observable<DDCResponseEntity<TlementEntity>> observable;
        if (isSingle) {
            // Checking the size before calling get(0) stops an empty list from throwing
            // IndexOutOfBoundsException; the body is built with a null product instead.
            OrderConfirmBody body = new OrderConfirmBody(products.size() > 0 ? products.get(0) : null, discounts, message);
            observable = mainService.settleGoods(gatewayPath, body, UserManager.getInstance().getUserId());
        } else {
            List<String> skuIds = new ArrayList<>();
            for (OrderProductDTO p : products) {
                skuIds.add(p.getSkuId());
            }
            OrderConfirmBody body = new OrderConfirmBody(skuIds, discounts, message);
            observable = mainService.settleCart(gatewayPath, body, UserManager.getInstance().getUserId());
        }
        return observable.subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(DDCResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the envelope after resolveResponse without unwrapping it. Unlike most methods here
     * there is no observeOn step, so this method does not move the subscriber to the main thread.
     */
    public Observable<DDCResponseEntity<OrderCreateEntity>> createOrder(boolean isGroup,
                                                                        AddressDTO address, DiscountDTO discount, List<CartBrandEntity> brands) {
        // A null discount gives an empty list rather than a list holding null, so the order body
        // never carries a null element.
        List<DiscountDTO> discounts = new ArrayList<>();
        if (discount != null) {
            discounts.add(discount);
        }
        OrderBodyDTO orderBody = new OrderBodyDTO(address, discounts, brands);
        // isGroup sends the order to createGoodsOrder; otherwise it goes to createOrder. Both
        // receive the same body and user id.
        Observable<DDCResponseEntity<OrderCreateEntity>> observable = isGroup ? mainService.createGoodsOrder(gatewayPath, orderBody, UserManager.getInstance().getUserId()) : mainService.createOrder(gatewayPath, orderBody, UserManager.getInstance().getUserId());
        return observable.subscribeOn(Schedulers.io()).flatMap(this::resolveResponse);
    }

    public Observable<BaseResponseEntity<PayInfoEntity>> fetchPayInfo(String orderNo, PayType payType) {
        // This call uses the order path instead of the gateway path. The order number and pay type
        // are wrapped in one body, and the envelope is kept after resolveResponse instead of being
        // unwrapped.
        return mainService.requestPayInfo(orderSecondPath, UserManager.getInstance().getUserId(), new RequestPayInfoBodyDTO(orderNo, payType)).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The liveId argument is sent under the "productId" key. All comment calls pass the model
     * comment URL as their first argument, while the proxy itself was built on the core comment
     * URL.
     */
    public Observable<CommentDataEntity> fetchComments(int page, String liveId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("pageNum", "" + page);
        parameters.put("productId", liveId);
        parameters.put("userId", UserManager.getInstance().getUserId());
        return commentService.getProductComments(modelCommentUrl, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The author is sent as commentUserId, taken from the current user.
     */
    public Observable<String> postComment(String content, String liveId, String productId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("content", content);
        parameters.put("liveId", liveId);
        parameters.put("productId", productId);
        parameters.put("commentUserId", UserManager.getInstance().getUserId());
        return commentService.addComment(modelCommentUrl, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the raw envelope without resolveResponse, so the caller handles failure codes. The
     * liker goes under "awesomeUserId".
     */
    public Observable<BaseResponseEntity<String>> likeComment(String commentId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("commentId", commentId);
        parameters.put("awesomeUserId", UserManager.getInstance().getUserId());
        return commentService.addCommentAwesome(modelCommentUrl, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This mirrors likeComment with the same keys, but calls the delete endpoint.
     */
    public Observable<BaseResponseEntity<String>> unlikeComment(String commentId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("commentId", commentId);
        parameters.put("awesomeUserId", UserManager.getInstance().getUserId());
        return commentService.deleteCommentAwesome(modelCommentUrl, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The reporter goes under "reportUserId". The resolved data string is passed on to the caller.
     */
    public Observable<String> reportComment(String commentId, String reason) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("commentId", commentId);
        parameters.put("reason", reason);
        parameters.put("reportUserId", UserManager.getInstance().getUserId());
        return commentService.reportComment(modelCommentUrl, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The like is stored against both the live id and the product id for the current user.
     */
    public Observable<String> likeLiveProduct(String liveId, String productId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("liveId", liveId);
        parameters.put("productId", productId);
        parameters.put("awesomeUserId", UserManager.getInstance().getUserId());
        return commentService.addProductAwesome(modelCommentUrl, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same keys as likeLiveProduct, so the pair it removes has to match the pair that was
     * liked.
     */
    public Observable<String> unlikeLiveProduct(String liveId, String productId) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("liveId", liveId);
        parameters.put("productId", productId);
        parameters.put("awesomeUserId", UserManager.getInstance().getUserId());
        return commentService.deleteProductAwesome(modelCommentUrl, parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Goes through the user-centre path. The current user id is sent under the plain key "id", not
     * "userId", and the envelope is returned unresolved.
     */
    public Observable<BaseResponseEntity> updateShopName(String shopId, String shopName) {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("id", UserManager.getInstance().getUserId());
        parameters.put("shopId", shopId);
        parameters.put("shopName", shopName);

        return mainService.bindShop(ucSecondPath, parameters).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The shop id comes from UserManager, not from an argument, and the service call takes no path
     * segment.
     */
    public Observable<ShopEntity> fetchShopInfo() {
        ArrayMap<String, String> parameters = new ArrayMap<>();
        parameters.put("shopId", UserManager.getInstance().getShopId());

        return mainService.queryShop(parameters).subscribeOn(Schedulers.io()).flatMap(this::resolveResponse).map(BaseResponseEntity::getData).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DDCResponseEntity<HomeGoodsDataEntity>> fetchHomeGoods() {
        // The home page envelope is returned as is, without resolveResponse.
        return mainService.getHomePage(gatewayPath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DDCResponseEntity<HomeGoodsBrandDataEntity>> fetchHomeGoodsBrands(int pageNum) {
        // The page size is fixed at 20, and pageNum is sent unchanged.
        return mainService.getHomeGoodsBrandPage(gatewayPath, pageNum, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DDCResponseEntity<List<ActivityDataEntity>>> fetchActivities() {
        return mainService.getActivities(gatewayPath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DDCResponseEntity> fetchHomeData() {
        // Calls claimFreshmanGift and returns its envelope as is.
        return mainService.claimFreshmanGift(gatewayPath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DDCResponseEntity<HasGitEntity>> fetchRedPacket(String orderNo, int receiveType, int type) {
        // The map holds Object values, so the two int arguments are boxed and stay numbers rather
        // than being turned into strings as in the ArrayMap calls.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("redPacketType", receiveType);
        map.put("shareMemberType", type);
        return mainService.getRedPacket(gatewayPath, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same three fields as fetchRedPacket but sends them to updateRedPacket.
     */
    public Observable<DDCResponseEntity<HasGitEntity>> fetchShareRedPacket(String orderNo, int receiveType, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("redPacketType", receiveType);
        map.put("shareMemberType", type);
        return mainService.updateRedPacket(gatewayPath, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the envelope without resolveResponse.
     */
    public Observable<DDCResponseEntity<InviteActivityInfoEntity>> fetchInviteActivity() {
        return mainService.getInviteActivityAward(gatewayPath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls getWechatConfig and returns the string envelope without resolving it.
     */
    public Observable<BaseResponseEntity<String>> fetchNotice() {
        return mainService.getWechatConfig(gatewayPath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike most calls here, the user id is taken as an argument instead of being read from
     * UserManager.
     */
    public Observable<BaseResponseEntity<AgreementEntity>> fetchAgreement(String userId, String type) {
        return mainService.getAgreementRecord(gatewayPath, userId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same arguments as fetchAgreement but calls recordAgreement.
     */
    public Observable<BaseResponseEntity<AgreementEntity>> fetchStoreAgreement(String userId, String type) {
        return mainService.recordAgreement(gatewayPath, userId, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
