// Stand-in for the app's server (not served here): HTTP on 127.0.0.1, the routing table, sign and token checks, JSON replies, media and upload files.
package appserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class AppServer {
    /** The one error code the app's screens know (ShopDetailsActivity shows the message of a "999"). */
    static final String ERROR = "999";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** Paths whose bean reads code as an int (CurrentBean). */
    private static final Set<String> INT_CODE = new HashSet<>();
    /** Paths not called by the app, so not signed with its secret (the payment gateway's notice). */
    private static final Set<String> UNSIGNED = new HashSet<>();
    private static HttpServer server;
    static Store store;

    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** An answer in the bean's shape with code "999" and this message. */
    static class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    /** A PNG answer instead of JSON. */
    static class Image {
        final byte[] png;

        Image(byte[] png) {
            this.png = png;
        }
    }

    /** Starts listening on 127.0.0.1:port with a fresh state; returns at once if already running. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            if (answers(port)) {
                return; // started already in this JVM by another class loader (another Robolectric sandbox)
            }
            throw e;
        }
        store = new Store(port);
        ROUTES.clear();
        PlaceRoutes.register();
        ShopRoutes.register();
        ProbeShopRoutes.register();
        GoodShareRoutes.register();
        OrderRoutes.register();
        CouponRoutes.register();
        MemberRoutes.register();
        LiveRoutes.register();
        s.createContext("/", AppServer::exchange);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "appserver");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
    }

    /** Whether this stand-in already serves the port (its launch ad answers). */
    private static boolean answers(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/media/ad_launch.png").openConnection();
            return c.getResponseCode() == 200 && "image/png".equals(c.getContentType());
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The SMS code last sent to this phone (what the person reads off the SMS), or null. */
    public static synchronized String sentSmsCode(String phone) {
        return store == null ? null : store.smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        System.out.println("App server stand-in listening on http://127.0.0.1:" + port + "/");
    }

    static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    static void unsignedRoute(String path, Route route) {
        ROUTES.put(path, route);
        UNSIGNED.add(path);
    }

    static void intCodeRoute(String path, Route route) {
        ROUTES.put(path, route);
        INT_CODE.add(path);
    }

    /** A reply map: code "200", then the given key/value pairs. */
    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("message", "成功");
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("media/") || path.startsWith("upload/")) {
                byte[] file = store.file(path);
                send(ex, file == null ? 404 : 200, contentType(path), file == null ? new byte[0] : file);
                return;
            }
            Route route = ROUTES.get(path);
            Req req = new Req(ex);
            Object answer;
            if (route == null) {
                answer = map("code", "404", "message", "接口不存在: " + path);
            } else if (!UNSIGNED.contains(path) && !store.signOk(req.params, path)) {
                answer = map("code", ERROR, "message", "签名错误");
            } else {
                try {
                    synchronized (store) {
                        answer = route.handle(req);
                    }
                } catch (ApiError e) {
                    answer = map("code", ERROR, "message", e.getMessage());
                }
            }
            if (answer instanceof Image) {
                send(ex, 200, "image/png", ((Image) answer).png);
                return;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> json = (Map<String, Object>) answer;
            if (INT_CODE.contains(path)) {
                json.put("code", Integer.parseInt(json.get("code").toString()));
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(map("code", "500", "message", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its parameters (query string, a form body), and the file of a multipart body. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        byte[] file;
        String fileName = "";

        Req(HttpExchange ex) throws IOException {
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** Keeps the first part that carries a filename (the app sends one file part per upload). */
        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0 && file == null) {
                int headerStart = pos + delimiter.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(body, delimiter, headerStart);
                if (headerEnd < 0 || next < 0) {
                    return;
                }
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("filename=\"");
                if (nameAt >= 0) {
                    fileName = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                    int start = headerEnd + 4;
                    int end = next - 2;
                    file = new byte[Math.max(0, end - start)];
                    System.arraycopy(body, start, file, 0, file.length);
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** The value of the first of these names that is present and not empty, else "". */
        String s(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        int i(String name, int fallback) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The value, or an error with this message when it is missing. */
        String need(String name, String message) {
            String v = s(name);
            if (v.isEmpty()) {
                throw new ApiError(message);
            }
            return v;
        }

        /** The member whose token came with the call; a missing or unknown token answers "请先登录". */
        Store.Member member() {
            Store.Member m = viewer();
            if (m == null) {
                throw new ApiError("请先登录");
            }
            return m;
        }

        /** The member whose token came with the call, or null for a guest. */
        Store.Member viewer() {
            return store.byToken(s("token"));
        }

        /** A parameter holding Base64 of a JSON object (the app's list parameters). */
        <T> T json(String name, Class<T> type) {
            String v = s(name);
            if (v.isEmpty()) {
                return null;
            }
            try {
                return GSON.fromJson(new String(Base64.getMimeDecoder().decode(v), StandardCharsets.UTF_8), type);
            } catch (RuntimeException e) {
                throw new ApiError("参数格式错误: " + name);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] readFile(Path p) throws IOException {
        return Files.exists(p) ? Files.readAllBytes(p) : null;
    }
}
