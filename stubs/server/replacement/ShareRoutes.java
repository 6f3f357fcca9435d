// Stands for the share and invite part of the shop's backend: the user's own share (invite) link, made from
// the user sent (api/encryp/userID, MainControllerService.getEncryptedUserId), and the invite barrage
// (api/user/invite/barrage, ShareNetService): who invited how many friends and the gold each new friend
// brought. Invites are kept in memory; each one also counts in the inviter's "invitations" (UserCenterRoutes),
// which api/user/invite reports. The product share link is ShoppingRoutes' (api/encryp/product).
package replacement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ShareRoutes {
    private static final Map<ReplacementServer, ShareRoutes> BY_SERVER = new WeakHashMap<>();
    /** Rows of the barrage, newest first. */
    static final int BARRAGE_SIZE = 20;

    /** A friend who registered through a user's link. */
    public static final class Invite {
        public final String inviterUserId;
        public final String inviteeMobile;
        public final int gold;

        Invite(String inviterUserId, String inviteeMobile, int gold) {
            this.inviterUserId = inviterUserId;
            this.inviteeMobile = inviteeMobile;
            this.gold = gold;
        }
    }

    /** Invites in the order they happened. */
    public final List<Invite> invites = Collections.synchronizedList(new ArrayList<>());
    /** Share links made, in order. */
    public final List<String> links = Collections.synchronizedList(new ArrayList<>());

    private final ReplacementServer server;

    private ShareRoutes(ReplacementServer server) {
        this.server = server;
    }

    public static synchronized ShareRoutes of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ReplacementServer server) {
        ShareRoutes r = new ShareRoutes(server);
        synchronized (ShareRoutes.class) {
            BY_SERVER.put(server, r);
        }
        server.route("api/encryp/userID", r::userLink);
        server.route("api/user/invite/barrage", r::barrage);
    }

    /** The friend of this mobile registered through the user's link: the inviter gets the configured gold. */
    public Invite invite(String inviterUserId, String inviteeMobile) {
        UserCenterRoutes uc = UserCenterRoutes.of(server);
        Map<String, Object> inviter = uc.users.get(inviterUserId);
        if (inviter == null) {
            throw new IllegalArgumentException("no user " + inviterUserId);
        }
        Invite invite = new Invite(inviterUserId, inviteeMobile, uc.giveGold);
        synchronized (inviter) {
            Object count = inviter.get("invitations");
            inviter.put("invitations", (count instanceof Number ? ((Number) count).intValue() : 0) + 1);
            Object gold = inviter.get("gold");
            inviter.put("gold", (gold instanceof Number ? ((Number) gold).intValue() : 0) + invite.gold);
        }
        invites.add(invite);
        return invite;
    }

    /** The logged-in user's link; the user id sent must be the caller's own. */
    private Object userLink(ReplacementServer.Call call) {
        String userId = server.requireUser(call);
        String sent = call.param("userId");
        if (sent == null || !sent.equals(userId)) {
            throw new ReplacementServer.ApiError(1012, "login expired");
        }
        String link = "http://" + call.host + "/h5/invite?u=" + Integer.toHexString(("u" + userId).hashCode());
        links.add(link);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("shareUrl", link);
        return out;
    }

    /** Newest invites first: invitee and inviter mobiles, the gold it brought, the inviter's invites so far. */
    private Object barrage(ReplacementServer.Call call) {
        server.requireUser(call);
        List<Invite> all;
        synchronized (invites) {
            all = new ArrayList<>(invites);
        }
        UserCenterRoutes uc = UserCenterRoutes.of(server);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.size() < BARRAGE_SIZE; i--) {
            Invite invite = all.get(i);
            int count = 0;
            for (int j = 0; j <= i; j++) {
                if (all.get(j).inviterUserId.equals(invite.inviterUserId)) {
                    count++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mobile", invite.inviteeMobile);
            row.put("giveGold", invite.gold);
            row.put("phone", String.valueOf(uc.users.get(invite.inviterUserId).get("mobile")));
            row.put("count", count);
            out.add(row);
        }
        return out;
    }
}
