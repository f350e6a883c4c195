// Part of the stand-in backend (see StandInServer): the paths of the share sheet, posters and the share engine.
// Its own records (Taobao live rooms, the links and mini-program page that the QR pictures encode) are in
// data-share.json; the QR pictures are drawn for each request (zxing) and served from Store.files.
// A path another area has already registered is left to that area.
package com.aldenix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ShareRoutes {
    /** The composite poster's goods is gone (ShareHelper: 商品已下架). */
    static final int OFF_SHELF = 1000020001;

    private final Store s;
    private final JsonObject data;
    /** Share counts per "tab:id" (statisticShareCount). */
    private final Map<String, Integer> shareCounts = new HashMap<>();

    private ShareRoutes(Store store) {
        this.s = store;
        try {
            data = Json.parse(Store.readData("data-share.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Store.absolutize(data, store.hostRoot);
    }

    static void register(Routes routes, Store store) {
        ShareRoutes r = new ShareRoutes(store);
        // share sheet of a material and the share engine
        get(routes, "item-center/share/material/user", true, r::materialShare);
        post(routes, "itemcenter/share/shareImage/composite/get", true, r::composite);
        get(routes, "usercenter/invite/qrcode/get", true, r::inviteQrCode);
        post(routes, "itemcenter/find/common/share", false, r::shareCount);
        post(routes, "marketing/jingbean/task/dailyShare", true, r::dailyShare);
        post(routes, "usercenter/task/jingbean/finishDailyShareTask", true, r::dailyShare);
        // posters and the live room poster
        get(routes, "marketing/activity/item/randoms", false, r::randomFreeGoods);
        get(routes, "item-center/share/miniCode/get", false, r::miniCode);
        get(routes, "item-center/tbkLive/share", false, r::liveShare);
    }

    private static void get(Routes routes, String path, boolean needLogin, Routes.Handler h) {
        if (routes.find("GET", path) == null) routes.get(path, needLogin, h);
    }

    private static void post(Routes routes, String path, boolean needLogin, Routes.Handler h) {
        if (routes.find("POST", path) == null) routes.post(path, needLogin, h);
    }

    // ------------------------------------------------------------------ helpers

    private static String money(String v) {
        return new BigDecimal(v == null ? "0" : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String endPrice(JsonObject g) {
        BigDecimal end = new BigDecimal(money(Json.str(g, "price"))).subtract(new BigDecimal(money(Json.str(g, "couponPrice"))));
        return end.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The Taobao password of a goods shared by a user: fixed per goods and user. */
    private static String tpwd(long itemId, JsonObject user) {
        String seed = itemId + ":" + Json.str(user, "userId");
        StringBuilder code = new StringBuilder();
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        long h = seed.hashCode() & 0xffffffffL;
        for (int i = 0; i < 11; i++) {
            code.append(letters.charAt((int) (h % letters.length())));
            h = h / letters.length() + (long) (i + 7) * 131;
        }
        return "￥" + code + "￥";
    }

    /** A QR picture of the text, kept in the store's files (qr/NAME.png), as its URL. */
    private String qrPicture(String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, hints);
            String path = "qr/" + UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)) + ".png";
            s.files.put(path, StandInServer.png(m.getWidth(), (x, y) -> m.get(x, y) ? 0 : 0xffffff));
            return s.hostRoot + "/" + path;
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's invite link: the invite page with their invite code. */
    private String inviteLink(JsonObject user) {
        return Json.str(data, "inviteLink") + "?code=" + Json.str(user, "inviterCode");
    }

    private JsonObject material(long id) {
        for (JsonObject m : Json.objects(s.data.get("materials"))) {
            if (Json.num(m, "materialId", 0) == id) return m;
        }
        return null;
    }

    // ------------------------------------------------------------------ handlers

    /** The poster a material's share sheet adds: its goods with the sharer's password, or else the invite picture. */
    private JsonElement materialShare(Routes.Req r, JsonObject u) {
        Long id = r.qLong("id");
        JsonObject m = id == null ? null : material(id);
        if (m == null) return Routes.fail(Routes.BAD_REQUEST, "素材不存在");
        JsonObject g = m.has("itemId") ? s.goods.get(Json.num(m, "itemId", 0)) : null;
        String inviteImg = qrPicture(inviteLink(u));
        if (g == null) {
            return Routes.ok(Json.obj("isGenerate", false, "inviteImg", inviteImg));
        }
        return Routes.ok(Json.obj("isGenerate", true, "itemTitle", Json.str(g, "itemTitle"), "mainImgUrl", Json.str(g, "mainImgUrl"),
                "price", money(Json.str(g, "price")), "couponPrice", money(Json.str(g, "couponPrice")), "itemEndPrice", endPrice(g),
                "tpwd", tpwd(Json.num(g, "itemId", 0), u), "inviteImg", inviteImg));
    }

    /** A goods poster's parts (SharePicParam: itemId, imageUrls); a goods that is gone answers OFF_SHELF. */
    private JsonElement composite(Routes.Req r, JsonObject u) {
        String itemId = r.b("itemId");
        JsonObject g = itemId.matches("\\d+") ? s.goods.get(Long.valueOf(itemId)) : null;
        if (g == null) return Routes.fail(OFF_SHELF, "商品已下架");
        String images = r.b("imageUrls");
        String itemImage = images.isEmpty() ? Json.str(g, "mainImgUrl") : images.split(",")[0];
        return Routes.ok(Json.obj("itemTitle", Json.str(g, "itemTitle"), "buyNum", String.valueOf(Json.num(g, "sales", 0)),
                "nickName", Json.str(u, "nickName"), "headImg", Json.str(u, "headImg"),
                "originalPrice", money(Json.str(g, "price")), "price", endPrice(g), "couponPrice", money(Json.str(g, "couponPrice")),
                "qrImage", qrPicture(Json.str(data, "goodsLink") + "?itemId=" + itemId + "&code=" + Json.str(u, "inviterCode")),
                "itemImage", itemImage,
                "shopType", Json.num(g, "shopType", 0), "platformType", Json.num(g, "platForm", 1)));
    }

    /** The user's invite link and the picture of its QR code. */
    private JsonElement inviteQrCode(Routes.Req r, JsonObject u) {
        return Routes.ok(Json.obj("inviteQrUrl", inviteLink(u), "objectName", qrPicture(inviteLink(u))));
    }

    private JsonElement shareCount(Routes.Req r, JsonObject u) {
        String key = Json.num(r.body, "tab", 0) + ":" + Json.num(r.body, "id", 0);
        int count = shareCounts.merge(key, 1, Integer::sum);
        return Routes.ok(Json.el(count));
    }

    /** A share counts toward the user's daily share task, up to its target. */
    private JsonElement dailyShare(Routes.Req r, JsonObject u) {
        long target = 0;
        for (JsonObject t : Json.objects(s.data.get("tasks"))) {
            if ("daily_share".equals(Json.str(t, "taskKey"))) target = Json.num(t, "target", 0);
        }
        JsonObject progress = u.has("taskProgress") ? u.getAsJsonObject("taskProgress") : new JsonObject();
        u.add("taskProgress", progress);
        long done = Math.min(target, Json.num(progress, "daily_share", 0) + 1);
        progress.addProperty("daily_share", done);
        return Routes.ok(Json.el(done));
    }

    /** size goods drawn at random from the free-sheet goods. */
    private JsonElement randomFreeGoods(Routes.Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : Json.objects(s.data.get("freeCharge"))) {
            JsonObject g = s.goods.get(Json.num(f, "itemId", 0));
            if (g != null) {
                list.add(Json.obj("itemId", Json.num(g, "itemId", 0), "itemImg", Json.str(g, "mainImgUrl"),
                        "itemTitle", Json.str(g, "itemTitle"), "costPrice", money(Json.str(g, "price"))));
            }
        }
        Collections.shuffle(list);
        int size = Math.max(0, r.qInt("size", 8));
        return Routes.ok(Json.arr(list.subList(0, Math.min(size, list.size()))));
    }

    /** The picture of the mini-program code that opens the mini-program's page with the given parameter. */
    private JsonElement miniCode(Routes.Req r, JsonObject u) {
        if (r.q("pathParam") == null) return Routes.fail(Routes.BAD_REQUEST, "缺少页面参数");
        return Routes.ok(Json.el(qrPicture(Json.str(data, "miniProgramPage") + "?scene=" + r.q("pathParam"))));
    }

    /** The poster data of a live room; none (null) while it is not on air. */
    private JsonElement liveShare(Routes.Req r, JsonObject u) {
        String liveId = r.q("liveId");
        for (JsonObject room : Json.objects(data.get("liveRooms"))) {
            if (!Json.str(room, "liveId").equals(liveId)) continue;
            if (!Json.bool(room, "onAir")) return Routes.ok(null);
            String qr = Json.str(data, "liveLink") + "?liveId=" + liveId + "&liveType=" + Json.str(room, "liveType")
                    + (u == null ? "" : "&code=" + Json.str(u, "inviterCode"));
            return Routes.ok(Json.obj("coverUrl", Json.str(room, "coverUrl"), "title", Json.str(room, "title"),
                    "shareHeadImg", Json.str(room, "anchorHead"), "shareNickname", Json.str(room, "anchorNick"),
                    "qrUrl", qr, "shareContent", Json.str(room, "title") + " 长按识别二维码进入直播间 " + qr));
        }
        return Routes.fail(Routes.BAD_REQUEST, "直播间不存在");
    }
}
