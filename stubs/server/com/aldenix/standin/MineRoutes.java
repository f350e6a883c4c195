// Part of the stand-in backend (see StandInServer): the paths of the mine tab and its tools (fans figure,
// WeChat-ID form, token refresh, link convert, union links, promotion pages, welfare lists, Taobao cart).
// Its records are in data-mine.json beside this file. A goods is recognised in a pasted text by a token this
// server issued, by its item id (e.g. in a link's id=...) or by its title; every user gets their own rebate
// link and token.
package com.aldenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MineRoutes {
    private static final Pattern TOKEN = Pattern.compile("￥([0-9A-Za-z]{11})￥");
    private static final Pattern DIGITS = Pattern.compile("\\d{6,}");
    private static final Pattern URL = Pattern.compile("https?://[^\\s，。]+");
    private static final String ALNUM = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final Routes routes;
    private final Store s;
    private final JsonObject mine;
    private final SecureRandom random = new SecureRandom();
    /** Tokens this server issued: token code → {itemId, userId}. */
    private final Map<String, JsonObject> tokens = new HashMap<>();

    private MineRoutes(Routes routes, Store store, JsonObject mine) {
        this.routes = routes;
        this.s = store;
        this.mine = mine;
    }

    static void register(Routes routes, Store store) {
        JsonObject mine;
        try {
            mine = Json.parse(Store.readData("data-mine.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Store.absolutize(mine, store.hostRoot);
        for (JsonObject u : Json.objects(mine.get("users"))) store.users.put(Json.str(u, "userId"), u);
        for (JsonObject a : Json.objects(mine.get("adverts"))) store.data.getAsJsonArray("adverts").add(a);
        MineRoutes m = new MineRoutes(routes, store, mine);
        routes.get("usercenter/personal/myinfo/fans/get", true, m::fans);
        routes.post("usercenter/personal/edit", true, m::personalEdit);
        routes.get("item-center/tpwd/refresh", true, m::refreshToken);
        routes.post("item-center/cpsItem/text/convert", true, m::textConvert);
        routes.post("item-center/cpsPddItem/url/convert", true, m::liveConvert);
        routes.get("item-center/cpsItem/union/link/convert", true, m::unionLink);
        routes.get("item-center/cpsPddActivity/promUrlGen", true, m::promotionPage);
        routes.get("itemcenter/item/queryTodayItemListPage", false, m::todayItems);
        routes.post("itemcenter/item/shopping/cart/getItemShoppingCarts", false, m::cartItems);
        routes.post("itemcenter/link/convert", true, m::cartConvert);
    }

    // ------------------------------------------------------------------ profile

    /** The user's fans: the users who signed up with the user's invite. */
    private JsonElement fans(Routes.Req r, JsonObject u) {
        String id = Json.str(u, "userId");
        long n = 0;
        for (JsonObject other : s.users.values()) {
            if (id.equals(Json.str(other, "inviterUserId"))) n++;
        }
        return Routes.ok(Json.obj("myFans", String.valueOf(n)));
    }

    /** Saves the WeChat ID on the user; later logins and the invitees' profiles read it back. */
    private JsonElement personalEdit(Routes.Req r, JsonObject u) {
        String wxNo = r.b("wxNo");
        if (wxNo.isEmpty()) return Routes.fail(Routes.BAD_REQUEST, "请输入微信号");
        if (!wxNo.matches("[A-Za-z][-_A-Za-z0-9]{5,19}")) return Routes.fail(Routes.BAD_REQUEST, "微信号格式不正确");
        u.addProperty("wxNo", wxNo);
        return Routes.ok(null);
    }

    // ------------------------------------------------------------------ goods in a pasted text

    /** The goods a text names: a token issued here, an item id in it, or its title; null if none. */
    private JsonObject goodsIn(String text) {
        Matcher t = TOKEN.matcher(text);
        while (t.find()) {
            JsonObject issued = tokens.get(t.group(1));
            if (issued != null) return s.goods.get(Json.num(issued, "itemId", 0));
        }
        Matcher d = DIGITS.matcher(text);
        while (d.find()) {
            JsonObject g = s.goods.get(Long.parseLong(d.group()));
            if (g != null) return g;
        }
        for (JsonObject g : s.goods.values()) {
            if (text.contains(Json.str(g, "itemTitle")) || text.contains(Json.str(g, "itemShortTitle"))) return g;
        }
        return null;
    }

    private String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 11; i++) code.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        return code.toString();
    }

    /** A new token for the user's goods. */
    private String issueToken(JsonObject g, JsonObject u) {
        String code = newCode();
        tokens.put(code, Json.obj("itemId", Json.num(g, "itemId", 0), "userId", Json.str(u, "userId")));
        return "￥" + code + "￥";
    }

    /** The user's rebate link for a goods (orders through it are credited to the user). */
    private String rebateLink(JsonObject g, JsonObject u) {
        return Json.str(mine, "rebateHost") + "item?id=" + Json.num(g, "itemId", 0) + "&rid=" + Json.str(u, "userId");
    }

    /** The pasted text with its token replaced by a new one for the user; an empty entry if no goods is found. */
    private JsonElement refreshToken(Routes.Req r, JsonObject u) {
        String old = r.q("tpwd") == null ? "" : r.q("tpwd").trim();
        JsonObject g = old.isEmpty() ? null : goodsIn(old);
        if (g == null) return Routes.ok(Json.el(""));
        String token = issueToken(g, u);
        Matcher t = TOKEN.matcher(old);
        return Routes.ok(Json.el(t.find() ? t.replaceFirst(Matcher.quoteReplacement(token)) : token));
    }

    /** The user's share text for the goods found in the pasted text; an empty item list if none is found. */
    private JsonElement textConvert(Routes.Req r, JsonObject u) {
        String text = r.b("text");
        JsonObject g = text.isEmpty() ? null : goodsIn(text);
        if (g == null) return Routes.ok(Json.obj("text", null, "itemList", new JsonArray()));
        JsonObject v = routes.goodsView(g);
        String converted = Json.str(v, "itemTitle") + "\n【原价】" + Json.str(v, "price") + "元\n【券后价】"
                + Json.str(v, "itemEndPrice") + "元\n【下单链接】" + rebateLink(g, u) + "\n【口令】" + issueToken(g, u);
        List<JsonObject> items = new ArrayList<>();
        items.add(v);
        return Routes.ok(Json.obj("text", converted, "itemList", Json.arr(items)));
    }

    /** A live-room link of a known live host, tagged with the user's id; no entry for any other text. */
    private JsonElement liveConvert(Routes.Req r, JsonObject u) {
        Matcher m = URL.matcher(r.b("text"));
        while (m.find()) {
            String url = m.group();
            String host;
            try {
                host = URI.create(url).getHost();
            } catch (IllegalArgumentException e) {
                continue;
            }
            for (JsonElement live : mine.getAsJsonArray("liveHosts")) {
                if (live.getAsString().equals(host)) {
                    return Routes.ok(Json.el(url + (url.contains("?") ? "&" : "?") + "pid=" + Json.str(u, "userId")));
                }
            }
        }
        return Routes.ok(null);
    }

    /** The platform's union activity link for the user. */
    private JsonElement unionLink(Routes.Req r, JsonObject u) {
        int platform = r.qInt("platform", 0);
        for (JsonObject l : Json.objects(mine.get("unionLinks"))) {
            if (Json.num(l, "platform", 0) != platform) continue;
            String url = Json.str(l, "url") + "?rid=" + Json.str(u, "userId");
            String tpwd = "tpwd".equals(Json.str(l, "linkMode")) ? "￥" + newCode() + "￥" : null;
            return Routes.ok(Json.obj("linkMode", Json.str(l, "linkMode"), "tpwd", tpwd, "url", url));
        }
        return Routes.fail(Routes.BAD_REQUEST, "暂不支持该平台");
    }

    /** The promotion page of the channel (channelType), with the user's id and invite code. */
    private JsonElement promotionPage(Routes.Req r, JsonObject u) {
        String channel = r.q("channelType");
        for (JsonObject p : Json.objects(mine.get("promotionPages"))) {
            if (!Json.str(p, "channelType").equals(channel)) continue;
            return Routes.ok(Json.el(WebRoutes.forUser(Json.str(p, "page") + "?channelType=" + channel, u)));
        }
        return Routes.fail(Routes.BAD_REQUEST, channel == null ? "缺少活动渠道" : "暂不支持该活动渠道");
    }

    // ------------------------------------------------------------------ welfare

    /** The goods of a welfare list (activityId is its type), page by page. */
    private JsonElement todayItems(Routes.Req r, JsonObject u) {
        long type = r.qInt("activityId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Json.objects(mine.get("todayItems"))) {
            if (Json.num(t, "activityId", 0) != type) continue;
            for (JsonElement id : t.getAsJsonArray("itemIds")) {
                JsonObject g = s.goods.get(id.getAsLong());
                if (g != null) list.add(routes.goodsView(g));
            }
        }
        return Routes.page(list, r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    // ------------------------------------------------------------------ Taobao cart

    /** The cart's goods known here with what the user saves (coupons) and earns (commission) on them. */
    private JsonElement cartItems(Routes.Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        BigDecimal save = BigDecimal.ZERO;
        BigDecimal make = BigDecimal.ZERO;
        for (String id : r.b("itemIds").split(",")) {
            if (!id.trim().matches("\\d+")) continue;
            JsonObject g = s.goods.get(Long.parseLong(id.trim()));
            if (g == null) continue;
            JsonObject v = routes.goodsView(g);
            v.addProperty("itemUrl", Json.str(mine, "rebateHost") + "item?id=" + Json.num(g, "itemId", 0));
            list.add(v);
            save = save.add(new BigDecimal(Json.str(v, "couponPrice")));
            make = make.add(new BigDecimal(Json.str(v, "commission")));
        }
        return Routes.ok(Json.obj("itemInfoVOList", Json.arr(list), "num", String.valueOf(list.size()),
                "saveMoney", save.toPlainString(), "makeMoney", make.toPlainString()));
    }

    /** The user's rebate link for one cart goods; a short link and mini-program page path when asked for. */
    private JsonElement cartConvert(Routes.Req r, JsonObject u) {
        String id = r.b("platItemId");
        JsonObject g = id.matches("\\d+") ? s.goods.get(Long.parseLong(id)) : null;
        if (g == null) return Routes.fail(Routes.BAD_REQUEST, "商品不存在或已下架");
        String link = rebateLink(g, u);
        String shortLink = null;
        if (Json.bool(r.body, "needGenerateShortUrl")) {
            String token = issueToken(g, u);
            shortLink = Json.str(mine, "rebateHost") + "t/" + token.substring(1, token.length() - 1);
        }
        String pagePath = Json.bool(r.body, "needPagePath")
                ? "pages/item/item?id=" + Json.num(g, "itemId", 0) + "&rid=" + Json.str(u, "userId") : null;
        return Routes.ok(Json.obj("mobileUrl", link, "mobileShortUrl", shortLink, "pagePath", pagePath,
                "appPath", null, "userName", null, "jumpWxMini", false));
    }
}
