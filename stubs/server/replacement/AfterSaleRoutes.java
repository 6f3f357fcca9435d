// Stands for the after-sale service (IAfterSaleService, api/v1.0/applysale/...: applications per order item,
// their review, return waybill, continue and cancel, the return address and the courier list) and the picture
// upload service (IIconService, v1.0/upload/file: files stored in memory and served back by URL). Statuses
// follow the app's own texts (Server_dtos.kt statusText): 0 waiting review, 7 approved (reviewReason 0: not a
// quality problem), 9 return goods for the goods price only, 1 returned (waybill given), 2 refunding,
// 4 refunded, 5 cancelled by the user, -1 rejected. The merchant's side (review, receive, refund) has no
// endpoint in the app: it is the Java methods below. An application is for an item of one of the user's orders as the
// order service holds it (OrderRoutes), and shows that item's name, style number, size, price and picture.
package replacement;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps, for each ReplacementServer, the after-sale applications, uploaded pictures, return
 * address and courier list in memory, and binds the app's endpoints to them. register builds one
 * instance, records it in BY_SERVER so of() finds it, and routes each path to a method. The
 * app-side methods check the caller through requireUser, look the bought item up in OrderRoutes'
 * orders and move an Application's status. review, receive and refund are the merchant's steps,
 * called from Java. Mutating methods synchronize on the instance, and list and find lock the
 * applications map while iterating it.
 */
public class AfterSaleRoutes {
    /**
     * Weak keys let a discarded server be collected with its routes; access goes through the
     * synchronized of() and the class lock in register.
     */
    private static final Map<ReplacementServer, AfterSaleRoutes> BY_SERVER = new WeakHashMap<>();
    private static final String PREFIX = "api/v1.0/applysale/";
    /**
     * Path under which each upload is routed, with pic-N.png or pic-N.jpg appended.
     */
    private static final String FILES = "v1.0/upload/files/";
    /** Statuses after which an order item may be applied for again. */
    private static final List<Integer> CLOSED = Arrays.asList(-1, 4, 5);

    /** One application, with the fields the app's entities read (AfterSaleResultEntity, AfterSaleListItemEntity). */
    public static class Application {
        public String asOrderId;
        /**
         * Built from the same counter value as asOrderId: with n 1001 it is SH, the day's
         * yyyyMMdd, then 1001.
         */
        public String serviceNumber;
        public String userId;
        /** The order item, as the app names it back (threeOrderId). */
        public String item;
        public String twoOrderId;
        public String skuId;
        public String liveId;
        /**
         * 2 for saveAfterSale and 0 for saveAfterSaleOne; it decides which parameters and asType
         * values create accepts.
         */
        public int source;
        /**
         * 4 or 6 for source 2, and 2, 4 or 5 for source 0; review allows outcome 7 only for 4.
         */
        public int asType;
        public int asReason;
        /**
         * Always 1 for source 0; for source 2 it is from 1 up to the item's itemCount, and price()
         * multiplies by it.
         */
        public int productCount;
        public List<String> proofImageUrls = new ArrayList<>();
        public String applyRemark;
        public int status;
        /**
         * Null until review; waybill and continueReturn branch on whether it is 0.
         */
        public Integer reviewReason;
        public String expressCompany;
        public String expressNumber;
        public String createdTime;
    }

    /** Applications by asOrderId, in the order they were made. */
    public final Map<String, Application> applications = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Uploaded files by the URL they are served at. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * The returnInfo route returns this same map object, so later changes to it show in later
     * answers.
     */
    public final Map<String, Object> returnInfo = new LinkedHashMap<>();
    /**
     * Filled by the constructor with one companyNo/companyName map per courier, in the order
     * listed.
     */
    public final List<Map<String, String>> couriers = new ArrayList<>();

    private final ReplacementServer server;
    /**
     * Starts at 1000, so the first application is AS1001.
     */
    private final AtomicInteger ids = new AtomicInteger(1000);
    /**
     * Numbers stored pictures from 1, giving pic-1, pic-2 and so on.
     */
    private final AtomicInteger uploads = new AtomicInteger();

    private AfterSaleRoutes(ReplacementServer server) {
        this.server = server;
        returnInfo.put("returnDescription", "请勿寄到付件，包裹内请附上售后单号");
        returnInfo.put("returnAddress", "上海市青浦区华新镇华志路 1688 号 售后仓");
        returnInfo.put("contactPhone", "021-60000000");
        returnInfo.put("receiver", "售后仓");
        String[][] list = {{"SF", "顺丰速运"}, {"ZTO", "中通快递"}, {"YTO", "圆通速递"}, {"YD", "韵达快递"},
                {"STO", "申通快递"}, {"EMS", "中国邮政EMS"}, {"JD", "京东物流"}};
        for (String[] c : list) {
            Map<String, String> company = new LinkedHashMap<>();
            company.put("companyNo", c[0]);
            company.put("companyName", c[1]);
            couriers.add(company);
        }
    }

