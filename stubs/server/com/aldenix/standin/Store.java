// Part of the stand-in backend (see StandInServer): its state. The made-up records come from
// data.json beside this file; users, login tokens and SMS codes live here while the server runs.
package com.aldenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

final class Store {
    static final long HOUR = 3600_000L;
    static final long DAY = 24 * HOUR;
    private static final long SMS_VALID_MS = 5 * 60_000L;

    final JsonObject data;
    final String hostRoot;
    final long loadedAt = System.currentTimeMillis();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> goods = new LinkedHashMap<>();
    /** Uploaded files by path (served back on GET), and the server's root URL. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    /** One-time WeChat sign-in codes and the WeChat account (unionid) each is for (see LoginRoutes.wxAuthCode). */
    final Map<String, String> wxCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Sms {
        String countryCode;
        String code;
        long expiresAt;
    }

    Store(String hostRoot) throws IOException {
        this.hostRoot = hostRoot;
        data = Json.parse(readData("data.json")).getAsJsonObject();
        absolutize(data, hostRoot);
        for (JsonObject u : Json.objects(data.get("users"))) {
            if (u.has("vipDaysLeft")) {
                long expire = loadedAt + Json.num(u, "vipDaysLeft", 0) * DAY;
                u.addProperty("memberLevelExpireDate", dateTime(expire));
            }
            users.put(Json.str(u, "userId"), u);
        }
        for (JsonObject g : Json.objects(data.get("goods"))) goods.put(Json.num(g, "itemId", 0), g);
        for (String key : new String[]{"materials", "notifications"}) {
            for (JsonObject o : Json.objects(data.get(key))) {
                o.addProperty("time", loadedAt - Json.num(o, "hoursAgo", 0) * HOUR);
            }
        }
    }

    /** A JSON data file beside this class, its paths ("/img/..") made URLs on this server. */
    JsonObject readJson(String name) throws IOException {
        JsonObject o = Json.parse(readData(name)).getAsJsonObject();
        absolutize(o, hostRoot);
        return o;
    }

    /** A data file beside this class, as a class-path resource or read from the source tree (stubs/server is a test source root). */
    static String readData(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream(name);
        String rel = "stubs/server/com/aldenix/standin/" + name;
        File[] starts = {new File(System.getProperty("user.dir")), codeLocation()};
        for (int i = 0; in == null && i < starts.length; i++) {
            for (File dir = starts[i] == null ? null : starts[i].getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, rel);
                if (f.isFile()) {
                    in = new FileInputStream(f);
                    break;
                }
            }
        }
        if (in == null) throw new IOException("stand-in " + name + " not found");
        try (InputStream is = in) {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Where this class was loaded from (e.g. target/test-classes), or null. */
    private static File codeLocation() {
        try {
            return new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception e) {
            return null;
        }
    }

    /** Paths in the data ("/img/..") become URLs on this server. */
    static void absolutize(JsonElement e, String hostRoot) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/")) {
                    en.setValue(new JsonPrimitive(urls(v.getAsString(), hostRoot)));
                } else {
                    absolutize(v, hostRoot);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/")) {
                    a.set(i, new JsonPrimitive(urls(v.getAsString(), hostRoot)));
                } else {
                    absolutize(v, hostRoot);
                }
            }
        }
    }

    /** Each path of a comma-joined list ("/img/a.png,/img/b.png") made a URL on this server. */
    private static String urls(String paths, String hostRoot) {
        return hostRoot + paths.replace(",/", "," + hostRoot + "/");
    }

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    JsonObject userByToken(String token) {
        String id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    JsonObject userByMobile(String countryCode, String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile.equals(Json.str(u, "mobile")) && countryCode.equals(Json.str(u, "countryCode"))) return u;
        }
        return null;
    }

    String issueToken(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), Json.str(user, "userId"));
        return sb.toString();
    }

    /** Makes a new 6-digit code for the number and "delivers" it by logging it. */
    String sendSms(String countryCode, String mobile) {
        Sms sms = new Sms();
        sms.countryCode = countryCode;
        sms.code = String.format("%06d", random.nextInt(1_000_000));
        sms.expiresAt = System.currentTimeMillis() + SMS_VALID_MS;
        smsCodes.put(mobile, sms);
        System.out.println("[stand-in SMS] to +" + countryCode + " " + mobile + ": your code is " + sms.code);
        return sms.code;
    }

    String lastSmsCode(String mobile) {
        Sms sms = smsCodes.get(mobile);
        return sms == null ? null : sms.code;
    }

    /** null if the code is right (it is then used up), else the reason it is not accepted. */
    String useSms(String countryCode, String mobile, String code) {
        Sms sms = smsCodes.get(mobile);
        if (sms == null || !sms.countryCode.equals(countryCode) || sms.expiresAt < System.currentTimeMillis()) {
            return "验证码已失效，请重新获取";
        }
        if (!sms.code.equals(code)) return "验证码错误";
        smsCodes.remove(mobile);
        return null;
    }
}
