// Stands for the user center backend (IUserCenterService: SMS codes, mobile and WeChat login, phone binding,
// profile edits, logout), the user part of the grafting service (IH5GraftingService: gold, invite and config
// of a user) and WeChat's OAuth API
// (sns/oauth2/access_token, sns/userinfo, answered in WeChat's own format, not the envelope), the daily sign-in
// (api/add/signIn) and the shop a user binds to (member/info/bindShop, pelmelix-light-mgt/api/shop/query). Kept in memory.
package replacement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps users, SMS codes, WeChat codes and tokens, sign-in days and bound shops in memory, one
 * instance per server, which register creates and of looks up. A phone login runs sendSms, which
 * stores a code through issueCode, then loginByPhone or bindPhone, both of which use up that code
 * in checkCode and get a token from the server. Later calls find their user through user(), which
 * takes the user from the token and refuses any id parameter that names someone else. For WeChat,
 * issueWeChatCode makes a code that wxAccessToken trades once for a token, and wxUserInfo reads
 * that token.
 */
public class UserCenterRoutes {
    private static final Map<ReplacementServer, UserCenterRoutes> BY_SERVER = new WeakHashMap<>();

    /** The last SMS code issued to each mobile (shown in the server's log). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Users by id: the fields of the app's UserInfoEntity, plus "gold". */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** Tokens logged out through member/info/logout. */
    public final List<String> loggedOut = new ArrayList<>();
    /** WeChat stand-in: authorisation codes and access tokens, each to its WeChat user's open id. */
    public final Map<String, String> wxCodes = new ConcurrentHashMap<>();
    public final Map<String, String> wxTokens = new ConcurrentHashMap<>();
    /** WeChat stand-in: WeChat's users by open id (nickname, headimgurl, unionid). */
    public final Map<String, Map<String, Object>> wxUsers = new ConcurrentHashMap<>();
    /** The days each user signed in on (api/add/signIn), by user id. */
    public final Map<String, Set<LocalDate>> signIns = new ConcurrentHashMap<>();
    /** The shops users bound to (member/info/bindShop) by shop id: shopId, shopName, shopLogo. */
    public final Map<String, Map<String, Object>> shops = new ConcurrentHashMap<>();
    /** Gold given per invited friend and the most friends one user may invite. */
    public int giveGold = 100;
    public int invitationsTotal = 6;

    private final ReplacementServer server;
    private final Random random = new Random();
    private final AtomicInteger ids = new AtomicInteger(10000);

    private UserCenterRoutes(ReplacementServer server) {
        this.server = server;
    }