    /**
     * Null when register was never called for that server.
     */
    public static synchronized AfterSaleRoutes of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    /**
     * Must run once per server before of() can find its routes.
     */
    static void register(ReplacementServer server) {
        AfterSaleRoutes routes = new AfterSaleRoutes(server);
        synchronized (AfterSaleRoutes.class) {
            BY_SERVER.put(server, routes);
        }
        // The second argument becomes the application's source: 2 needs twoOrderId and skuId, 0
        // needs threeOrderId.
        server.route(PREFIX + "saveAfterSale", call -> routes.create(call, 2));
        server.route(PREFIX + "saveAfterSaleOne", call -> routes.create(call, 0));
        server.route(PREFIX + "queryAfterList", routes::list);
        // Progress may name only the item, so find is told the id is optional and falls back to
        // the item's latest application.
        server.route(PREFIX + "queryProgress", call -> routes.progress(routes.find(call, false)));
        server.route(PREFIX + "saveCourierNumber", routes::waybill);
        server.route(PREFIX + "continueSubmit", routes::continueReturn);
        server.route(PREFIX + "userCancle", routes::cancel);
        server.route(PREFIX + "returnInfo", call -> routes.returnInfo);
        server.route(PREFIX + "queryLogistics", call -> {
            // Only checks that a user is logged in; the courier list is the same for every user.
            server.requireUser(call);
            return routes.couriers;
        });
        // The upload path lies outside PREFIX.
        server.route("v1.0/upload/file", routes::upload);
    }

    // ---- the merchant's side ----

    /** Reviews a waiting application: 7 (return the goods; reviewReason 0 = not a quality problem), 2 (refund), -1. */
    public synchronized void review(String asOrderId, int status, int reviewReason) {
        Application a = applications.get(asOrderId);
        // Only statuses 0 and 8 count as waiting for review.
        if (a.status != 0 && a.status != 8) {
            throw new IllegalStateException("not waiting for review: " + a.status);
        }
        // && binds tighter than ||, so this rejects 7 for any asType but 4, and any outcome other
        // than 7, 2 and -1; asType 2 with outcome 2 passes, asType 5 with 7 throws.
        if (status == 7 && a.asType != 4 || status != 7 && status != 2 && status != -1) {
            throw new IllegalArgumentException("no such review outcome for type " + a.asType + ": " + status);
        }
        a.status = status;
        // With outcome 7 this decides the next step: non-zero lets the user give a waybill, 0
        // needs continueReturn first.
        a.reviewReason = reviewReason;
    }

    /** The warehouse received the returned goods: refunding. */
    public synchronized void receive(String asOrderId) {
        // Only from status 1, which waybill sets once the user has given the return waybill.
        move(applications.get(asOrderId), 1, 2);
    }

    public synchronized void refund(String asOrderId) {
        // Only from status 2, set by receive or by review outcome 2.
        move(applications.get(asOrderId), 2, 4);
    }

    /**
     * Each merchant step requires status from; otherwise it throws IllegalStateException and
     * changes nothing.
     */
    private static void move(Application a, int from, int to) {
        if (a.status != from) {
            throw new IllegalStateException("status " + a.status + ", not " + from);
        }
        a.status = to;
    }

    // ---- the app's calls ----

