/*
 * Builds the app's H5 page URLs from base URLs and path segments read once from the config
 * properties when the class loads, adding user ids, order numbers and other query values by plain
 * string concatenation. Several getters pass the result through addCacheBuster so the web view
 * fetches a fresh page. It also keeps mutable global settings: customer-service contacts, a
 * display name, a source tag and the invite activity info.
 */
package com.prirofen.sis.app_core.global;

import com.prirofen.sis.app_core.home.entity.InviteActivityInfoEntity;
import com.prirofen.sis.app_core.utils.UserManager;
import com.github.galnobex.pay.pay.PayType;
import com.github.galnobex.utils.PropertyUtils;

import java.util.List;

/**
 * app基础配置类
 */

public class AppConfig {

    /**
     * Root prefix for the older H5 pages; the path fields below are appended to it.
     */
    private static final String basicH5Url;

    private static final String taskH5Url;
    private static final String ruleH5Url;
    private static final String goldH5Url;
    private static final String loginProtocolUrl;
    private static final String privacyProtocolUrl;
    private static final String storeEquityUrl;
    /**
     * Root prefix for the newer H5 pages used by the order, logistics, after-sale, pay and voucher
     * URLs.
     */
    private static final String basicUrlNewH5;
    private static final String activityBasicUrl;
    private static final String secondPathNewH5;

    private static final String kuaidiBaseUrl;
    private static final String fillLogisticsPath;

    private static String sourceTag = "";
    private static String displayName = "小熊";
    // Customer-service contacts, loaded at start (IH5GraftingService.getCustomerService).
    private static String weChat = "";
    private static String telephone = "";

    public static InviteActivityInfoEntity inviteActivityInfo = null;

    static {
        basicH5Url = PropertyUtils.getConfigValue("app_core_basic_H5_url");

        taskH5Url = PropertyUtils.getConfigValue("app_core_H5_task_url");
        ruleH5Url = PropertyUtils.getConfigValue("app_core_H5_rule_url");
        goldH5Url = PropertyUtils.getConfigValue("app_core_H5_gold_url");
        loginProtocolUrl = PropertyUtils.getConfigValue("app_core_H5_login_protocol");
        privacyProtocolUrl = PropertyUtils.getConfigValue("app_core_H5_privacy_protocol");
        storeEquityUrl = PropertyUtils.getConfigValue("app_core_H5_store_equity_url");
        basicUrlNewH5 = PropertyUtils.getConfigValue("as_basic_url_new_h5");
        activityBasicUrl = PropertyUtils.getConfigValue("activity_basic_url");
        secondPathNewH5 = PropertyUtils.getConfigValue("as_second_path_new_h5");

        kuaidiBaseUrl = PropertyUtils.getConfigValue("as_base_kuaidi");
        fillLogisticsPath = PropertyUtils.getConfigValue("as_second_path_filllogistics");
    }


    public static String getTaskPageUrl() {
        // userId= is appended with no separator, so the configured task path has to supply the ?
        // or & before it.
        return basicH5Url + taskH5Url + "userId=" + UserManager.getInstance().getUserId();
    }

    public static String getRuleUrl(){
        return basicH5Url+ruleH5Url;
    }

    public static String getGoldUrl(int type) {
        // Example: type 2 ends the URL with userId=<id>&active=2.
        return basicH5Url + goldH5Url + "userId=" + UserManager.getInstance().getUserId() + "&active=" + type;
    }

    /**
     * 商家版
     */
    public static String getBusinessUrl(){
        // Example: the old-H5 base followed directly by business, with no separator added.
        return basicH5Url+"business";
    }

    /**
     * 我的店铺: the merchant edition page.
     */
    public static String getStoreUrl(){
        return getBusinessUrl();
    }

    public static void setWeChat(String weChat) {
        // Null becomes the empty string, so getCustomerWX and getTelephone never return null.
        AppConfig.weChat = weChat == null ? "" : weChat;
    }

