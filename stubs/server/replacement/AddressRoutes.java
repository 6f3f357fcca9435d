// Stands for the address backends: the region service (IAddressBasicService: the province > city > district
// tree with its version, and the streets of a district, from the small region table below) and the user
// center's address book (IToCAddressService: a user's addresses, paged; add, edit, delete, set default; the
// default address). Addresses are kept in memory per user, at most one default each; deletes are soft (the row
// stays, flagged isDeleted, as the app's list filter expects). Field names are the app's ToCAddressEntity's.
package replacement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class AddressRoutes {
    /** The region table: one node a line, "code name", indented one space per level (province, city,
     *  district, street). */
    static final String[] REGIONS = {
            "110000000000 北京",
            " 110100000000 北京",
            "  110101000000 东城区",
            "   110101001000 东华门街道",
            "   110101002000 景山街道",
            "  110105000000 朝阳区",
            "   110105001000 建外街道",
            "   110105002000 朝外街道",
            "310000000000 上海",
            " 310100000000 上海",
            "  310101000000 黄浦区",
            "   310101002000 南京东路街道",
            "   310101013000 外滩街道",
            "  310115000000 浦东新区",
            "   310115004000 潍坊新村街道",
            "   310115005000 陆家嘴街道",
            "330000000000 浙江省",
            " 330100000000 杭州市",
            "  330106000000 西湖区",
            "   330106001000 北山街道",
            "   330106002000 西溪街道",
            " 330200000000 宁波市",
            "  330203000000 海曙区",
            "   330203001000 鼓楼街道",
            "440000000000 广东省",
            " 440100000000 广州市",
            "  440106000000 天河区",
            "   440106001000 五山街道",
            " 440300000000 深圳市",
            "  440305000000 南山区",
            "   440305001000 南头街道",
            "   440305002000 粤海街道",
    };
    private static final String[] FIELDS = {"consignee", "phoneNumber", "detailedAddress", "idCard", "zipCode"};
    private static final Map<ReplacementServer, AddressRoutes> BY_SERVER = new WeakHashMap<>();

    /** The region table served (lines as in REGIONS) and its version; change both together. */
    public final List<String> regions = new CopyOnWriteArrayList<>(Arrays.asList(REGIONS));
    public volatile int regionVersion = 3;
    /** How often the region version and the whole tree were asked for. */
    public final AtomicInteger versionChecks = new AtomicInteger();
    public final AtomicInteger treeLoads = new AtomicInteger();
    /** Each user's addresses, oldest first, with the fields of ToCAddressEntity. */
    public final Map<String, List<Map<String, Object>>> addresses = new ConcurrentHashMap<>();

    private final ReplacementServer server;
    private final AtomicInteger ids = new AtomicInteger(2000);

    private AddressRoutes(ReplacementServer server) {
        this.server = server;
    }

    public static synchronized AddressRoutes of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ReplacementServer server) {
        AddressRoutes routes = new AddressRoutes(server);
        synchronized (AddressRoutes.class) {
            BY_SERVER.put(server, routes);
        }
        server.route("base/address/selectAddrVersion", call -> {
            routes.versionChecks.incrementAndGet();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("version", String.valueOf(routes.regionVersion));
            out.put("versionInteger", routes.regionVersion);
            out.put("detail", "regions v" + routes.regionVersion);
            return out;
        });
        server.route("base/address/getAllNameThree", call -> {
            routes.treeLoads.incrementAndGet();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("intversion", routes.regionVersion);
            out.put("childrens", routes.children("", 3));
            return out;
        });
        server.route("base/address/getVillagesList", call -> routes.children(call.param("districtId"), 1));
        server.route("member/addr/selectPagination", routes::page);
        server.route("member/addr/insertAddr", routes::insert);
        server.route("member/addr/update", routes::update);
        server.route("member/addr/updateDefault", call -> {
            routes.setDefault(routes.find(call), true);
            return 1;
        });
        server.route("member/addr/getDefaultAddress", call -> {
            for (Map<String, Object> row : routes.book(server.requireUser(call))) {
                if (Boolean.TRUE.equals(row.get("isDefault"))) {
                    return row;
                }
            }
            return null;
        });
    }

    /** A region node from the table: code, name, level (1 province .. 4 street) and parent code. */
    private String[] node(String code) {
        String[] parents = new String[4];
        for (String line : regions) {
            int level = line.length() - line.trim().length();
            String[] parts = line.trim().split(" ", 2);
            parents[level] = parts[0];
            if (parts[0].equals(code)) {
                return new String[]{parts[0], parts[1], String.valueOf(level + 1), level == 0 ? "" : parents[level - 1]};
            }
        }
        return null;
    }

    /** The children of a node ("" = the provinces), each with its own children down to depth levels. */
    private List<Map<String, Object>> children(String parentId, int depth) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (parentId == null) {
            return out;
        }
        String[] parent = parentId.isEmpty() ? null : node(parentId);
        int level = parent == null ? 1 : Integer.parseInt(parent[2]) + 1;
        if (parentId.isEmpty() || parent != null) {
            String current = "";
            for (String line : regions) {
                int lineLevel = line.length() - line.trim().length() + 1;
                String[] parts = line.trim().split(" ", 2);
                if (lineLevel == level - 1) {
                    current = parts[0];
                } else if (lineLevel == level && (parent == null || current.equals(parentId))) {
                    Map<String, Object> child = new LinkedHashMap<>();
                    child.put("id", parts[0]);
                    child.put("name", parts[1]);
                    child.put("levelType", level);
                    child.put("parentId", parentId);
                    if (depth > 1) {
                        child.put("childrens", children(parts[0], depth - 1));
                    }
                    out.add(child);
                }
            }
        }
        return out;
    }

    private List<Map<String, Object>> book(String userId) {
        return addresses.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    private Object page(ReplacementServer.Call call) {
        List<Map<String, Object>> book = book(server.requireUser(call));
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        int index = call.param("pageIndex") == null ? 1 : Integer.parseInt(call.param("pageIndex"));
        int from = Math.min(book.size(), Math.max(0, (index - 1) * size));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total", book.size());
        out.put("result", new ArrayList<>(book.subList(from, Math.min(book.size(), from + size))));
        return out;
    }

    private Object insert(ReplacementServer.Call call) {
        add(server.requireUser(call), call::param);
        return 1;
    }

    /** Adds an address to the user's book, with the checks an insert makes; gives its id. */
    public String add(String userId, Function<String, String> param) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", String.valueOf(ids.incrementAndGet()));
        row.put("userId", userId);
        row.put("isDeleted", false);
        fill(row, param);
        book(userId).add(row);
        setDefault(row, "true".equals(param.apply("isDefault")));
        return (String) row.get("id");
    }

    private Object update(ReplacementServer.Call call) {
        Map<String, Object> row = find(call);
        if ("true".equals(call.param("isDeleted"))) {
            row.put("isDeleted", true);
            row.put("isDefault", false);
        } else {
            fill(row, call::param);
            setDefault(row, "true".equals(call.param("isDefault")));
        }
        return 1;
    }

    /** The caller's live address the call names by id. */
    private Map<String, Object> find(ReplacementServer.Call call) {
        String id = call.param("id");
        for (Map<String, Object> row : book(server.requireUser(call))) {
            if (row.get("id").equals(id) && !Boolean.TRUE.equals(row.get("isDeleted"))) {
                return row;
            }
        }
        throw new ReplacementServer.ApiError(404, "收货地址不存在");
    }

    /** Checks and copies what the user filled in; region names come from the table by their codes. */
    private void fill(Map<String, Object> row, Function<String, String> param) {
        if (isEmpty(param.apply("consignee")) || isEmpty(param.apply("detailedAddress"))) {
            throw new ReplacementServer.ApiError(400, "请填写收货人和详细地址");
        }
        if (param.apply("phoneNumber") == null || !param.apply("phoneNumber").matches("\\+?[0-9]{6,15}")) {
            throw new ReplacementServer.ApiError(400, "手机号码格式不正确");
        }
        String parent = "";
        String[][] keys = {{"provinceCode", "province"}, {"cityCode", "city"}, {"areaCode", "area"},
                {"streetCode", "streetName"}};
        for (String[] key : keys) {
            String code = param.apply(key[0]);
            String[] node = isEmpty(code) ? null : node(code);
            if (key[0].equals("streetCode") && isEmpty(code)) {
                row.remove(key[0]);
                row.remove(key[1]);
                break;
            }
            if (node == null || !node[3].equals(parent)) {
                throw new ReplacementServer.ApiError(400, "所在地区不正确");
            }
            row.put(key[0], node[0]);
            row.put(key[1], node[1]);
            parent = node[0];
        }
        for (String field : FIELDS) {
            row.put(field, param.apply(field));
        }
    }

    /** Makes the row the user's one default (others lose it), or just not a default. */
    private void setDefault(Map<String, Object> row, boolean isDefault) {
        if (isDefault) {
            for (Map<String, Object> other : book((String) row.get("userId"))) {
                other.put("isDefault", false);
            }
        }
        row.put("isDefault", isDefault);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
