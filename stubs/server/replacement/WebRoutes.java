// Stands for the H5 site the app's web screens open (AppConfig: app_core_basic_H5_url, as_basic_url_new_h5,
// app_core_pay_agreement all point at http://127.0.0.1:<port>/h5/): small test pages shipped in stubs/server/h5,
// whose scripts call the app's JS bridge (AKJSBridge, bridge.js), and the task-centre/gold endpoints those
// pages reach through the bridge's event.http (kept in memory). A page is served as it is, with ${origin}
// (this server) and ${userId} (the userId the app put in the page's query) filled in. The pictures the server
// names (brand logos, product pictures, the WeChat stand-in's avatar) are files in stubs/server/h5/img.
package replacement;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebRoutes {
    /** The folder of the test pages (the server runs from the project's root). */
    static final File PAGES = new File(System.getProperty("h5.dir", "stubs/server/h5"));
    /** Gold a finished task gives, by task type (4 = favourite a product, 5 = comment, others 10). */
    static final Map<String, Integer> TASK_GOLD = new LinkedHashMap<>();
    static {
        TASK_GOLD.put("4", 20);
        TASK_GOLD.put("5", 30);
    }

    /** Finished tasks by user id, in order. */
    public final Map<String, List<Map<String, Object>>> finishedTasks = new ConcurrentHashMap<>();

    private WebRoutes() {
    }

    static void register(ReplacementServer server) {
        WebRoutes web = new WebRoutes();
        server.web = web;
        File[] files = PAGES.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                server.route("h5/" + name, call -> page(file, call));
                if (name.endsWith(".html")) {
                    server.route("h5/" + name.substring(0, name.length() - 5), call -> page(file, call));
                }
            }
        }
        // The pictures the catalogue names (brand logos, product pictures, Catalogue.picture): h5/img/<name>.png
        File[] pictures = new File(PAGES, "img").listFiles();
        if (pictures != null) {
            for (File file : pictures) {
                server.route("h5/img/" + file.getName(), call -> page(file, call));
            }
        }
        // The new H5 (after-sale, orders) is one page app: h5/#/... and h5/index.html?ts=...#/...
        File index = new File(PAGES, "index.html");
        server.route("h5/", call -> page(index, call));
        server.route("h5", call -> page(index, call));
        // Task centre: a finished task earns gold; the gold page lists them.
        server.route("api/h5/task/finish", call -> {
            String userId = required(call, "userId");
            String type = required(call, "taskType");
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("taskType", type);
            task.put("gold", TASK_GOLD.getOrDefault(type, 10));
            web.finishedTasks.computeIfAbsent(userId, k -> new ArrayList<>()).add(task);
            return web.gold(userId);
        });
        server.route("api/h5/gold", call -> web.gold(required(call, "userId")));
    }

    private Map<String, Object> gold(String userId) {
        List<Map<String, Object>> tasks = finishedTasks.getOrDefault(userId, new ArrayList<>());
        int gold = 0;
        for (Map<String, Object> task : tasks) {
            gold += (Integer) task.get("gold");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", userId);
        out.put("gold", gold);
        out.put("tasks", tasks);
        return out;
    }

    private static String required(ReplacementServer.Call call, String name) {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new ReplacementServer.ApiError(400, name + " is required");
        }
        return value;
    }

    private static ReplacementServer.Raw page(File file, ReplacementServer.Call call) throws IOException {
        if (!file.isFile()) {
            throw new ReplacementServer.ApiError(404, "no such page: " + call.path);
        }
        String name = file.getName();
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (name.endsWith(".png")) {
            return new ReplacementServer.Raw(bytes, "image/png");
        }
        String userId = call.param("userId");
        String text = new String(bytes, StandardCharsets.UTF_8)
                .replace("${origin}", "http://" + call.host)
                .replace("${userId}", userId == null ? "" : userId);
        return new ReplacementServer.Raw(text.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
