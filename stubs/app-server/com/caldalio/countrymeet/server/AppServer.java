// Stand-in for the app's server: an HTTP server on 127.0.0.1 in the same JVM, answering in the app's envelope
package com.caldalio.countrymeet.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes "METHOD path" to the handlers each area registers. Every answer is
 * {"code":0,"message":..,"info":..,"data":..}; a route marked for login answers HTTP 403 when the
 * request has no token (the app opens its login screen) and 401 when the token is not one this
 * server issued (the app logs out and clears it). Lists are paged by "page" (1-based, 10 a page).
 */
public class AppServer {
    public static final int PAGE_SIZE = 10;

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler: answered as HTTP 200 with this non-zero code and message (and data, where the app reads some). */
    public static class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String message) {
            this(code, message, null);
        }

        public Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    public static final class Call {
        public final String method, path, body;
        public final Map<String, String> params;
        /** The signed-in user's id, or 0 when the request carries no valid token. */
        public final int userId;
        /** The request's "token" header, or null. */
        public final String token;

        Call(String method, String path, Map<String, String> params, String body, int userId, String token) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.userId = userId;
            this.token = token;
        }

        public String q(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int qi(String key, int def) {
            try {
                return Integer.parseInt(q(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
        }

        public <T> List<T> page(List<T> all) {
            int from = (Math.max(1, qi("page", 1)) - 1) * PAGE_SIZE;
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + PAGE_SIZE)));
        }
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();
    public final Store store = new Store();
    /** Each request as it arrives, "METHOD path?query", oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public AppServer() {
        CommonApi.register(this);
        UserApi.register(this);
        SquareApi.register(this);
        VideoApi.register(this);
        MomentsApi.register(this);
        CircleApi.register(this);
        AccountApi.register(this);
        SessionApi.register(this);
        ThirdPartyApi.register(this);
        SameCityApi.register(this);
        InteractionApi.register(this);
        GroupApi.register(this);
        MessageApi.register(this);
        OrderApi.register(this);
        LifeServiceApi.register(this);
        ProfileApi.register(this);
        MineApi.register(this);
        QrApi.register(this);
        DetailApi.register(this);
    }

    public void get(String path, boolean login, Handler handler) {
        routes.put("GET " + path, new Route(login, handler));
    }

    public void post(String path, boolean login, Handler handler) {
        routes.put("POST " + path, new Route(login, handler));
    }

    /** Binds a free port on 127.0.0.1 and returns the base address, e.g. http://127.0.0.1:41234 */
    public synchronized String start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "app-server");
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/", this::serve);
            http.start();
        }
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        try {
            Object answer;
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (query == null ? "" : "?" + query));
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            parseForm(query, params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
            String token = ex.getRequestHeaders().getFirst("token");
            int userId = store.userOf(token);
            Route route = routes.get(method + " " + path);
            // A path with ids in it (the township screens' api/group/get/{groupId}/{userId}) answers to its form with {} for each id.
            if (route == null) route = routes.get(method + " " + path.replaceAll("/\\d+(?=/|$)", "/{}"));
            // A GET for a path with no stored object falls through to the JSON 404 below, where
            // OSS would answer with an XML NoSuchKey error.
            if (route == null && (method.equals("PUT") || method.equals("GET") && (store.object(path) != null || params.containsKey("acl")))) {
                serveObject(ex, method, path, raw, params.containsKey("acl"));
                return;
            }
            if (route == null) {
                System.err.println("app-server: no endpoint " + method + " " + path);
                status = 404;
                answer = envelope(-1, "接口不存在", null);
            } else if (route.login && (token == null || token.isEmpty())) {
                status = 403;
                answer = envelope(-1, "请先登录", null);
            } else if (route.login && userId == 0) {
                status = 401;
                answer = envelope(-1, "登录已失效，请重新登录", null);
            } else {
                answer = envelope(0, "操作成功", route.handler.handle(new Call(method, path, params, body, userId, token)));
            }
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            out = GSON.toJson(envelope(f.code, f.getMessage(), f.data)).getBytes(StandardCharsets.UTF_8);
        } catch (Throwable e) {
            e.printStackTrace();
            out = GSON.toJson(envelope(-2, "系统忙,请稍后重试!!", null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // No kept-alive connections: the server drops idle ones after 30 s, which the app's pooled client
        // would otherwise find closed on its next request.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Object storage (the OSS uploads): PUT stores the body under its path, GET serves it back; a bucket's
     *  ACL (asked for before uploads) is public-read. */
    private void serveObject(HttpExchange ex, String method, String path, byte[] raw, boolean acl) throws IOException {
        // Every ACL query answers public-read whatever was set, while OSS returns the bucket's
        // actual ACL.
        byte[] out = acl ? ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><AccessControlPolicy><Owner><ID>app</ID>"
                + "<DisplayName>app</DisplayName></Owner><AccessControlList><Grant>public-read</Grant></AccessControlList>"
                + "</AccessControlPolicy>").getBytes(StandardCharsets.UTF_8) : method.equals("PUT") ? new byte[0] : store.object(path);
        if (acl) ex.getResponseHeaders().set("Content-Type", "application/xml");
        if (method.equals("PUT")) store.putObject(path, raw);
        // The ETag is a hex Java hash of the request body, not the MD5 that OSS gives a simple
        // upload. For a GET, it hashes the request's own body rather than the object served.
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(raw)) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("info", message);
        m.put("data", data);
        return m;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
