// Stand-in for the app's own backend (the API hosts in com.aldenix.zmjx.business.http.UrlConfig, reached
// through api/Api, api/NewApi and appversion/VersionApi), which cannot be had here. A small working
// replacement on the JDK's HttpServer, bound to 127.0.0.1 on a free port and started in-process by the
// start class and the tests. Answers are computed from the request and from the state in Store
// (made-up records in data.json, users, login tokens, SMS codes); the paths are in Routes. It also serves
// the plain solid-colour pictures the data names (/img/RRGGBB.png) and the files in Store.files. An unknown path
// answers 404.
package com.aldenix.standin;

import com.aldenix.zmjx.business.http.UrlConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntBinaryOperator;

public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;
    private final Routes routes;
    private volatile boolean down;

    private StandInServer(HttpServer http, ExecutorService executor) throws IOException {
        this.http = http;
        this.executor = executor;
        String hostRoot = "http://127.0.0.1:" + http.getAddress().getPort();
        this.baseUrl = hostRoot + "/";
        this.store = new Store(hostRoot);
        this.routes = new Routes(store);
    }

    public static StandInServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            StandInServer server = new StandInServer(http, executor);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:40123/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Points the app at this server: every environment's API and H5 host in UrlConfig. Call it before the
     * app's first request; the app's request servers keep the host they were built with.
     */
    public void pointAppAt() {
        UrlConfig.devHost = baseUrl;
        UrlConfig.dailyhost = baseUrl;
        UrlConfig.grayhost = baseUrl;
        UrlConfig.releasehost = baseUrl;
        UrlConfig.devhtml = baseUrl;
        UrlConfig.dailyhtml = baseUrl;
        UrlConfig.grayhtml = baseUrl;
        UrlConfig.releasehtml = baseUrl;
    }

    /** The last SMS code sent to this number (what the user would read on the phone), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    /**
     * Stands in for the WeChat app (not installed here) after its user agrees to sign in: the one-time code it
     * hands the app for the WeChat account unionid. Only a test that plays the WeChat app calls it.
     */
    public String wxAuthCode(String unionid) {
        synchronized (store) {
            return LoginRoutes.wxAuthCode(store, unionid);
        }
    }

    /** The code on the image last shown to the user with this number (what the user reads off it), or null. */
    public String lastImageCode(String mobile) {
        synchronized (store) {
            return VipRoutes.imageCode(store.userByMobile("86", mobile));
        }
    }

    /** The operator's switch that lets the app skip its splash advert ("controlSwitch"). */
    public void setControlSwitch(boolean open) {
        synchronized (store) {
            store.data.getAsJsonObject("controlSwitch").addProperty("open", open);
        }
    }

    /** The backend goes down (true) or comes back (false): while down, every API path answers 503; tests only. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The operator publishes a newer app version (what the version check then offers); tests only. */
    public void publishAppVersion(int appVersion, String versionName, String versionDesc, boolean force) {
        synchronized (store) {
            VersionPayRoutes.publish(store, appVersion, versionName, versionDesc, force);
        }
    }

    /** The operator takes a published app version back. */
    public void withdrawAppVersion(int appVersion) {
        synchronized (store) {
            VersionPayRoutes.withdraw(store, appVersion);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            Routes.Req req = new Routes.Req();
            req.method = ex.getRequestMethod();
            req.path = path;
            req.query = query(ex.getRequestURI().getRawQuery());
            req.token = ex.getRequestHeaders().getFirst("token");
            req.raw = ex.getRequestBody().readAllBytes();
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(req.raw, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                req.body = Json.parse(body).getAsJsonObject();
            }
            byte[] file;
            synchronized (store) {
                file = "GET".equals(req.method) ? store.files.get(path) : null;
            }
            if (file != null) { // a file uploaded earlier or made for a request
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
                return;
            }
            if (path.matches("img/[0-9a-fA-F]{6}\\.png")) {
                send(ex, 200, "image/png", solidPng(Integer.parseInt(path.substring(4, 10), 16), 200));
                return;
            }
            file = VersionPayRoutes.packageFile(store, path);
            if (file != null) {
                send(ex, 200, "application/vnd.android.package-archive", file);
                return;
            }
            if (down) {
                send(ex, 503, "text/plain; charset=UTF-8", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Routes.Route route = routes.find(req.method, path);
            if (route == null) {
                int status = routes.knows(path) ? 405 : 404;
                System.out.println("[stand-in server] " + status + " " + req.method + " /" + path);
                send(ex, status, "text/plain; charset=UTF-8", ("no handler for " + req.method + " /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer;
            synchronized (store) {
                answer = route.answer(req);
            }
            send(ex, 200, "application/json; charset=UTF-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject error = Json.obj("status", false, "responseCode", 500, "message", "服务器内部错误");
            send(ex, 500, "application/json; charset=UTF-8", Json.write(error).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A size x size PNG of one RGB colour. */
    private static byte[] solidPng(int rgb, int size) throws IOException {
        return png(size, (x, y) -> rgb);
    }

    /** A size x size PNG whose pixel (x, y) has the RGB colour rgbAt gives. */
    static byte[] png(int size, IntBinaryOperator rgbAt) throws IOException {
        byte[] raw = new byte[(1 + size * 3) * size];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + size * 3);
            raw[i] = x == 0 ? 0 : (byte) (rgbAt.applyAsInt((x - 1) / 3, i / (1 + size * 3)) >> (8 * (2 - (x - 1) % 3)));
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        for (Object[] chunk : new Object[][]{{"IHDR", ihdr.array()}, {"IDAT", idat.toByteArray()}, {"IEND", new byte[0]}}) {
            byte[] type = ((String) chunk[0]).getBytes(StandardCharsets.US_ASCII);
            byte[] body = (byte[]) chunk[1];
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(type);
            crc.update(body);
            png.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
            png.write(type);
            png.write(body);
            png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
        return png.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

}