    private synchronized Object create(ReplacementServer.Call call, int source) {
        String userId = server.requireUser(call);
        String item;
        Application a = new Application();
        // Source 2 names the item by order-2 number and SKU, so the key becomes, say, O9:S1 for
        // twoOrderId O9 and skuId S1.
        if (source == 2) {
            a.twoOrderId = required(call, "twoOrderId");
            a.skuId = required(call, "skuId");
            a.liveId = call.param("liveId");
            item = a.twoOrderId + ":" + a.skuId;
            // A missing productCount parses as 0 and fails the check below.
            a.productCount = intParam(call, "productCount");
            if (a.productCount < 1) {
                throw new ReplacementServer.ApiError(2, "申请数量有误");
            }
        } else {
            item = required(call, "threeOrderId");
            a.productCount = 1;
        }
        // A missing asType parses as 0, which neither allowed list holds.
        a.asType = intParam(call, "asType");
        List<Integer> types = source == 2 ? Arrays.asList(4, 6) : Arrays.asList(2, 4, 5);
        if (!types.contains(a.asType)) {
            throw new ReplacementServer.ApiError(2, "售后类型有误");
        }
        // A missing asReason parses as 0 and passes this 0 to 6 range.
        a.asReason = intParam(call, "asReason");
        if (a.asReason < 0 || a.asReason > 6) {
            throw new ReplacementServer.ApiError(2, "请选择售后原因");
        }
        // Only a JSON array is read; any other shape or a missing key leaves no proofs.
        JsonElement pictures = call.body.get("proofImageUrls");
        if (pictures != null && pictures.isJsonArray()) {
            for (JsonElement url : pictures.getAsJsonArray()) {
                a.proofImageUrls.add(url.getAsString());
            }
        }
        if (a.proofImageUrls.size() > 3) {
            throw new ReplacementServer.ApiError(2, "最多上传3张凭证");
        }
        // Each proof must be a URL that upload() stored, compared in full, host included.
        for (String url : a.proofImageUrls) {
            if (!files.containsKey(url)) {
                throw new ReplacementServer.ApiError(2, "凭证图片未上传");
            }
        }
        // Only the caller's own orders are searched, newest first.
        Map<String, Object> bought = orderItem(userId, item);
        if (bought == null) {
            throw new ReplacementServer.ApiError(4, "订单商品不存在");
        }
        if (a.productCount > ((Number) bought.get("itemCount")).intValue()) {
            throw new ReplacementServer.ApiError(2, "申请数量超过购买数量");
        }
        // An item may have only one open application; a new one is allowed once the earlier one
        // reaches -1, 4 or 5.
        for (Application other : applications.values()) {
            if (other.userId.equals(userId) && other.item.equals(item) && !CLOSED.contains(other.status)) {
                throw new ReplacementServer.ApiError(3, "该商品已在售后中，请勿重复申请");
            }
        }
        // Fields are set and the counter is taken only after every check passes, so a rejected
        // call stores nothing and uses no number.
        a.userId = userId;
        a.item = item;
        a.source = source;
        a.applyRemark = call.param("applyRemark");
        a.status = 0;
        int n = ids.incrementAndGet();
        a.asOrderId = "AS" + n;
        a.serviceNumber = "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + n;
        a.createdTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        applications.put(a.asOrderId, a);
        Map<String, Object> out = new LinkedHashMap<>();
        // Both keys carry the same id.
        out.put("applyId", a.asOrderId);
        out.put("asOrderId", a.asOrderId);
        return out;
    }

