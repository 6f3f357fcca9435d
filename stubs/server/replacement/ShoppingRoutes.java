// Stands for the shop's gateway ("DDC") API the app's home, search, brand, comment, SKU and cart screens call:
// categories, the paged product feed per category, brand products, search, product share links, comments
// (list, post, like, report), product likes, a product's SKU list (SKU picker and buy dialog) and the shopping
// cart. Products come from Catalogue; comments, likes, reports and carts are kept per user in memory.
package replacement;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps one instance per server in a weak map, so `of` returns null until `register` has run for
 * that server, and `register` binds every handler, including one SKU route per product id in
 * Catalogue at that moment. Read routes resolve the caller through `userOf`, so they work without
 * a token, while routes that change comments, likes, tasks or the cart go through `requireUser`.
 * Lists are cut by `page` from the pageNum and pageSize parameters, and prices held as integer fen
 * are sent as text by `yuan`, so 1999 becomes "19.99". Setting `down` makes only the categories,
 * category feed and search routes fail with 503, not the brand, comment or cart routes.
 */
public class ShoppingRoutes {
    /** Products per page of the feed, brand and search lists. */
    public static final int PAGE_SIZE = 10;
    /** The feed the app shows under its own "推荐" tab (category id 10000): every product. */
    public static final String RECOMMEND = "10000";

    private static final Map<ReplacementServer, ShoppingRoutes> BY_SERVER = new WeakHashMap<>();

    /** A posted comment. */
    public static final class Comment {
        public final String id;
        public final String productId;
        public final String userId;
        public final String content;
        public final long time;
        public final Set<String> likedBy = ConcurrentHashMap.newKeySet();
        public final List<String> reports = Collections.synchronizedList(new ArrayList<>());

        Comment(String id, String productId, String userId, String content) {
            this.id = id;
            this.productId = productId;
            this.userId = userId;
            this.content = content;
            this.time = System.currentTimeMillis();
        }
    }

    /** Comments, newest first, per product id. */
    public final Map<String, List<Comment>> comments = new ConcurrentHashMap<>();
    /** Users who like each product. */
    public final Map<String, Set<String>> productLikes = new ConcurrentHashMap<>();
    /** Each user's cart: sku id to count, in the order added. */
    public final Map<String, Map<String, Integer>> carts = new ConcurrentHashMap<>();
    /** While set, the catalogue calls (categories, feeds, search) answer 503: the gateway is down. */
    public volatile boolean down;
    /** Tasks done (user id + ":" + task type + ":" + product id), from api/query/finishTask. */
    public final List<String> tasks = Collections.synchronizedList(new ArrayList<>());

    private final ReplacementServer server;
    private final AtomicInteger ids = new AtomicInteger(1);

    private ShoppingRoutes(ReplacementServer server) {
        this.server = server;
    }

