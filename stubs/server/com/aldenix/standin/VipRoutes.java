// Part of the stand-in backend (see StandInServer): the paths of the whale VIP tab and membership.
// Membership gift packs and VIP cards are in data-vip.json; the image code a user was last shown and
// the cards' activations live on the records while the server runs.
package com.aldenix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

final class VipRoutes {
    static final int BAD_IMG_CODE = 4003;
    static final int BAD_CARD = 4004;
    private static final long IMG_CODE_VALID_MS = 5 * 60_000L;
    private static final int VIP = 30;
    private static final int PERMANENT = 1;
    private static final SecureRandom random = new SecureRandom();

    private VipRoutes() {
    }

    static void register(Routes routes, Store store) {
        JsonObject data;
        try {
            data = Json.parse(Store.readData("data-vip.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Store.absolutize(data, store.hostRoot);
        routes.get("itemcenter/zmjx/item/appQueryItemPage", false, (r, u) -> gifts(data, r));
        routes.get("item-center/app/privilege/info/show", true, (r, u) -> privilegeInfo(store, r, u));
        routes.get("usercenter/imgcode/download", true, (r, u) -> newImageCode(u));
        routes.post("usercenter/sms/smsCode/send", true, (r, u) -> sms(store, u));
        routes.post("usercenter/vipcard/activation", true, (r, u) -> activate(store, data, r, u));
    }

    /** The code the user's last image shows while it is valid (what the user reads off the picture), or null. */
    static String imageCode(JsonObject user) {
        if (user == null || Json.num(user, "imgCodeExpiresAt", 0) < System.currentTimeMillis()) return null;
        return Json.str(user, "imgCode");
    }

    /** The gift packs of a shop that are on sale, a page at a time. */
    private static JsonElement gifts(JsonObject data, Routes.Req r) {
        int shopId = r.qInt("shopId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : Json.objects(data.get("vipGifts"))) {
            if (Json.num(g, "shopId", 0) == shopId && Json.num(g, "itemStatus", 0) == 1) list.add(g);
        }
        return Routes.page(list, r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    private static JsonElement privilegeInfo(Store s, Routes.Req r, JsonObject u) {
        String id = r.q("id");
        for (JsonObject c : Json.objects(s.data.get("privilegeCategories"))) {
            for (JsonObject i : Json.objects(c.get("items"))) {
                if (!Json.str(i, "id").equals(id)) continue;
                JsonObject level = s.data.getAsJsonObject("memberLevels").getAsJsonObject(String.valueOf(Json.num(u, "memberLevel", 40)));
                return Routes.ok(Json.obj("privilegeTitle", Json.str(i, "title"), "privilegeDesc", Json.str(i, "detail"),
                        "mainImgUrl", Json.str(i, "imageUrl"), "activationUrl", null, "receiveUrl", Json.str(i, "linkUrl"),
                        "vipName", Json.str(level, "name")));
            }
        }
        return Routes.fail(Routes.BAD_REQUEST, "该特权不存在");
    }

    /** A new 4-digit code for the user, answered as a Base64 PNG that shows it. */
    private static JsonElement newImageCode(JsonObject u) {
        String code = String.format("%04d", random.nextInt(10_000));
        u.addProperty("imgCode", code);
        u.addProperty("imgCodeExpiresAt", System.currentTimeMillis() + IMG_CODE_VALID_MS);
        return Routes.ok(Json.el(Base64.getEncoder().encodeToString(picture(code))));
    }

    /** The SMS code goes to the phone number of the logged-in user. */
    private static JsonElement sms(Store s, JsonObject u) {
        String mobile = Json.str(u, "mobile");
        if (mobile == null) return Routes.fail(Routes.BAD_REQUEST, "请先绑定手机号");
        s.sendSms(Json.str(u, "countryCode"), mobile);
        JsonObject answer = Routes.ok(null);
        answer.addProperty("message", "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        return answer;
    }

    /**
     * Checks the image code, the card number with its activation code and the SMS code (used up only
     * when everything else is right), then binds the card to the user and makes the user a permanent VIP
     * if the user was below. The entry is the picture of the user's level.
     */
    private static JsonElement activate(Store s, JsonObject data, Routes.Req r, JsonObject u) {
        String cardNo = r.b("cardNo");
        String authCode = r.b("cardAuthCode");
        if (cardNo.isEmpty()) return Routes.fail(Routes.BAD_REQUEST, "请输入卡号");
        if (authCode.isEmpty()) return Routes.fail(Routes.BAD_REQUEST, "请输入激活码");
        if (Json.bool(u, "bindCard")) return Routes.fail(BAD_CARD, "您已激活过小鲸卡");
        String imgCode = imageCode(u);
        if (imgCode == null) return Routes.fail(BAD_IMG_CODE, "图形验证码已失效，请点击图片刷新");
        if (!imgCode.equals(r.b("imgCode"))) return Routes.fail(BAD_IMG_CODE, "图形验证码错误");
        JsonObject card = null;
        for (JsonObject c : Json.objects(data.get("vipCards"))) {
            if (cardNo.equals(Json.str(c, "cardNo")) && authCode.equals(Json.str(c, "authCode"))) card = c;
        }
        if (card == null) return Routes.fail(BAD_CARD, "卡号或激活码错误");
        if (Json.str(card, "activatedBy") != null) return Routes.fail(BAD_CARD, "该卡已被激活");
        String refused = s.useSms(Json.str(u, "countryCode"), Json.str(u, "mobile"), r.b("smsCode"));
        if (refused != null) return Routes.fail(Routes.BAD_SMS, refused);

        card.addProperty("activatedBy", Json.str(u, "userId"));
        card.addProperty("receiverName", r.b("receiverName"));
        u.remove("imgCode");
        u.addProperty("bindCard", true);
        long level = Json.num(u, "memberLevel", 40);
        if (level > VIP || (level == VIP && Json.num(u, "memberLevelType", 0) != PERMANENT)) {
            u.addProperty("memberLevel", VIP);
            u.addProperty("memberLevelType", PERMANENT);
            u.remove("vipDaysLeft");
            u.remove("memberLevelExpireDate");
        }
        JsonObject now = s.data.getAsJsonObject("memberLevels").getAsJsonObject(String.valueOf(Json.num(u, "memberLevel", 40)));
        return Routes.ok(Json.el(Json.str(now, "icon")));
    }

    // 5x7 digits, one row a string
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11110", "00001", "00001", "01110", "00001", "00001", "11110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"}};

    /** The code drawn as a PNG: dark digits, each a little up or down, over a light ground with specks. */
    private static byte[] picture(String code) {
        int scale = 4;
        int w = 120;
        int h = 48;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, random.nextInt(12) == 0 ? 0xb0bec5 : 0xf1f4f6);
        }
        for (int n = 0; n < code.length(); n++) {
            String[] glyph = DIGITS[code.charAt(n) - '0'];
            int left = 10 + n * 27;
            int top = 6 + random.nextInt(7);
            int color = new int[]{0x1a237e, 0x4a148c, 0x004d40, 0xbf360c}[random.nextInt(4)];
            for (int row = 0; row < glyph.length; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph[row].charAt(col) != '1') continue;
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) img.setRGB(left + col * scale + dx, top + row * scale + dy, color);
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