    public static synchronized UserCenterRoutes of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ReplacementServer server) {
        UserCenterRoutes routes = new UserCenterRoutes(server);
        synchronized (UserCenterRoutes.class) {
            BY_SERVER.put(server, routes);
        }
        server.route("member/info/sendSms", routes::sendSms);
        server.route("member/info/sendSmsForDuanMa", routes::sendSms);
        server.route("member/info/loginByPhone", routes::loginByPhone);
        server.route("member/info/getMemberInfo", call -> routes.publicUser(routes.user(call, "memberId")));
        server.route("member/info/weChatLogin", routes::weChatLogin);
        server.route("member/info/bindPhone", routes::bindPhone);
        server.route("member/info/updateMemberInfo", routes::updateMemberInfo);
        server.route("member/info/logout", routes::logout);
        server.route("api/user/gold", call -> routes.user(call, "userId").get("gold"));
        server.route("api/user/invite", routes::invite);
        server.route("api/user/config", call -> {
            routes.user(call, "userId");
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("giveGold", routes.giveGold);
            config.put("invitationsTotal", routes.invitationsTotal);
            return config;
        });
        server.route("api/add/signIn", routes::signIn);
        server.route("member/info/bindShop", routes::bindShop);
        server.route("pelmelix-light-mgt/api/shop/query", call -> {
            Map<String, Object> shop = call.param("shopId") == null ? null : routes.shops.get(call.param("shopId"));
            if (shop == null) {
                throw new ReplacementServer.ApiError(404, "店铺不存在");
            }
            return shop;
        });
        server.route("sns/oauth2/access_token", routes::wxAccessToken);
        server.route("sns/userinfo", routes::wxUserInfo);
    }

    /** Issues a code for the mobile (what the SMS would carry). */
    public String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        ReplacementServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** WeChat stand-in: what WeChat's app hands back after the user agrees, a code for this WeChat user. */
    public String issueWeChatCode(String openId, String nickname, String unionId) {
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("openid", openId);
        wx.put("nickname", nickname);
        wx.put("headimgurl", Catalogue.picture("avatar.png"));
        wx.put("unionid", unionId);
        wx.put("country", "CN");
        wxUsers.put(openId, wx);
        String code = "wx" + Integer.toHexString(random.nextInt());
        wxCodes.put(code, openId);
        return code;
    }

    private Object sendSms(ReplacementServer.Call call) {
        String mobile = call.param("phoneNum");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ReplacementServer.ApiError(1001, "请输入正确的手机号");
        }
        issueCode(mobile);
        return true;
    }

    private void checkCode(String mobile, String code) {
        if (mobile == null || mobile.isEmpty()) {
            throw new ReplacementServer.ApiError(1001, "请输入正确的手机号");
        }
        String issued = codes.get(mobile);
        if (issued == null || !issued.equals(code)) {
            throw new ReplacementServer.ApiError(1002, "验证码错误");
        }
        codes.remove(mobile);
    }

    private Map<String, Object> userByMobile(String mobile) {
        for (Map<String, Object> user : users.values()) {
            if (mobile.equals(user.get("mobile"))) {
                return user;
            }
        }
        return null;
    }

    private Map<String, Object> newUser(String mobile) {
        String id = String.valueOf(ids.incrementAndGet());
        Map<String, Object> user = new ConcurrentHashMap<>();
        user.put("id", id);
        user.put("memberId", id);
        user.put("userCode", "U" + id);
        user.put("userName", mobile == null ? "用户" + id : "用户" + mobile.substring(mobile.length() - 4));
        if (mobile != null) {
            user.put("mobile", mobile);
        }
        user.put("userType", 0);
        user.put("isNewNumber", true);
        user.put("isVipMember", false);
        user.put("isMemberInvited", false);
        user.put("memberSex", 0);
        user.put("gold", 0);
        user.put("invitations", 0);
        user.put("orderCount", new LinkedHashMap<String, Integer>());
        users.put(id, user);
        return user;
    }

    private Object loginByPhone(ReplacementServer.Call call) {
        String mobile = call.param("phoneNum");
        checkCode(mobile, call.param("code"));
        Map<String, Object> user = userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile);
        } else {
            user.put("isNewNumber", false);
        }
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("token", server.issueToken((String) user.get("id")));
        auth.put("id", user.get("id"));
        return auth;
    }

    /** The user the token names; the id sent (memberId/userId) must be that user's. */
    private Map<String, Object> user(ReplacementServer.Call call, String idParam) {
        String userId = server.requireUser(call);
        String claimed = call.param(idParam);
        if (claimed != null && !claimed.isEmpty() && !claimed.equals(userId)) {
            throw new ReplacementServer.ApiError(1012, "login expired");
        }
        Map<String, Object> user = users.get(userId);
        if (user == null) {
            throw new ReplacementServer.ApiError(1012, "login expired");
        }
        return user;
    }

    private Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("gold");
        out.remove("invitations");
        out.remove("orderCount");
        out.put("isBindingPhone", user.get("mobile") != null);
        return out;
    }

    private Object weChatLogin(ReplacementServer.Call call) {
        String openId = call.param("openId");
        if (openId == null || openId.isEmpty()) {
            throw new ReplacementServer.ApiError(1003, "微信授权信息缺失");
        }
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) {
            if (openId.equals(u.get("openId"))) {
                user = u;
            }
        }
        Map<String, Object> out;
        if (user == null) {
            // Not yet a member: the app has to bind a mobile first (bindPhone), so no token.
            out = new LinkedHashMap<>();
            out.put("openId", openId);
            out.put("unionId", call.param("unionId"));
            out.put("weChatName", call.param("weChatName"));
            out.put("weChatAvatar", call.param("avatar"));
            out.put("isBindingPhone", false);
        } else {
            out = publicUser(user);
            out.put("token", server.issueToken((String) user.get("id")));
        }
        return out;
    }

    private Object bindPhone(ReplacementServer.Call call) {
        String mobile = call.param("phoneNum");
        checkCode(mobile, call.param("code"));
        String openId = call.param("openId");
        if (openId == null || openId.isEmpty()) {
            throw new ReplacementServer.ApiError(1003, "微信授权信息缺失");
        }
        Map<String, Object> user = userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile);
        }
        user.put("openId", openId);
        putIfSet(user, "unionId", call.param("unionId"));
        putIfSet(user, "weChatName", call.param("weChatName"));
        putIfSet(user, "weChatAvatar", call.param("avatar"));
        putIfSet(user, "countryCode", call.param("countryCode"));
        Map<String, Object> out = publicUser(user);
        out.put("token", server.issueToken((String) user.get("id")));
        return out;
    }

    private Object updateMemberInfo(ReplacementServer.Call call) {
        Map<String, Object> user = user(call, "memberId");
        String birthday = call.param("birthday");
        if (birthday != null && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ReplacementServer.ApiError(1004, "生日格式错误");
        }
        String sex = call.param("memberSex");
        if (sex != null) {
            int value = (int) Double.parseDouble(sex);
            if (value != 1 && value != 2) {
                throw new ReplacementServer.ApiError(1004, "性别错误");
            }
            user.put("memberSex", value);
        }
        putIfSet(user, "avatar", call.param("avatarUrl"));
        putIfSet(user, "userName", call.param("userName"));
        putIfSet(user, "birthday", birthday);
        return "ok";
    }

    private Object logout(ReplacementServer.Call call) {
        user(call, "userId");
        server.tokens.remove(call.token);
        synchronized (loggedOut) {
            loggedOut.add(call.token);
        }
        return true;
    }

    private Object invite(ReplacementServer.Call call) {
        Map<String, Object> user = user(call, "userId");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("giveGold", giveGold);
        out.put("invitations", user.get("invitations"));
        out.put("invitationsTotal", invitationsTotal);
        out.put("ordinaryUser", !Boolean.TRUE.equals(user.get("isVipMember")));
        out.put("orderCount", user.get("orderCount"));
        return out;
    }

    /**
     * The day's first sign-in: the record the app's dialog shows (the day's number in the run of days signed in a
     * row, which is also the gold it brings); a second one that day: code 0 without data (already signed).
     */
    private Object signIn(ReplacementServer.Call call) {
        Map<String, Object> user = user(call, "userId");
        LocalDate today = LocalDate.now();
        Set<LocalDate> days = signIns.computeIfAbsent((String) user.get("id"), id -> ConcurrentHashMap.newKeySet());
        if (!days.add(today)) {
            Map<String, Object> signed = new LinkedHashMap<>();
            signed.put("code", 0);
            signed.put("success", true);
            signed.put("message", "已签到");
            return new ReplacementServer.Raw(signed);
        }
        int inARow = 1;
        while (days.contains(today.minusDays(inARow))) {
            inARow++;
        }
        user.put("gold", ((Number) user.get("gold")).intValue() + inARow);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("createTime", today.toString());
        out.put("flag", true);
        out.put("howManySign", inARow);
        out.put("number", inARow);
        out.put("today", true);
        return out;
    }

    /** Binds the user to the scanned shop (its id and name); the shop gets the server's picture as its logo. */
    private Object bindShop(ReplacementServer.Call call) {
        Map<String, Object> user = user(call, "id");
        String shopId = call.param("shopId");
        if (shopId == null || shopId.isEmpty()) {
            throw new ReplacementServer.ApiError(400, "店铺不存在");
        }
        Map<String, Object> shop = shops.computeIfAbsent(shopId, id -> new ConcurrentHashMap<>());
        shop.put("shopId", shopId);
        putIfSet(shop, "shopName", call.param("shopName"));
        shop.put("shopLogo", "http://127.0.0.1:" + Integer.getInteger("server.port", ReplacementServer.PORT) + "/h5/poster.png");
        user.put("shopId", shopId);
        user.put("shopName", shop.getOrDefault("shopName", ""));
        return true;
    }

    private Object wxAccessToken(ReplacementServer.Call call) {
        Map<String, Object> out = new LinkedHashMap<>();
        // WeChat's real access_token endpoint also needs appid and secret and checks them; this
        // stub reads only code and grant_type and ignores any appid or secret sent.
        String openId = call.param("code") == null ? null : wxCodes.remove(call.param("code"));
        if (openId == null || !"authorization_code".equals(call.param("grant_type"))) {
            out.put("errcode", 40029);
            out.put("errmsg", "invalid code");
        } else {
            String token = "wxat" + Integer.toHexString(random.nextInt());
            wxTokens.put(token, openId);
            out.put("access_token", token);
            // WeChat expires an access token after the seconds stated here, but this stub never
            // removes tokens from wxTokens, so a token works for as long as the server runs.
            out.put("expires_in", 7200);
            // WeChat accepts its refresh token to renew access; this stub keeps no record of it,
            // so nothing here can accept it.
            out.put("refresh_token", "wxrt" + Integer.toHexString(random.nextInt()));
            out.put("openid", openId);
            out.put("scope", "snsapi_userinfo");
        }
        return new ReplacementServer.Raw(out);
    }

    private Object wxUserInfo(ReplacementServer.Call call) {
        String openId = wxTokens.get(String.valueOf(call.param("access_token")));
        if (openId == null || !openId.equals(call.param("openid"))) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("errcode", 40001);
            out.put("errmsg", "invalid credential, access_token is invalid");
            return new ReplacementServer.Raw(out);
        }
        // The answer holds only the fields issueWeChatCode stored: openid, nickname, headimgurl,
        // unionid and country. WeChat's own userinfo answer also carries further profile fields,
        // such as sex, province, city and privilege.
        return new ReplacementServer.Raw(wxUsers.get(openId));
    }

    private static void putIfSet(Map<String, Object> user, String key, String value) {
        if (value != null && !value.isEmpty()) {
            user.put(key, value);
        }
    }
}