    public static synchronized ShoppingRoutes of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ReplacementServer server) {
        ShoppingRoutes r = new ShoppingRoutes(server);
        synchronized (ShoppingRoutes.class) {
            BY_SERVER.put(server, r);
        }
        server.route("api/home/v1/categories", call -> {
            r.checkUp();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Catalogue.Category c : Catalogue.CATEGORIES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("categoryId", c.id);
                m.put("categoryName", c.name);
                out.add(m);
            }
            return out;
        });
        server.route("api/query/product", call -> {
            r.checkUp();
            return r.feed(call, r.inCategory(call.param("category")));
        });
        server.route("api/search/product", call -> {
            r.checkUp();
            String q = call.param("content");
            if (q == null || q.trim().isEmpty()) {
                throw new ReplacementServer.ApiError(400, "请输入搜索内容");
            }
            return r.feed(call, r.matching(q.trim()));
        });
        server.route("api/query/brand", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Catalogue.Product p : page(r.ofBrand(call.param("brandId")), call)) {
                out.add(r.product(p, r.userOf(call)));
            }
            return out;
        });
        server.route("api/encryp/product", call -> r.share(call));
        server.route("api/query/finishTask", call -> {
            String user = server.requireUser(call);
            r.tasks.add(user + ":" + call.param("taskType") + ":" + nullToEmpty(call.param("productId")));
            return r.share(call);
        });
        server.route("api/product/skus", call -> r.skus(call.param("productId")));
        // The buy dialog's SKU list (DetailService.getGoodsSkus): the product code is a path segment.
        for (String id : Catalogue.PRODUCTS.keySet()) {
            server.route("api/product/v1/product/" + id + "/skus", call -> r.skus(id));
        }

        server.route("comment/jrdm/list/product", r::commentList);
        server.route("comment/jrdm/add", r::addComment);
        server.route("awesome/jrdm/addCommentAwesome", call -> r.likeComment(call, true));
        server.route("awesome/app/delCommentAwesome", call -> r.likeComment(call, false));
        server.route("comment/report/add", r::report);
        server.route("awesome/jrdm/addProductAwesome", call -> r.likeProduct(call, true));
        server.route("awesome/jrdm/delProductAwesome", call -> r.likeProduct(call, false));

        server.route("api/v1/shopping-car", r::cart);
        server.route("api/v1/shopping-car/valuation", r::valuation);
        server.route("api/v1/shopping-car/total", call -> {
            int n = 0;
            for (int c : r.cartOf(server.requireUser(call)).values()) {
                n += c;
            }
            return n;
        });
    }

    private void checkUp() {
        if (down) {
            throw new ReplacementServer.ApiError(503, "服务暂不可用");
        }
    }

    // --- products -------------------------------------------------------------------------------------------

    private List<Catalogue.Product> inCategory(String category) {
        List<Catalogue.Product> out = new ArrayList<>();
        for (Catalogue.Product p : Catalogue.PRODUCTS.values()) {
            if (RECOMMEND.equals(category) || p.categoryId.equals(category)) {
                out.add(p);
            }
        }
        return out;
    }

    private List<Catalogue.Product> ofBrand(String brandId) {
        List<Catalogue.Product> out = new ArrayList<>();
        for (Catalogue.Product p : Catalogue.PRODUCTS.values()) {
            if (p.brandId.equals(brandId)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Products whose name or brand contains every word of the query (case-insensitive). */
    private List<Catalogue.Product> matching(String query) {
        List<Catalogue.Product> out = new ArrayList<>();
        for (Catalogue.Product p : Catalogue.PRODUCTS.values()) {
            String text = (p.name + " " + p.brand().name).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) {
                all &= text.contains(word);
            }
            if (all) {
                out.add(p);
            }
        }
        return out;
    }

    /** Page pageNum (from 1) of the list; past the end, an empty page. */
    static <T> List<T> page(List<T> all, ReplacementServer.Call call) {
        int pageNum = intParam(call, "pageNum", 1);
        int size = intParam(call, "pageSize", PAGE_SIZE);
        if (pageNum < 1 || size < 1) {
            throw new ReplacementServer.ApiError(400, "bad page");
        }
        int from = Math.min(all.size(), (pageNum - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private Map<String, Object> feed(ReplacementServer.Call call, List<Catalogue.Product> all) {
        String user = userOf(call);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Catalogue.Product p : page(all, call)) {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("contentType", 1);
            content.put("product", product(p, user));
            Map<String, Object> publisher = new LinkedHashMap<>();
            publisher.put("publisherId", p.brandId);
            publisher.put("publisherName", p.brand().name);
            publisher.put("tags", new String[]{"限时特卖"});
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("content", content);
            item.put("publisher", publisher);
            result.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", result);
        return out;
    }

    /** A product as the app's ProductEntity reads it (prices as yuan text and as fen). */
    Map<String, Object> product(Catalogue.Product p, String user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productId", p.id);
        // The brand's sale session: BrandActivity lists a session's products by this id.
        m.put("activityId", p.brandId);
        m.put("brandId", p.brandId);
        m.put("brandName", p.brand().name);
        m.put("brandLogo", p.brand().logo);
        m.put("productRemark", p.name);
        m.put("productImageUrl", p.picture(1) + "," + p.picture(2));
        m.put("productMainPic", p.picture(1));
        m.put("specImgUrl", "");
        m.put("productStock", p.stock());
        m.put("salePrice", yuan(p.price));
        m.put("tagPrice", yuan(p.tagPrice));
        m.put("vipPrice", yuan(p.vipPrice));
        m.put("unitPriceInt", p.price);
        m.put("originalPriceInt", p.tagPrice);
        m.put("membersStandBy", p.vipPrice / 100.0);
        Set<String> likes = productLikes.getOrDefault(p.id, Collections.emptySet());
        m.put("likeNumber", likes.size());
        m.put("awesomeStatus", user != null && likes.contains(user) ? 1 : 0);
        List<Comment> list = commentsOf(p.id);
        m.put("commentNumber", list.size());
        List<Map<String, Object>> latest = new ArrayList<>();
        synchronized (list) {
            for (Comment c : list.subList(0, Math.min(2, list.size()))) {
                latest.add(comment(c, user));
            }
        }
        m.put("comments", latest);
        m.put("tags", new String[]{p.brand().name});
        return m;
    }

    private Map<String, Object> share(ReplacementServer.Call call) {
        Map<String, Object> out = new LinkedHashMap<>();
        String productId = call.param("productId");
        out.put("shareUrl", "http://127.0.0.1/h5/product?p=" + nullToEmpty(productId) + "&u=" + nullToEmpty(userOf(call)));
        return out;
    }

    private List<Map<String, Object>> skus(String productId) {
        Catalogue.Product p = Catalogue.product(productId);
        if (p == null) {
            throw new ReplacementServer.ApiError(404, "商品不存在");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalogue.Sku s : p.skus) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("skuId", s.id);
            m.put("spec", s.spec);
            m.put("skuInfo", s.spec + " " + yuan(s.price));
            m.put("currentStock", s.stock());
            m.put("skuEnable", s.stock() > 0);
            out.add(m);
        }
        return out;
    }

    // --- comments -------------------------------------------------------------------------------------------

    private List<Comment> commentsOf(String productId) {
        return comments.computeIfAbsent(productId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Object commentList(ReplacementServer.Call call) {
        String productId = call.param("productId");
        if (Catalogue.product(productId) == null) {
            throw new ReplacementServer.ApiError(404, "商品不存在");
        }
        String user = userOf(call);
        List<Comment> all = commentsOf(productId);
        List<Map<String, Object>> items = new ArrayList<>();
        synchronized (all) {
            for (Comment c : page(new ArrayList<>(all), call)) {
                items.add(comment(c, user));
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("commentCount", all.size());
        group.put("comments", items);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", Collections.singletonList(group));
        return out;
    }

    private Map<String, Object> comment(Comment c, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("content", c.content);
        m.put("commentUserId", c.userId);
        m.put("commentNickName", nickOf(c.userId));
        m.put("commentAvatar", "");
        m.put("commentTimestamp", c.time);
        m.put("awesomeCount", c.likedBy.size());
        m.put("awesomeStatus", viewer != null && c.likedBy.contains(viewer) ? 1 : 0);
        return m;
    }

    private Object addComment(ReplacementServer.Call call) {
        String user = server.requireUser(call);
        String productId = call.param("productId");
        String content = call.param("content");
        if (Catalogue.product(productId) == null) {
            throw new ReplacementServer.ApiError(404, "商品不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            throw new ReplacementServer.ApiError(400, "评论内容不能为空");
        }
        Comment c = new Comment("c" + ids.getAndIncrement(), productId, user, content.trim());
        commentsOf(productId).add(0, c);
        return c.id;
    }

    private Comment findComment(String id) {
        for (List<Comment> list : comments.values()) {
            synchronized (list) {
                for (Comment c : list) {
                    if (c.id.equals(id)) {
                        return c;
                    }
                }
            }
        }
        throw new ReplacementServer.ApiError(404, "评论不存在");
    }

    private Object likeComment(ReplacementServer.Call call, boolean like) {
        String user = server.requireUser(call);
        Comment c = findComment(call.param("commentId"));
        if (like) {
            c.likedBy.add(user);
        } else {
            c.likedBy.remove(user);
        }
        return String.valueOf(c.likedBy.size());
    }

    private Object report(ReplacementServer.Call call) {
        String user = server.requireUser(call);
        Comment c = findComment(call.param("commentId"));
        String reason = call.param("reason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new ReplacementServer.ApiError(400, "请选择举报原因");
        }
        c.reports.add(user + ":" + reason);
        return "ok";
    }

    private Object likeProduct(ReplacementServer.Call call, boolean like) {
        String user = server.requireUser(call);
        String productId = call.param("productId");
        if (Catalogue.product(productId) == null) {
            throw new ReplacementServer.ApiError(404, "商品不存在");
        }
        Set<String> likes = productLikes.computeIfAbsent(productId, k -> ConcurrentHashMap.newKeySet());
        if (like) {
            likes.add(user);
        } else {
            likes.remove(user);
        }
        return String.valueOf(likes.size());
    }

    // --- cart -----------------------------------------------------------------------------------------------

    public Map<String, Integer> cartOf(String user) {
        return carts.computeIfAbsent(user, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private Object cart(ReplacementServer.Call call) {
        String user = server.requireUser(call);
        Map<String, Integer> cart = cartOf(user);
        switch (call.method) {
            case "POST":
            case "PUT": {
                Catalogue.Sku sku = Catalogue.sku(call.param("skuId"));
                if (sku == null) {
                    throw new ReplacementServer.ApiError(404, "商品规格不存在");
                }
                int count = intParam(call, "count", intParam(call, "num", 1));
                // Adding puts the count on top of what the cart holds; PUT sets the count.
                int total = "POST".equals(call.method) ? cart.getOrDefault(sku.id, 0) + count : count;
                if (count < 1) {
                    throw new ReplacementServer.ApiError(400, "数量至少为1");
                }
                if (total > sku.stock()) {
                    throw new ReplacementServer.ApiError(409, "库存不足，仅剩" + sku.stock() + "件");
                }
                cart.put(sku.id, total);
                return total;
            }
            case "DELETE": {
                String ids = call.param("skuIds");
                if (ids == null || ids.isEmpty()) {
                    throw new ReplacementServer.ApiError(400, "请选择要删除的商品");
                }
                for (String id : ids.split(",")) {
                    cart.remove(id.trim());
                }
                return cart.size();
            }
            default:
                return cartPage(cart, call);
        }
    }

    /** The cart grouped by brand session, with the total of all its lines (yuan text). */
    private Map<String, Object> cartPage(Map<String, Integer> cart, ReplacementServer.Call call) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        int total = 0;
        synchronized (cart) {
            for (Map.Entry<String, Integer> line : cart.entrySet()) {
                Catalogue.Sku sku = Catalogue.sku(line.getKey());
                Catalogue.Product p = Catalogue.product(sku.productId);
                total += sku.price * line.getValue();
                Map<String, Object> g = groups.computeIfAbsent(p.brandId, k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("liveId", p.brandId);
                    m.put("liveName", p.brand().name);
                    m.put("liveLogo", p.brand().logo);
                    m.put("goodsList", new ArrayList<Map<String, Object>>());
                    return m;
                });
                Map<String, Object> goods = new LinkedHashMap<>();
                goods.put("skuId", sku.id);
                goods.put("productId", p.id);
                goods.put("productName", p.name);
                goods.put("productLogo", p.picture(1));
                goods.put("skuProperty", sku.spec);
                goods.put("price", yuan(sku.price));
                goods.put("count", line.getValue());
                goods.put("stock", sku.stock());
                goods.put("liveId", p.brandId);
                goods.put("selected", true);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) g.get("goodsList");
                list.add(goods);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("pageList", page(new ArrayList<>(groups.values()), call));
        out.put("orderTotalPrice", yuan(total));
        return out;
    }

    /** The price of the chosen cart lines (each line's price times its count). */
    private Object valuation(ReplacementServer.Call call) {
        Map<String, Integer> cart = cartOf(server.requireUser(call));
        JsonElement ids = call.body.get("goodsSkuIdlist");
        int total = 0;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Integer count = cart.get(id.getAsString());
                if (count == null) {
                    throw new ReplacementServer.ApiError(404, "购物车中没有该商品");
                }
                total += Catalogue.sku(id.getAsString()).price * count;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalPrice", yuan(total));
        return out;
    }

    // --- helpers --------------------------------------------------------------------------------------------

    /** The caller's user id when it sent a valid token, else null (lists are readable logged out). */
    private String userOf(ReplacementServer.Call call) {
        return call.token == null ? null : server.tokens.get(call.token);
    }

    private String nickOf(String userId) {
        UserCenterRoutes uc = UserCenterRoutes.of(server);
        Map<String, Object> u = uc == null ? null : uc.users.get(userId);
        Object name = u == null ? null : u.get("userName");
        return name == null ? "用户" + userId : String.valueOf(name);
    }

    static String yuan(int fen) {
        return String.format(Locale.ROOT, "%d.%02d", fen / 100, fen % 100);
    }

    private static int intParam(ReplacementServer.Call call, String name, int dflt) {
        String v = call.param(name);
        if (v == null || v.isEmpty()) {
            return dflt;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ReplacementServer.ApiError(400, "bad " + name);
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
