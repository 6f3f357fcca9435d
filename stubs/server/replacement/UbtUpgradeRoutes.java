// Stands for the tracking (UBT) server the app reports to (ubt_basic_url: /ubt/api/client, /ubt/api/event/list)
// and for the gateway's app-version config (app_zuul_basic_url: api/v1/config/version/Android). Client ids are
// issued per device (32 characters, as the app requires); event batches are stored only from clients this
// server issued an id to; the version check compares the app's version code with the latest release record.
package replacement;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class UbtUpgradeRoutes {
    private static final Gson GSON = new Gson();
    private static final Map<ReplacementServer, UbtUpgradeRoutes> BY_SERVER = new ConcurrentHashMap<>();

    /** Client ids issued, each to the device fields it was registered with. */
    public final Map<String, Map<String, Object>> clients = new ConcurrentHashMap<>();
    /** Events stored, in arrival order (as JSON objects read into maps). */
    public final List<Map<String, Object>> events = new ArrayList<>();
    /** Sizes of the batches stored, in arrival order. */
    public final List<Integer> batchSizes = new ArrayList<>();
    /** Batches refused because a client id in them was not issued here. */
    public final AtomicInteger refusedBatches = new AtomicInteger();
    /** Version checks answered. */
    public final AtomicInteger versionChecks = new AtomicInteger();
    /** The latest Android release the version check compares with. */
    public volatile Release latest = new Release(1, "1.0.0", "", "", false);

    /** A release: version code and name, notes, apk address, and whether older versions must upgrade. */
    public static class Release {
        public final int versionCode;
        public final String versionName;
        public final String description;
        public final String apkUrl;
        public final boolean force;

        public Release(int versionCode, String versionName, String description, String apkUrl, boolean force) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.description = description;
            this.apkUrl = apkUrl;
            this.force = force;
        }
    }

    public static UbtUpgradeRoutes of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    static void register(ReplacementServer server) {
        UbtUpgradeRoutes state = new UbtUpgradeRoutes();
        BY_SERVER.put(server, state);
        server.route("ubt/api/client", state::registerClient);
        server.route("ubt/api/event/list", state::storeEvents);
        server.route("api/v1/config/version/Android", state::checkVersion);
    }

    /** Events of one action type (launch, click, expose, pageview ...) stored so far. */
    public synchronized List<Map<String, Object>> events(String actionType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> event : events) {
            if (actionType.equals(event.get("actionType"))) {
                out.add(event);
            }
        }
        return out;
    }

    private Object registerClient(ReplacementServer.Call call) {
        for (String field : new String[]{"platform", "appId", "osType"}) {
            if (call.param(field) == null || call.param(field).isEmpty()) {
                throw new ReplacementServer.ApiError(400, "missing " + field);
            }
        }
        // One device keeps its id: it is known by its device id, else its android id.
        String device = call.param("deviceId") != null ? call.param("deviceId") : call.param("androidId");
        String clientId = null;
        if (device != null) {
            for (Map.Entry<String, Map<String, Object>> entry : clients.entrySet()) {
                Map<String, Object> known = entry.getValue();
                Object knownDevice = known.containsKey("deviceId") ? known.get("deviceId") : known.get("androidId");
                if (device.equals(knownDevice)) {
                    clientId = entry.getKey();
                }
            }
        }
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            clients.put(clientId, asMap(call.body));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("clientId", clientId);
        return data;
    }

    private Object storeEvents(ReplacementServer.Call call) {
        JsonElement list = call.body.get("eventList");
        if (list == null || !list.isJsonArray()) {
            throw new ReplacementServer.ApiError(400, "eventList missing");
        }
        JsonArray batch = list.getAsJsonArray();
        for (JsonElement event : batch) {
            JsonElement clientId = event.isJsonObject() ? event.getAsJsonObject().get("clientId") : null;
            if (clientId == null || clientId.isJsonNull() || !clients.containsKey(clientId.getAsString())) {
                refusedBatches.incrementAndGet();
                throw new ReplacementServer.ApiError(403, "unknown client " + clientId);
            }
        }
        synchronized (this) {
            for (JsonElement event : batch) {
                events.add(asMap(event));
            }
            batchSizes.add(batch.size());
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(JsonElement json) {
        return GSON.fromJson(json, Map.class);
    }

    /** The app sends its version code; the answer says whether it must (or may) upgrade, and to what. */
    private Object checkVersion(ReplacementServer.Call call) {
        int clientVersion;
        try {
            clientVersion = Integer.parseInt(call.param("clientVersion"));
        } catch (RuntimeException e) {
            throw new ReplacementServer.ApiError(400, "clientVersion missing");
        }
        Release release = latest;
        versionChecks.incrementAndGet();
        boolean needUpdate = clientVersion < release.versionCode;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", release.versionName);
        data.put("title", release.versionName);
        data.put("description", release.description);
        data.put("updateUrl", needUpdate ? release.apkUrl : "");
        data.put("needUpdate", needUpdate);
        data.put("needForceUpdate", needUpdate && release.force);
        data.put("timestamp", System.currentTimeMillis());
        return data;
    }
}