    public static void setTelephone(String telephone) {
        AppConfig.telephone = telephone == null ? "" : telephone;
    }

    public static String getTelephone() {
        return telephone;
    }

    /** Customer-service WeChat id. */
    public static String getCustomerWX() {
        return weChat;
    }

    public static String getServiceWxCode() {
        return getCustomerWX();
    }

    public static String getStoreEquityUrl(){
        return basicH5Url+storeEquityUrl;
    }

    public static String getLoginProtocolUrl(){
        return basicH5Url+loginProtocolUrl;
    }

    public static String getPrivacyProtocolUrl(){
        return basicH5Url+privacyProtocolUrl;
    }

    public static void setSourceTag(String sourceTag){
        AppConfig.sourceTag = sourceTag;
    }

    public static String getDisplayName() {
        return displayName;
    }

    public static void setDisplayName(String name){
        AppConfig.displayName = name;
    }



    public static String getLiveOrderUrl(String orderNo_3, String orderNo_2, String skuId, String live_id, int num) {
        // Query values are joined as given, and source is always 2.
        return basicUrlNewH5 + secondPathNewH5 + "source=2&threeOrderId=" + orderNo_3 +
                "&twoOrderId=" + orderNo_2 + "&skuId=" + skuId + "&liveId=" + live_id + "&num=" + num;
    }



    /**
     * 物流详情
     */
    public static String getLogisticsUrl(String orderNo2) {
        // Unlike the other new-H5 order pages, this one gets no cache buster.
        return  basicUrlNewH5 + kuaidiBaseUrl + "orderNo2=" + orderNo2;
    }

    /**
     * 售后服务详情
     */
    public static String getAfterSaleDetailUrl(String orderNo2) {
        return addCacheBuster(basicUrlNewH5 + "aftersale/servicedetail?id=" + orderNo2);
    }

    public static String getOrderListUrl() {
        return addCacheBuster(basicUrlNewH5 + "order-list");
    }

    public static String getOrderListUrlByStatus(String status) {
        return addCacheBuster(basicUrlNewH5 + "order-list?status=" + status);
    }

    public static String getPaySuccessUrl(String amount,PayType payType, List<String> orderNos) {
        StringBuilder paySuccessUrl = new StringBuilder(basicUrlNewH5);
        paySuccessUrl.append("pay-success?");

        paySuccessUrl.append("orderNo=");
        // Example: orderNos A and B, Alipay and amount 9.90 give
        // pay-success?orderNo=A,B&payType=ali&amount=9.90&isStore=0 on the new-H5 base; a null
        // list leaves orderNo empty, and any pay type but Alipay becomes wx.
        int size = orderNos == null ? 0 : orderNos.size();
        for (int i=0;i<size;i++){
            paySuccessUrl.append(orderNos.get(i));
            if (i<(size-1)){
                paySuccessUrl.append(",");
            }
        }

        paySuccessUrl.append("&payType=");
        paySuccessUrl.append(payType == PayType.Alipay?"ali":"wx");

        paySuccessUrl.append("&amount=");
        paySuccessUrl.append(amount);

        paySuccessUrl.append("&isStore=");
        paySuccessUrl.append("0");

        String url = paySuccessUrl.toString();
        return addCacheBuster(url);
    }

    /**
     * 代金券列表
     */
    public static String getVoucherListUrl() {
        return addCacheBuster(basicUrlNewH5 + "voucher-list");
    }
    /**
     * 代金券规则
     */
    public static String getVoucherRuleUrl() {
        return addCacheBuster(basicUrlNewH5 + "voucher-rule");
    }

    /**
     * h5资源缓存处理
     */
    private static String addCacheBuster (String url) {
        // Inserts index.html with the current time in milliseconds before the hash route, so each
        // call yields a new URL; for example .../#/order-list becomes
        // .../index.html?ts=123#/order-list. A URL without /#/ comes back unchanged.
        return url.replace("/#/", String.format("/index.html?ts=%s#/",System.currentTimeMillis()));
    }

}
