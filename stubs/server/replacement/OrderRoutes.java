// Stands for the order service (INewOrderService, v2: order preview, create, list, detail, cancel, receive) and the
// pay service (IOrderService.payAli/payWx: socialApi/v1/pay/{userId}) with the payment provider's notification
// to it (pay/notify, what Alipay/WeChat's servers call once a payment is made; here only the Alipay stand-in
// does, when a test has set it to paid). Orders are made from what the app sends: SKUs and counts priced from the
// shop's Catalogue (its stock taken, and put back when an order is cancelled), the receiver checked against the
// user's address book (AddressRoutes), points taken from the user's gold. Statuses (the app's OrderItemDTO):
// 0 unpaid, 1 to ship, 2 shipped, 4 cancelled by the user, 5 cancelled (payment time out), 6 paid then
// cancelled, 20 received. Unpaid orders expire PAY_MINUTES after they are made. ship() is the warehouse's part
// (no app call ships); shipped orders have logistics.
package replacement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class OrderRoutes {
    /** Minutes an order may stay unpaid. */
    public static final int PAY_MINUTES = 30;
    /** Points (gold) per fen of deduction, and the share of a unit's price points may pay (in %). */
    static final int POINTS_PER_FEN = 1;
    static final int POINTS_SHARE = 10;
    private static final Map<ReplacementServer, OrderRoutes> BY_SERVER = new WeakHashMap<>();

    /** Every order (the fields of the app's OrderV2BrandEntity plus "userId"), oldest first. */
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    /** Payments asked for and not yet notified: trade number to {userId, orderIds, amount, payType}. */
    public final Map<String, Map<String, Object>> trades = new ConcurrentHashMap<>();

    private final ReplacementServer server;
    private final AtomicLong numbers = new AtomicLong(System.currentTimeMillis() % 100_000_000L * 100);

    private OrderRoutes(ReplacementServer server) {
        this.server = server;
    }

    public static synchronized OrderRoutes of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ReplacementServer server) {
        OrderRoutes routes = new OrderRoutes(server);
        synchronized (OrderRoutes.class) {
            BY_SERVER.put(server, routes);
        }
        server.route("api/order/pre", routes::preview);
        server.route("api/order", call -> "POST".equals(call.method) ? routes.create(call)
                : routes.find(server.requireUser(call), call.param("orderNo")));
        server.route("api/order/list", routes::list);
        server.route("api/order/cancel", call -> routes.cancel(routes.find(server.requireUser(call), call.param("orderNo"))));
        server.route("api/order/receive", call -> routes.receive(routes.find(server.requireUser(call), call.param("orderNo"))));
        server.route("api/order/logistics", call -> routes.logistics(routes.find(server.requireUser(call), call.param("orderNo2"))));
        // The H5 logistics page (h5/#/logistics?orderNo2=..., index.html) looks the waybill up by the order number.
        server.route("api/h5/logistics", call -> routes.logistics(routes.order(call.param("orderNo2"))));
        server.route("pay/notify", routes::notifyPaid);
    }

    /** The catalogue's SKU of this id. */
    static Catalogue.Sku sku(String skuId) {
        Catalogue.Sku sku = Catalogue.sku(skuId);
        if (sku == null) {
            throw new ReplacementServer.ApiError(404, "商品不存在: " + skuId);
        }
        return sku;
    }

    /** The SKUs and counts the app sends, checked (count at least 1, in stock). */
    private List<Object[]> lines(ReplacementServer.Call call) {
        List<Object[]> lines = new ArrayList<>();
        JsonElement list = call.body.get("skuList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new ReplacementServer.ApiError(400, "请选择商品");
        }
        for (JsonElement item : (JsonArray) list) {
            JsonObject line = item.getAsJsonObject();
            Catalogue.Sku sku = sku(line.get("skuId").getAsString());
            int count = line.get("count").getAsInt();
            if (count < 1) {
                throw new ReplacementServer.ApiError(400, "商品数量不正确");
            }
            if (count > sku.stock()) {
                throw new ReplacementServer.ApiError(400, Catalogue.product(sku.productId).name + "库存不足");
            }
            lines.add(new Object[]{sku, count});
        }
        return lines;
    }

    private int gold(String userId) {
        Map<String, Object> user = UserCenterRoutes.of(server).users.get(userId);
        Object gold = user == null ? null : user.get("gold");
        return gold instanceof Number ? ((Number) gold).intValue() : 0;
    }

    /** Points one unit of a SKU may pay: POINTS_SHARE % of its price. */
    private static int unitPoints(Catalogue.Sku sku) {
        return (int) Math.round(sku.price * POINTS_SHARE / 100.0 * POINTS_PER_FEN);
    }

    private Object preview(ReplacementServer.Call call) {
        String userId = server.requireUser(call);
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Object[] line : lines(call)) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("skuId", ((Catalogue.Sku) line[0]).id);
            out.put("count", line[1]);
            out.put("availablePoints", unitPoints((Catalogue.Sku) line[0]));
            skus.add(out);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("points", gold(userId));
        out.put("pointsPreFen", POINTS_PER_FEN);
        out.put("skuList", skus);
        return out;
    }

    /** Makes one order of the lines sent, to the chosen address; gives its number (a list, as the app reads). */
    private Object create(ReplacementServer.Call call) {
        String userId = server.requireUser(call);
        List<Object[]> lines = lines(call);
        Map<String, Object> receiver = receiver(userId, call.body.get("receiver"));
        String payType = call.param("payType");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new ReplacementServer.ApiError(400, "请选择支付方式");
        }
        long itemsFen = 0;
        int pointsCap = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        String orderNo = String.valueOf(numbers.incrementAndGet());
        Map<String, Object> buyer = UserCenterRoutes.of(server).users.get(userId);
        boolean vip = buyer != null && Boolean.TRUE.equals(buyer.get("isVipMember"));
        for (Object[] line : lines) {
            Catalogue.Sku sku = (Catalogue.Sku) line[0];
            Catalogue.Product product = Catalogue.product(sku.productId);
            int count = (Integer) line[1];
            // A VIP member saves the product's price less its VIP price on each unit.
            int unitFen = vip ? sku.price - (product.price - product.vipPrice) : sku.price;
            itemsFen += (long) unitFen * count;
            pointsCap += unitPoints(sku) * count;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("afterSaleFlag", 1);
            item.put("orderNo3", orderNo + "-" + (items.size() + 1));
            item.put("skuId", sku.id);
            item.put("itemName", product.name);
            item.put("itemCount", count);
            item.put("unitPrice", unitFen / 100.0);
            item.put("size", sku.spec);
            item.put("itemMainImageUrl", product.picture(1));
            item.put("productStatus", 1);
            item.put("brandName", product.brand().name);
            item.put("brandUrl", product.brand().logo);
            items.add(item);
        }
        int usedPoints = call.param("usedPoints") == null ? 0 : (int) Double.parseDouble(call.param("usedPoints"));
        if (usedPoints < 0 || usedPoints > Math.min(pointsCap, gold(userId))) {
            throw new ReplacementServer.ApiError(400, "金币不足");
        }
        for (int i = 0; i < lines.size(); i++) {
            Catalogue.Sku sku = (Catalogue.Sku) lines.get(i)[0];
            if (!Catalogue.take(sku.id, (Integer) lines.get(i)[1])) {
                for (int j = 0; j < i; j++) {
                    Catalogue.putBack(((Catalogue.Sku) lines.get(j)[0]).id, (Integer) lines.get(j)[1]);
                }
                throw new ReplacementServer.ApiError(400, Catalogue.product(sku.productId).name + "库存不足");
            }
        }
        if (usedPoints > 0) {
            UserCenterRoutes.of(server).users.get(userId).put("gold", gold(userId) - usedPoints);
        }
        long now = System.currentTimeMillis();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo2", orderNo);
        order.put("userId", userId);
        order.put("orderTime", now);
        order.put("paymentExpireTime", now + PAY_MINUTES * 60_000L);
        order.put("statusValue", 0);
        order.put("zhifuzhuangtai", 0);
        order.put("itemTotalAmount", itemsFen / 100.0);
        order.put("logisticsFee", 0.0);
        order.put("usedPoints", usedPoints);
        order.put("orderAmount", itemsFen / 100.0);
        order.put("paymentAmount", (itemsFen - usedPoints / POINTS_PER_FEN) / 100.0);
        order.put("payType", Integer.parseInt(payType));
        order.put("sourceType", "pelmelixApp");
        order.put("activityId", "");
        order.put("orderSettlementType", 1);
        order.put("receiver", receiver);
        order.put("order3List", items);
        orders.add(order);
        // The pay service takes the user id in its path: socialApi/v1/pay/{userId}.
        server.route("socialApi/v1/pay/" + userId, this::payInfo);
        List<String> out = new ArrayList<>();
        out.add(orderNo);
        return out;
    }

    /** An order placed as the app places one (for tests that start from existing orders); gives its number. */
    public String place(String userId, String addressId, String skuId, int count) {
        ReplacementServer.Call call = new ReplacementServer.Call("POST", "api/order");
        call.token = server.issueToken(userId);
        JsonObject line = new JsonObject();
        line.addProperty("skuId", skuId);
        line.addProperty("count", count);
        JsonArray skus = new JsonArray();
        skus.add(line);
        JsonObject receiver = new JsonObject();
        receiver.addProperty("id", addressId);
        call.body.add("skuList", skus);
        call.body.add("receiver", receiver);
        call.body.addProperty("payType", 1);
        return ((List<?>) create(call)).get(0).toString();
    }

    /** What the payment provider's notification does for a made payment of this order. */
    public void paid(String orderNo) {
        for (Map<String, Object> order : orders) {
            if (order.get("orderNo2").equals(orderNo) && status(order) == 0) {
                order.put("statusValue", 1);
                order.put("zhifuzhuangtai", 3);
                order.put("paymentTime", System.currentTimeMillis());
            }
        }
    }

    /** The order of this number, whoever's it is (the H5 logistics page's lookup; tests look at it too). */
    public Map<String, Object> order(String orderNo) {
        for (Map<String, Object> order : orders) {
            if (order.get("orderNo2").equals(orderNo)) {
                return order;
            }
        }
        throw new ReplacementServer.ApiError(404, "订单不存在");
    }

    /** The receiver the app sends must be one of the user's live addresses; its stored fields are kept. */
    private Map<String, Object> receiver(String userId, JsonElement sent) {
        String id = sent != null && sent.isJsonObject() && sent.getAsJsonObject().has("id")
                ? sent.getAsJsonObject().get("id").getAsString() : null;
        List<Map<String, Object>> book = AddressRoutes.of(server).addresses.get(userId);
        for (Map<String, Object> row : book == null ? new ArrayList<Map<String, Object>>() : book) {
            if (row.get("id").equals(id) && !Boolean.TRUE.equals(row.get("isDeleted"))) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("name", row.get("consignee"));
                out.put("mobile", row.get("phoneNumber"));
                out.put("provinceName", row.get("province"));
                out.put("cityName", row.get("city"));
                out.put("districtName", row.get("area"));
                out.put("streetName", row.get("streetName"));
                out.put("address", row.get("detailedAddress"));
                return out;
            }
        }
        throw new ReplacementServer.ApiError(400, "请选择收货地址");
    }

    /** The user's order by number, after its payment time is checked. */
    public Map<String, Object> find(String userId, String orderNo) {
        for (Map<String, Object> order : orders) {
            if (order.get("orderNo2").equals(orderNo) && order.get("userId").equals(userId)) {
                expire(order);
                return order;
            }
        }
        throw new ReplacementServer.ApiError(404, "订单不存在");
    }

    /** An unpaid order past its payment time is cancelled and its stock given back. */
    private void expire(Map<String, Object> order) {
        if (status(order) == 0 && System.currentTimeMillis() > (Long) order.get("paymentExpireTime")) {
            release(order, 5);
        }
    }

    private static int status(Map<String, Object> order) {
        return (Integer) order.get("statusValue");
    }

    private void release(Map<String, Object> order, int status) {
        order.put("statusValue", status);
        for (Object item : (List<?>) order.get("order3List")) {
            Map<?, ?> line = (Map<?, ?>) item;
            Catalogue.putBack((String) line.get("skuId"), (Integer) line.get("itemCount"));
        }
        int points = (Integer) order.get("usedPoints");
        if (points > 0) {
            Map<String, Object> user = UserCenterRoutes.of(server).users.get((String) order.get("userId"));
            user.put("gold", gold((String) order.get("userId")) + points);
        }
    }

    /** The user's orders, newest (last made) first, by tab: 0 unpaid, 1 to ship, 2 shipped; none = all. */
    private Object list(ReplacementServer.Call call) {
        String userId = server.requireUser(call);
        String tab = call.param("status");
        int index = call.param("pageIndex") == null ? 1 : Integer.parseInt(call.param("pageIndex"));
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> order = orders.get(i);
            if (order.get("userId").equals(userId)) {
                expire(order);
                int status = status(order);
                if (tab == null || ("0".equals(tab) && status == 0) || ("1".equals(tab) && (status == 1 || status == 3))
                        || ("2".equals(tab) && (status == 2 || status == 10))) {
                    mine.add(order);
                }
            }
        }
        int from = Math.min(mine.size(), Math.max(0, (index - 1) * size));
        return new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size)));
    }

    /** Unpaid orders are cancelled by the user (4), paid ones not yet shipped too (6, refunded); others can't be. */
    private Object cancel(Map<String, Object> order) {
        int status = status(order);
        if (status == 0) {
            release(order, 4);
        } else if (status == 1 || status == 3) {
            release(order, 6);
        } else {
            throw new ReplacementServer.ApiError(400, "该订单不能取消");
        }
        return true;
    }

    private Object receive(Map<String, Object> order) {
        int status = status(order);
        if (status != 2 && status != 10) {
            throw new ReplacementServer.ApiError(400, "该订单尚未发货");
        }
        order.put("statusValue", 20);
        long now = System.currentTimeMillis();
        order.put("as_deadline", now + 15 * 86_400_000L);
        order.put("as_no_reason_deadline", now + 7 * 86_400_000L);
        for (Object item : (List<?>) order.get("order3List")) {
            ((Map<String, Object>) item).put("afterSaleFlag", 0);
        }
        return true;
    }

    /** The warehouse ships a paid order: status 2, with its waybill. */
    public void ship(String orderNo, String company, String waybillNo) {
        for (Map<String, Object> order : orders) {
            if (order.get("orderNo2").equals(orderNo)) {
                if (status(order) != 1) {
                    throw new IllegalStateException("order " + orderNo + " is not paid or already shipped");
                }
                order.put("statusValue", 2);
                Map<String, Object> logistics = new LinkedHashMap<>();
                logistics.put("company", company);
                logistics.put("waybillNo", waybillNo);
                logistics.put("shipTime", System.currentTimeMillis());
                order.put("logistics", logistics);
                for (Object item : (List<?>) order.get("order3List")) {
                    ((Map<String, Object>) item).put("afterSaleFlag", 0);
                }
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderNo);
    }

    private Object logistics(Map<String, Object> order) {
        Object logistics = order.get("logistics");
        if (logistics == null) {
            throw new ReplacementServer.ApiError(400, "订单尚未发货");
        }
        return logistics;
    }

    /**
     * Pay info for the orders named (all the user's, unpaid and in time): Alipay's signed order string or
     * WeChat's PayReq fields. The trade waits for the provider's notification.
     */
    private Object payInfo(ReplacementServer.Call call) {
        String userId = server.requireUser(call);
        if (!call.path.equals("socialApi/v1/pay/" + userId)) {
            throw new ReplacementServer.ApiError(1012, "login expired");
        }
        String ids = call.param("orderIds");
        if (ids == null || ids.isEmpty()) {
            throw new ReplacementServer.ApiError(400, "缺少订单号");
        }
        long fen = 0;
        for (String orderNo : ids.split(",")) {
            Map<String, Object> order = find(userId, orderNo);
            if (status(order) != 0) {
                throw new ReplacementServer.ApiError(400, status(order) == 5 ? "订单已超时" : "订单不是待付款状态");
            }
            fen += Math.round((Double) order.get("paymentAmount") * 100);
        }
        String payType = call.param("payType");
        String tradeNo = UUID.randomUUID().toString().replace("-", "");
        String amount = String.format("%d.%02d", fen / 100, fen % 100);
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("userId", userId);
        trade.put("orderIds", ids);
        trade.put("amount", amount);
        trade.put("payType", payType);
        trades.put(tradeNo, trade);
        String notifyUrl = "http://" + call.host + "/pay/notify";
        Map<String, Object> out = new LinkedHashMap<>();
        if ("1".equals(payType)) {
            // Alipay's app-pay order string carries charset, sign_type, timestamp and version, and
            // puts out_trade_no, total_amount and subject inside a biz_content JSON; this one has
            // none of those fields and sets the three trade fields at the top level.
            String order = "app_id=sg-app&method=alipay.trade.app.pay&out_trade_no=" + tradeNo + "&total_amount=" + amount
                    + "&subject=" + ids + "&notify_url=" + notifyUrl;
            // The sign here is only the string's hashCode in hex, unlike Alipay, whose order
            // string is signed with the merchant's RSA2 (or RSA) private key.
            out.put("payinfo", order + "&sign=" + Integer.toHexString(order.hashCode()));
        } else if ("2".equals(payType)) {
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("appid", "wx-sg-app");
            req.put("partnerid", "sg-merchant");
            req.put("prepayid", tradeNo);
            req.put("package", "Sign=WXPay");
            req.put("noncestr", tradeNo.substring(0, 16));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the map's hashCode in hex, unlike WeChat Pay, whose PayReq sign is
            // an MD5 or HMAC-SHA256 digest of the sorted fields and the merchant's API key.
            req.put("sign", Integer.toHexString(req.hashCode()));
            out.put("payinfo", req);
        } else {
            throw new ReplacementServer.ApiError(400, "不支持的支付方式");
        }
        return out;
    }

    /** The provider's notification of a made payment: the trade's orders become paid (to ship). */
    private Object notifyPaid(ReplacementServer.Call call) {
        // Only the trade number, amount and status are checked here; Alipay's notifications also
        // carry sign and sign_type, which the receiving server verifies against Alipay's public
        // key.
        Map<String, Object> trade = trades.get(call.param("out_trade_no"));
        if (trade == null || !trade.get("amount").equals(call.param("total_amount"))
                || !"TRADE_SUCCESS".equals(call.param("trade_status"))) {
            throw new ReplacementServer.ApiError(400, "unknown trade");
        }
        trades.remove(call.param("out_trade_no"));
        for (String orderNo : ((String) trade.get("orderIds")).split(",")) {
            find((String) trade.get("userId"), orderNo);
            paid(orderNo);
        }
        return new ReplacementServer.Raw("success");
    }
}