    /** Tab 1 all, 2 in progress, 3 finished (refunded, cancelled, rejected); pages of pageSize from 1. */
    private Object list(ReplacementServer.Call call) {
        String userId = server.requireUser(call);
        // 0, a missing value or any other unknown tab matches no application and gives an empty
        // list.
        int tab = intParam(call, "afterSaleStatus");
        // Missing or sub-1 page numbers and sizes become 1.
        int page = Math.max(1, intParam(call, "pageNumber"));
        int size = Math.max(1, intParam(call, "pageSize"));
        List<Application> mine = new ArrayList<>();
        synchronized (applications) {
            for (Application a : applications.values()) {
                boolean closed = CLOSED.contains(a.status);
                if (a.userId.equals(userId) && (tab == 1 || tab == 2 && !closed || tab == 3 && closed)) {
                    // Adding at the front reverses creation order, so the newest application comes
                    // first.
                    mine.add(0, a);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        // Both bounds are clamped to the list size: with 5 matches and size 2, page 3 takes index
        // 4 only and page 4 is empty.
        for (Application a : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
            Map<String, Object> product = product(a);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", a.asOrderId);
            row.put("threeOrderId", a.item);
            row.put("serviceNumber", a.serviceNumber);
            row.put("status", a.status);
            row.put("createdTime", a.createdTime);
            // With the order item found its picture is shown; otherwise the proof URLs are joined
            // by commas.
            row.put("proofImageUrl", product.containsKey("productImage") ? product.get("productImage") : String.join(",", a.proofImageUrls));
            row.put("merName", product.get("merName"));
            row.put("merDesc", product.get("merDesc"));
            row.put("merStyleNo", product.get("merStyleNo"));
            row.put("size", product.get("size"));
            // in yuan: the list shows it as it comes (AfterSaleListItemEntity), the progress gives fen (AfterSaleResultEntity)
            row.put("price", ((Number) price(a, product)).doubleValue() / 100);
            rows.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", rows);
        return out;
    }

    private Map<String, Object> progress(Application a) {
        Map<String, Object> product = product(a);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("asOrderId", a.asOrderId);
        out.put("status", a.status);
        out.put("createdTime", a.createdTime);
        // product() gives an empty map when the order item is no longer found, so these values are
        // then null.
        out.put("productImage", product.get("productImage"));
        out.put("merName", product.get("merName"));
        // the result screen reads this name as the item's size (AfterSaleResultEntity.productSize)
        out.put("merStyleNo", product.get("size"));
        // Unit price in fen times productCount, as a double, or 0 when the item is not found.
        out.put("price", price(a, product));
        out.put("asType", a.asType);
        out.put("asReason", a.asReason);
        out.put("reviewReason", a.reviewReason);
        out.put("asOrderImages", a.proofImageUrls);
        out.put("applyRemark", a.applyRemark);
        out.put("expressCompany", a.expressCompany);
        out.put("expressNumber", a.expressNumber);
        out.put("freightCharge", 0);
        return out;
    }

    private synchronized Object waybill(ReplacementServer.Call call) {
        Application a = find(call, true);
        // Allowed in 9, after continueReturn, or in 7 with a non-zero reviewReason; 7 with reason
        // 0 or none must go through continueReturn first.
        if (!(a.status == 9 || a.status == 7 && a.reviewReason != null && a.reviewReason != 0)) {
            throw new ReplacementServer.ApiError(3, "当前售后状态不能填写物流");
        }
        String company = call.param("expressCompany");
        String number = call.param("expressNumber");
        if (company == null || company.trim().isEmpty()) {
            throw new ReplacementServer.ApiError(2, "请选择物流公司");
        }
        // The trimmed number must be 6 to 30 letters or digits: SF1234567 passes, 12-345 fails.
        if (number == null || !number.trim().matches("[A-Za-z0-9]{6,30}")) {
            throw new ReplacementServer.ApiError(2, "物流单号有误");
        }
        a.expressCompany = company.trim();
        a.expressNumber = number.trim();
        // Status 1 is the one receive waits for.
        a.status = 1;
        return true;
    }

    /** A "not a quality problem" review: the user returns the goods anyway, for the goods price only. */
    private synchronized Object continueReturn(ReplacementServer.Call call) {
        Application a = find(call, true);
        // Only a status 7 review with reviewReason exactly 0 can be continued.
        if (a.status != 7 || a.reviewReason == null || a.reviewReason != 0) {
            throw new ReplacementServer.ApiError(3, "当前售后状态不能继续退货");
        }
        // Status 9 then lets waybill accept the return.
        a.status = 9;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", a.status);
        out.put("statusName", "待退货");
        return out;
    }

    private synchronized Object cancel(ReplacementServer.Call call) {
        Application a = find(call, true);
        // Cancelling is allowed before the goods are sent: 0, 8, 7 or 9; from 1, 2 or a closed
        // status it fails.
        if (a.status != 0 && a.status != 8 && a.status != 7 && a.status != 9) {
            throw new ReplacementServer.ApiError(3, "当前售后状态不能取消");
        }
        // 5 is in CLOSED, so the item may be applied for again.
        a.status = 5;
        return true;
    }

    /** The caller's application: by asOrderId (of that item), or the item's latest when none is given. */
    private Application find(ReplacementServer.Call call, boolean idRequired) {
        String userId = server.requireUser(call);
        String item = call.param("threeOrderId");
        String id = call.param("asOrderId");
        Application found = null;
        // With an id, a threeOrderId that is also given must equal the application's item, or it
        // counts as not found.
        if (id != null && !id.isEmpty()) {
            found = applications.get(id);
            if (found != null && item != null && !item.isEmpty() && !item.equals(found.item)) {
                found = null;
            }
        } else if (!idRequired && item != null) {
            synchronized (applications) {
                for (Application a : applications.values()) {
                    if (a.item.equals(item) && a.userId.equals(userId)) {
                        found = a;
                    }
                }
            }
        }
        // Another user's application fails with the same code 4 as a missing one.
        if (found == null || !found.userId.equals(userId)) {
            throw new ReplacementServer.ApiError(4, "售后申请不存在");
        }
        return found;
    }

    /** The application's item as the list and progress show it: merName, merStyleNo, size, price in fen, productImage. */
    private Map<String, Object> product(Application a) {
        Map<String, Object> line = orderItem(a.userId, a.item);
        Map<String, Object> product = new LinkedHashMap<>();
        if (line != null) {
            product.put("merName", line.get("itemName"));
            // The style number is the product id of the line's SKU.
            product.put("merStyleNo", Catalogue.sku((String) line.get("skuId")).productId);
            product.put("size", line.get("size"));
            // unitPrice is in yuan; times 100 and rounded gives fen, so 199.9 becomes 19990.
            product.put("price", Math.round(((Number) line.get("unitPrice")).doubleValue() * 100));
            product.put("productImage", line.get("itemMainImageUrl"));
        }
        return product;
    }

    /**
     * The user's order item the app names: "orderNo2:skuId" (the V2 request), or as threeOrderId (the first request)
     * its orderNo3 or its product's id, then the latest such item; null when the user bought none.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> orderItem(String userId, String item) {
        List<Map<String, Object>> orders = OrderRoutes.of(server).orders;
        // Walks from the last order, so the latest order holding a match wins.
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> order = orders.get(i);
            if (order.get("userId").equals(userId)) {
                for (Object o : (List<?>) order.get("order3List")) {
                    Map<String, Object> line = (Map<String, Object>) o;
                    String skuId = (String) line.get("skuId");
                    // Matches orderNo2:skuId, the line's orderNo3 or the SKU's product id; within
                    // an order the first matching line is returned.
                    if (item.equals(order.get("orderNo2") + ":" + skuId) || item.equals(line.get("orderNo3"))
                            || item.equals(Catalogue.sku(skuId).productId)) {
                        return line;
                    }
                }
            }
        }
        return null;
    }

    /** The refund in fen: the item's unit price times the count applied for. */
    private static Object price(Application a, Map<String, Object> product) {
        Object unit = product.get("price");
        // No price, as when the item is not found, gives 0; otherwise 19990 fen with count 2 gives
        // 39980.0.
        return unit == null ? 0 : ((Number) unit).doubleValue() * a.productCount;
    }

    // ---- uploads ----

    /** One multipart part named "file"; answers {"filename": [url]}, the URL serving the stored bytes. */
    private Object upload(ReplacementServer.Call call) {
        server.requireUser(call);
        // Takes the boundary token from the Content-Type, quoted or not, up to a quote or
        // semicolon.
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(call.contentType == null ? "" : call.contentType);
        if (!boundary.find()) {
            throw new ReplacementServer.ApiError(2, "不是文件上传");
        }
        // ISO-8859-1 turns each char into one byte, so the marker matches the raw body bytes.
        byte[] file = filePart(call.raw, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        if (file == null || file.length == 0) {
            throw new ReplacementServer.ApiError(2, "文件为空");
        }
        // Decided by the first bytes against the PNG and JPEG signatures; the part's declared type
        // is not read.
        boolean png = file.length > 3 && (file[0] & 0xff) == 0x89 && file[1] == 'P';
        boolean jpeg = file.length > 2 && (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8;
        if (!png && !jpeg) {
            throw new ReplacementServer.ApiError(2, "只能上传 JPEG 或 PNG 图片");
        }
        String name = FILES + "pic-" + uploads.incrementAndGet() + (png ? ".png" : ".jpg");
        // The URL carries the request's Host, so a proof URL matches only when sent back with that
        // same host.
        String url = "http://" + (call.host == null ? "127.0.0.1" : call.host) + "/" + name;
        files.put(url, file);
        String type = png ? "image/png" : "image/jpeg";
        // Each upload adds a route for its own path, which answers the stored bytes with the
        // matching image type.
        server.route(name, get -> new ReplacementServer.Raw(file, type));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("filename", Collections.singletonList(url));
        return out;
    }

    /** The content of the part named "file" in a multipart body. */
    private static byte[] filePart(byte[] body, byte[] boundary) {
        // Works part by part: a part runs from one boundary to the next, and its headers end at
        // the first blank line after its start.
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            // A missing header end or next boundary stops the search with null.
            if (headerEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            // Headers are decoded as UTF-8 and must contain exactly name="file".
            if (headers.contains("name=\"file\"")) {
                // Content starts after the 4-byte blank line and ends before the CRLF that
                // precedes the next boundary, hence next - 2.
                return Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String required(ReplacementServer.Call call, String name) {
        String value = call.param(name);
        // A missing or empty value gives code 2 with the parameter's name.
        if (value == null || value.isEmpty()) {
            throw new ReplacementServer.ApiError(2, "缺少参数 " + name);
        }
        return value;
    }

    private static int intParam(ReplacementServer.Call call, String name) {
        String value = call.param(name);
        try {
            // Parsed as a double, then cut toward zero: 2.9 gives 2, -0.5 gives 0, and a missing
            // value gives 0.
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ReplacementServer.ApiError(2, "参数有误 " + name);
        }
    }
}
