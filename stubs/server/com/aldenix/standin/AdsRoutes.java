// Part of the stand-in backend (see StandInServer): the paths of the ads and activity dialogs.
// Sign-in records, seize coupon counts, bean tasks and challenge goods are in data-ads.json; bean
// balances are the users' jingBeanNum. Reward claims are kept per user and day while the server runs,
// and each claim is checked against what the user already claimed that day.
package com.aldenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class AdsRoutes {
    static final int CLAIMED = 4101;
    static final int NOT_ENOUGH = 4102;

    private AdsRoutes() {
    }

    static void register(Routes routes, Store store) {
        JsonObject data;
        try {
            data = Json.parse(Store.readData("data-ads.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // sign-in records get the day they were made
        for (JsonObject in : Json.objects(data.get("signIns"))) {
            in.addProperty("day", LocalDate.now().minusDays(Json.num(in, "daysAgo", 0)).toString());
        }
        List<JsonObject> points = new ArrayList<>();
        routes.post("marketing/point/data", false, (r, u) -> point(points, r, u));
        routes.post("marketing/seizeCoupon/watchAD", true, (r, u) -> couponForAd(data, r, u));
        routes.post("marketing/jingbeansignin/watchAD", true, (r, u) -> doubleSignIn(data, u));
        routes.post("marketing/jingbean/task/watchAD", true, (r, u) -> taskForAd(data, r, u));
        routes.post("marketing/attend/record", true, (r, u) -> attend(data, r, u));
    }

    /** A tracking point: kept with who sent it and when. */
    private static JsonElement point(List<JsonObject> points, Routes.Req r, JsonObject u) {
        if (r.b("type").isEmpty()) return Routes.fail(Routes.BAD_REQUEST, "type不能为空");
        synchronized (points) {
            points.add(Json.obj("type", r.b("type"), "userId", Json.str(u, "userId"), "time", System.currentTimeMillis()));
        }
        return Routes.ok(null);
    }

    /** The user's claims of one kind today, counted; claim() adds one. */
    private static int claimsToday(JsonObject u, String kind) {
        JsonObject claims = u.getAsJsonObject("adClaims");
        String today = LocalDate.now().toString();
        if (claims == null || !today.equals(Json.str(claims, "day"))) return 0;
        return (int) Json.num(claims, kind, 0);
    }

    private static void claim(JsonObject u, String kind) {
        int n = claimsToday(u, kind);
        JsonObject claims = u.getAsJsonObject("adClaims");
        String today = LocalDate.now().toString();
        if (claims == null || !today.equals(Json.str(claims, "day"))) {
            claims = Json.obj("day", today);
            u.add("adClaims", claims);
        }
        claims.addProperty(kind, n + 1);
    }

    private static int coupons(JsonObject data, JsonObject u) {
        String id = Json.str(u, "userId");
        if (!u.has("seizeCouponNum")) {
            u.addProperty("seizeCouponNum", Json.num(data.getAsJsonObject("seizeCoupons"), id, 0));
        }
        return (int) Json.num(u, "seizeCouponNum", 0);
    }

    /** A verified ad view gives seize coupons by ad type, up to the type's times a day; answers the user's coupons. */
    private static JsonElement couponForAd(JsonObject data, Routes.Req r, JsonObject u) {
        String adType = r.b("adType");
        JsonObject rule = data.getAsJsonObject("watchAdCoupons").getAsJsonObject(adType);
        if (rule == null) return Routes.fail(Routes.BAD_REQUEST, "广告类型错误");
        String kind = "coupon" + adType;
        if (claimsToday(u, kind) >= Json.num(rule, "perDay", 0)) return Routes.fail(CLAIMED, "今日领券次数已用完");
        claim(u, kind);
        u.addProperty("seizeCouponNum", coupons(data, u) + Json.num(rule, "coupons", 0));
        return Routes.ok(Json.obj("seizeCouponNum", String.valueOf(coupons(data, u))));
    }

    /** Doubles today's sign-in beans once: the sign-in's beans are paid again; answers the doubled award. */
    private static JsonElement doubleSignIn(JsonObject data, JsonObject u) {
        JsonObject signIn = null;
        String today = LocalDate.now().toString();
        for (JsonObject in : Json.objects(data.get("signIns"))) {
            if (Json.str(in, "userId").equals(Json.str(u, "userId")) && today.equals(Json.str(in, "day"))) signIn = in;
        }
        if (signIn == null) return Routes.fail(Routes.BAD_REQUEST, "今日还未签到");
        if (claimsToday(u, "signInDouble") > 0) return Routes.fail(CLAIMED, "今日签到奖励已翻倍");
        claim(u, "signInDouble");
        long awards = Json.num(signIn, "awards", 0);
        u.addProperty("jingBeanNum", Json.num(u, "jingBeanNum", 0) + awards);
        return Routes.ok(Json.obj("awards", String.valueOf(awards * 2), "code", "1"));
    }

    /** A bean task's rewarded video pays the task's beans once a day. */
    private static JsonElement taskForAd(JsonObject data, Routes.Req r, JsonObject u) {
        String id = r.b("id");
        JsonObject task = null;
        for (JsonObject t : Json.objects(data.get("beanTasks"))) {
            if (Json.str(t, "id").equals(id)) task = t;
        }
        if (task == null) return Routes.fail(Routes.BAD_REQUEST, "任务不存在");
        if (claimsToday(u, "task" + id) > 0) return Routes.fail(CLAIMED, "今日已领取该任务奖励");
        claim(u, "task" + id);
        long awards = Json.num(task, "awards", 0);
        u.addProperty("jingBeanNum", Json.num(u, "jingBeanNum", 0) + awards);
        return Routes.ok(Json.obj("awards", String.valueOf(awards), "code", "1"));
    }

    /** Joins a bean challenge: one seize coupon a time, at most the goods' times per user; kept as a record. */
    private static JsonElement attend(JsonObject data, Routes.Req r, JsonObject u) {
        JsonObject goods = null;
        for (JsonObject g : Json.objects(data.get("attendGoods"))) {
            if (Json.str(g, "goodsId").equals(r.b("goodsId"))) goods = g;
        }
        if (goods == null) return Routes.fail(Routes.BAD_REQUEST, "活动商品不存在");
        int times;
        try {
            times = Integer.parseInt(r.b("times"));
        } catch (NumberFormatException e) {
            times = 0;
        }
        if (times < 1) return Routes.fail(Routes.BAD_REQUEST, "参与次数错误");
        JsonArray records = u.getAsJsonArray("attends");
        if (records == null) {
            records = new JsonArray();
            u.add("attends", records);
        }
        long joined = 0;
        for (JsonObject a : Json.objects(records)) {
            if (Json.str(a, "goodsId").equals(Json.str(goods, "goodsId"))) joined += Json.num(a, "times", 0);
        }
        if (joined + times > Json.num(goods, "maxTimes", 0)) return Routes.fail(NOT_ENOUGH, "已超过最多参与次数");
        int have = coupons(data, u);
        if (have < times) return Routes.fail(NOT_ENOUGH, "夺宝券不足");
        u.addProperty("seizeCouponNum", have - times);
        records.add(Json.obj("goodsId", Json.str(goods, "goodsId"), "times", times, "time", System.currentTimeMillis()));
        return Routes.ok(null);
    }
}
