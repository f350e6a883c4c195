// Part of the stand-in backend (see StandInServer): one handler per API path. Every answer is the envelope
// the app's models parse (business/http/model/BaseEntry and subclasses):
//   {"status": true|false, "responseCode": int, "message": "...", "hasNext": bool, "minId": int?, "entry": ...}
// status=false makes the app raise ServerException(responseCode, message); 1000010001 means "not logged in /
// login expired" (RequestObserver logs the user out). The login token travels in the "token" request header.
package com.aldenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Routes {
    static final int OK = 200;
    static final int NOT_LOGGED_IN = 1000010001;
    static final int BAD_REQUEST = 4000;
    static final int NO_REG = 4001;
    static final int BAD_SMS = 4002;

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        String token;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String contentType;

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        Integer qInt(String key) {
            String v = q(key);
            return v == null ? null : Integer.valueOf(v);
        }

        int qInt(String key, int def) {
            Integer v = qInt(key);
            return v == null ? def : v;
        }

        Long qLong(String key) {
            String v = q(key);
            return v == null ? null : Long.valueOf(v);
        }

        String b(String key) {
            String v = Json.str(body, key);
            return v == null ? "" : v.trim();
        }
    }

    interface Handler {
        JsonElement answer(Req req, JsonObject user);
    }

    final class Route {
        final boolean needLogin;
        final Handler handler;

        Route(boolean needLogin, Handler handler) {
            this.needLogin = needLogin;
            this.handler = handler;
        }

        JsonElement answer(Req req) {
            JsonObject user = s.userByToken(req.token);
            if (needLogin && user == null) return fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
            return handler.answer(req, user);
        }
    }

    private final Store s;
    private final Map<String, Route> routes = new HashMap<>();

    Route find(String method, String path) {
        return routes.get(method + " " + path);
    }

    boolean knows(String path) {
        for (String key : routes.keySet()) {
            if (key.endsWith(" " + path)) return true;
        }
        return false;
    }

    void get(String path, boolean needLogin, Handler h) {
        routes.put("GET " + path, new Route(needLogin, h));
    }

    void post(String path, boolean needLogin, Handler h) {
        routes.put("POST " + path, new Route(needLogin, h));
    }

    void delete(String path, boolean needLogin, Handler h) {
        routes.put("DELETE " + path, new Route(needLogin, h));
    }

    Routes(Store store) {
        this.s = store;
        // start: splash, main screen, version check, clipboard search
        get("usercenter/version/controlSwitch", false, (r, u) -> ok(s.data.get("controlSwitch")));
        get("user-center/version/app/get", false, this::appVersion);
        get("usercenter/notifyCenter/get", true, this::notifyCenter);
        get("usercenter/user/relationId/get", true, (r, u) -> ok(Json.el(strOr(u, "tbRelationId", ""))));
        get("usercenter/loginRecord/doRecord", false, this::loginRecord);
        post("item-center/cpsItem/text/parse", false, this::textParse);
        get("usercenter/tb/isauth", true, (r, u) -> ok(Json.el(Json.bool(u, "hasTaoBaoAuth"))));
        // adverts by position (all screens)
        get("itemcenter/adverstPositions/queryAdverstPositions", false, this::adverts);
        // home tab: categories, feed, guess, category pages
        get("item-center/category/index", false, this::categoryIndex);
        get("item-center/category/subList", false, this::subList);
        get("item-center/category/items", false, this::categoryItems);
        get("item-center/cpsTbItem/guessLike", false, this::guessLike);
        get("item-center/cpsTbItem/salesList", false, this::salesList);
        get("itemcenter/activityItem/queryActivityItemPage", false, this::activityItems);
        get("itemcenter/item/jxdp/v2/queryBrandItemList", false, this::brandItems);
        get("itemcenter/item/fastBuy/v2/list", false, this::fastBuy);
        get("usercenter/dealNotify/get", true, this::dealNotify);
        // super-rebate tab
        get("settlecenter/superrebate/info/get", true, this::superRebateInfo);
        get("item-center/app/super/category/list", false, this::superRebateCategories);
        get("item-center/app/super/item/list", false, this::superRebateItems);
        // whale VIP tab
        get("user-center/vip/getVipInfo", true, this::vipInfo);
        get("usercenter/vip/getVipInfo", true, this::vipInfo);
        get("user-center/vip/saveMoneyCalculator", true, this::saveMoney);
        get("item-center/app/privilege/config/list", false, (r, u) -> ok(s.data.get("vipPrivileges")));
        get("item-center/app/privilege/info/home/list", false, (r, u) -> privilegeCategories(c -> true, "privilegeInfoList"));
        get("item-center/app/privilege/recommend/whales", false, (r, u) -> privilegeCategories(c -> Json.bool(c, "recommend"), "privilegeRecommendList"));
        get("marketing/activity/item/typeitems", false, this::freeCharge);
        get("marketing/seize/list", false, this::seizeList);
        get("item-center/movie/getUserHotMovie", false, this::hotMovies);
        // material tab
        get("item-center/material/category/list", false, this::materialCategories);
        get("item-center/material/list", false, this::materialList);
        get("item-center/my/material/recommend/user/list", true, this::recommendAuthors);
        get("item-center/material/myAttention/list", true, this::followedMaterials);
        // mine tab
        get("usercenter/personal/myinfo/baseInfo/get", true, this::personalIndex);
        get("settlecenter/income/my/income/get", true, this::myIncome);
        get("user-center/community/taskBriefly/get", true, this::taskBriefly);
        // login by SMS
        post("usercenter/wxlogin/smsCode/get", false, this::smsCode);
        post("usercenter/wxlogin/login/mobile", false, this::mobileLogin);
        // each area's further paths live in its own file
        LoginRoutes.register(this, s);
        HomeRoutes.register(this, s);
        VipRoutes.register(this, s);
        MaterialRoutes.register(this, s);
        MineRoutes.register(this, s);
        ShareRoutes.register(this, s);
        WebRoutes.register(this, s);
        RnRoutes.register(this, s);
        AdsRoutes.register(this, s);
        MediaRoutes.register(this, s);
        VersionPayRoutes.register(this, s);
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject ok(JsonElement entry) {
        return Json.obj("status", true, "responseCode", OK, "message", "success", "hasNext", false, "entry", entry);
    }

    static JsonObject fail(int code, String message) {
        return Json.obj("status", false, "responseCode", code, "message", message, "entry", null);
    }

    /** One page (1-based) of a list. */
    static JsonObject page(List<JsonObject> all, int page, int pageSize) {
        page = Math.max(1, page);
        pageSize = pageSize < 1 ? 20 : pageSize;
        int from = Math.min(all.size(), (page - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonObject answer = ok(Json.arr(all.subList(from, to)));
        answer.addProperty("hasNext", to < all.size());
        return answer;
    }

    /** Cursor paging: minId is the position to go on from; the answer carries the next one. */
    static JsonObject cursor(List<JsonObject> all, Integer minId, int pageSize) {
        pageSize = pageSize < 1 ? 20 : pageSize;
        int from = minId == null ? 0 : Math.max(0, Math.min(all.size(), minId));
        int to = Math.min(all.size(), from + pageSize);
        JsonObject answer = ok(Json.arr(all.subList(from, to)));
        answer.addProperty("hasNext", to < all.size());
        answer.addProperty("minId", to);
        return answer;
    }

    // ------------------------------------------------------------------ goods and categories

    static BigDecimal dec(JsonObject o, String key) {
        String v = Json.str(o, key);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal endPrice(JsonObject g) {
        return dec(g, "price").subtract(dec(g, "couponPrice")).max(BigDecimal.ZERO);
    }

    static double rate(JsonObject g) {
        BigDecimal end = endPrice(g);
        return end.signum() == 0 ? 0 : dec(g, "commission").doubleValue() / end.doubleValue();
    }

    private static String salesText(long sales) {
        return sales >= 10000 ? new BigDecimal(sales).divide(new BigDecimal(10000), 1, RoundingMode.DOWN) + "万" : String.valueOf(sales);
    }

    /** A goods record with the field names of every goods model the app parses (CommonCommodityModel, ItemInfoModel, ...). */
    JsonObject goodsView(JsonObject g) {
        long id = Json.num(g, "itemId", 0);
        long platForm = Json.num(g, "platForm", 1);
        long sales = Json.num(g, "sales", 0);
        String price = money(dec(g, "price"));
        String coupon = money(dec(g, "couponPrice"));
        String end = money(endPrice(g));
        String commission = money(dec(g, "commission"));
        String subsidy = Json.str(g, "subsidy");
        return Json.obj("itemId", id, "platItemId", id, "platForm", platForm, "platform", platForm,
                "shopType", Json.num(g, "shopType", 0), "itemType", 0, "catId", Json.num(g, "catId", 0),
                "itemTitle", Json.str(g, "itemTitle"), "itemShortTitle", Json.str(g, "itemShortTitle"),
                "itemDesc", Json.str(g, "itemDesc"), "mainImgUrl", Json.str(g, "mainImgUrl"), "shopName", Json.str(g, "shopName"),
                "price", price, "itemPrice", price, "couponPrice", coupon, "savePrice", coupon, "itemEndPrice", end,
                "commission", commission, "priceView", price, "couponPriceView", coupon, "itemEndPriceView", end,
                "commissionView", commission, "itemSale", sales, "itemSale2", salesText(sales),
                "todaySale", Json.num(g, "todaySale", 0), "subsidy", subsidy, "isExtraCommission", subsidy != null);
    }

    List<JsonObject> goodsViews(List<JsonObject> goods) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) list.add(goodsView(g));
        return list;
    }

    List<JsonObject> goodsWhere(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.goods.values()) {
            if (test.test(g)) list.add(g);
        }
        return list;
    }

    List<JsonObject> categories() {
        return Json.objects(s.data.get("categories"));
    }

    private long parentOf(long catId) {
        for (JsonObject c : categories()) {
            if (Json.num(c, "catId", 0) == catId) return Json.num(c, "parentId", 0);
        }
        return -1;
    }

    /** The goods is in the category or in one of its sub-categories. */
    boolean inCategory(JsonObject g, long catId) {
        long own = Json.num(g, "catId", 0);
        return own == catId || parentOf(own) == catId;
    }

    List<JsonObject> topCategories() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : categories()) {
            if (Json.num(c, "parentId", 0) == 0) list.add(c);
        }
        return list;
    }

    private JsonElement categoryIndex(Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>(Json.objects(s.data.get("homeTabs")));
        for (JsonObject c : topCategories()) {
            list.add(Json.obj("catId", Json.num(c, "catId", 0), "catName", Json.str(c, "catName"), "defaultSelect", false));
        }
        return ok(Json.arr(list));
    }

    private JsonElement subList(Req r, JsonObject u) {
        Long catId = r.qLong("catId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : categories()) {
            if (catId != null && Json.num(c, "parentId", 0) == catId) {
                list.add(Json.obj("catId", Json.num(c, "catId", 0), "sonName", Json.str(c, "catName"), "imgUrl", Json.str(c, "imgUrl")));
            }
        }
        return ok(Json.arr(list));
    }

    /**
     * sortBy: none = default order, 1 = commission rate, 2 = sales, 3 = price; sortType 1 ascending, 2 descending
     * (the app sends both with or without a minus sign).
     */
    private JsonElement categoryItems(Req r, JsonObject u) {
        Long catId = r.qLong("catId");
        // catName: a sub-category of catId by name (the category page), else a word of the title
        String catName = r.q("catName");
        Long subId = null;
        for (JsonObject c : categories()) {
            if (catId != null && Json.num(c, "parentId", 0) == catId && Json.str(c, "catName").equals(catName)) subId = Json.num(c, "catId", 0);
        }
        Long sub = subId;
        List<JsonObject> goods = goodsWhere(g -> (catId == null || catId == 0 || inCategory(g, catId))
                && (catName == null || (sub != null ? Json.num(g, "catId", 0) == sub : Json.str(g, "itemTitle").contains(catName))));
        Integer sortBy = r.qInt("sortBy");
        boolean ascending = Math.abs(r.qInt("sortType", 2)) == 1;
        Comparator<JsonObject> order = null;
        if (sortBy != null) {
            switch (Math.abs(sortBy)) {
                case 1:
                    order = Comparator.comparingDouble(Routes::rate);
                    break;
                case 2:
                    order = Comparator.comparingLong(g -> Json.num(g, "sales", 0));
                    break;
                case 3:
                    order = Comparator.comparing(Routes::endPrice);
                    break;
                default:
                    break;
            }
        }
        if (order != null) goods.sort(ascending ? order : order.reversed());
        return cursor(goodsViews(goods), r.qInt("minId"), r.qInt("pageSize", 20));
    }

    private JsonElement guessLike(Req r, JsonObject u) {
        List<JsonObject> goods = goodsWhere(g -> true);
        goods.sort(Comparator.comparingLong((JsonObject g) -> Json.num(g, "sales", 0)).reversed());
        return page(goodsViews(goods), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    /** saleType 1: today's best sellers, otherwise all-time. */
    private JsonElement salesList(Req r, JsonObject u) {
        String key = r.qInt("saleType", 1) == 1 ? "todaySale" : "sales";
        List<JsonObject> goods = goodsWhere(g -> true);
        goods.sort(Comparator.comparingLong((JsonObject g) -> Json.num(g, key, 0)).reversed());
        return cursor(goodsViews(goods), r.qInt("minId"), r.qInt("pageSize", 20));
    }

    private JsonElement activityItems(Req r, JsonObject u) {
        long activityId = r.qInt("activityId", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Json.objects(s.data.get("activities"))) {
            if (Json.num(a, "activityId", 0) != activityId) continue;
            int n = 0;
            for (JsonElement id : a.getAsJsonArray("itemIds")) {
                JsonObject g = s.goods.get(id.getAsLong());
                if (g == null) continue;
                JsonObject v = goodsView(g);
                v.addProperty("activityId", activityId);
                v.addProperty("activityItemId", ++n);
                v.add("itemVO", goodsView(g));
                v.addProperty("recommended", Json.str(g, "itemDesc"));
                v.addProperty("participation", Json.num(g, "todaySale", 0));
                list.add(v);
            }
        }
        return page(list, r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    private JsonElement brandItems(Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : Json.objects(s.data.get("brands"))) {
            JsonObject g = s.goods.get(Json.num(b, "itemId", 0));
            if (g == null) continue;
            long brandId = Json.num(b, "brandId", 0);
            list.add(Json.obj("brandId", brandId, "tbBrandName", Json.str(b, "tbBrandName"),
                    "brandUrl", "zhimajx://activityItems?brandId=" + brandId + "&type=brand",
                    "mainImgUrl", Json.str(g, "mainImgUrl"), "itemTitle", Json.str(g, "itemTitle"), "itemEndPrice", money(endPrice(g))));
        }
        return page(list, r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    /** The sale slot running now with the one before and the one after; hourTypeState 1 ended, 2 on, 3 to come. */
    private JsonElement fastBuy(Req r, JsonObject u) {
        JsonObject spike = s.data.getAsJsonObject("spike");
        List<Integer> hours = new ArrayList<>();
        for (JsonElement h : spike.getAsJsonArray("hours")) hours.add(h.getAsInt());
        Collections.sort(hours);
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int current = 0;
        for (int i = 0; i < hours.size(); i++) {
            if (hours.get(i) <= now) current = i;
        }
        List<JsonObject> slots = new ArrayList<>();
        for (int d = -1; d <= 1; d++) {
            int h = hours.get((current + d + hours.size()) % hours.size());
            slots.add(Json.obj("hourType", h, "hourTypeDesc", String.format("%02d:00", h), "hourTypeState", d + 2));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : spike.getAsJsonArray("itemIds")) {
            JsonObject g = s.goods.get(id.getAsLong());
            if (g != null) items.add(goodsView(g));
        }
        return ok(Json.obj("fastBuyHourTypeList", Json.arr(slots), "itemInfoList", Json.arr(items)));
    }

    /** Finds the goods a pasted text names: its id, its title, or a piece of its title. */
    private JsonElement textParse(Req r, JsonObject u) {
        String text = r.b("text");
        if (text.isEmpty()) return ok(null);
        for (JsonObject g : s.goods.values()) {
            String title = Json.str(g, "itemTitle");
            String shortTitle = Json.str(g, "itemShortTitle");
            if (text.contains(String.valueOf(Json.num(g, "itemId", 0))) || text.contains(title) || text.contains(shortTitle)
                    || (text.length() >= 2 && title.contains(text))) {
                JsonObject v = goodsView(g);
                v.addProperty("couponName", money(dec(g, "couponPrice")) + "元优惠券");
                v.addProperty("showImgUrls", Json.str(g, "mainImgUrl"));
                v.addProperty("tjRemark", Json.str(g, "itemDesc"));
                return ok(v);
            }
        }
        return ok(null);
    }

    // ------------------------------------------------------------------ adverts

    /** Adverts of a position; an advert bound to a category shows only for that category. */
    private JsonElement adverts(Req r, JsonObject u) {
        String position = r.q("position");
        Long catId = r.qLong("catId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Json.objects(s.data.get("adverts"))) {
            if (!Json.str(a, "position").equals(position)) continue;
            if (a.has("catId") && catId != null && Json.num(a, "catId", 0) != catId) continue;
            list.add(a);
        }
        return ok(Json.arr(list));
    }

    // ------------------------------------------------------------------ users, income, notices

    private static String strOr(JsonObject o, String key, String def) {
        String v = Json.str(o, key);
        return v == null ? def : v;
    }

    private JsonObject levelOf(JsonObject user) {
        return s.data.getAsJsonObject("memberLevels").getAsJsonObject(String.valueOf(Json.num(user, "memberLevel", 40)));
    }

    private List<JsonObject> incomes(JsonObject user) {
        return Json.objects(user.get("incomes"));
    }

    private interface IncomeTest {
        boolean test(JsonObject income, LocalDate day);
    }

    private String sum(JsonObject user, IncomeTest test) {
        BigDecimal total = BigDecimal.ZERO;
        LocalDate today = LocalDate.now();
        for (JsonObject in : incomes(user)) {
            if (test.test(in, today.minusDays(Json.num(in, "daysAgo", 0)))) total = total.add(dec(in, "amount"));
        }
        return money(total);
    }

    private static boolean superRebate(JsonObject income) {
        return "superRebate".equals(Json.str(income, "kind"));
    }

    private JsonElement myIncome(Req r, JsonObject u) {
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.now();
        return ok(Json.obj(
                "incomeBalance", sum(u, (in, day) -> Json.bool(in, "settled")),
                "todayIncome", sum(u, (in, day) -> day.equals(today)),
                "yesterdayIncome", sum(u, (in, day) -> day.equals(today.minusDays(1))),
                "sameMonthIncome", sum(u, (in, day) -> YearMonth.from(day).equals(month)),
                "lastMonthIncome", sum(u, (in, day) -> YearMonth.from(day).equals(month.minusMonths(1))),
                "todaySuperRebateIncome", sum(u, (in, day) -> superRebate(in) && day.equals(today)),
                "yesterdaySuperRebateIncome", sum(u, (in, day) -> superRebate(in) && day.equals(today.minusDays(1)))));
    }

    private JsonElement superRebateInfo(Req r, JsonObject u) {
        LocalDate today = LocalDate.now();
        return ok(Json.obj(
                "balance", sum(u, (in, day) -> superRebate(in) && Json.bool(in, "settled")),
                "incomeTotal", sum(u, (in, day) -> superRebate(in)),
                "todayIncome", sum(u, (in, day) -> superRebate(in) && day.equals(today)),
                "todaySettle", sum(u, (in, day) -> superRebate(in) && Json.bool(in, "settled") && day.equals(today)),
                "superRebatePageUrl", null));
    }

    private JsonElement saveMoney(Req r, JsonObject u) {
        return ok(Json.obj("totalRebate", sum(u, (in, day) -> true), "flatformRebate", Json.arr(Arrays.asList(
                Json.obj("title", "购物返利", "desc", "自购和分享订单的返利", "saved", sum(u, (in, day) -> !superRebate(in))),
                Json.obj("title", "超级返利", "desc", "超级返利订单的返利", "saved", sum(u, (in, day) -> superRebate(in)))))));
    }

    private long daysLeft(JsonObject u) {
        if (!u.has("vipDaysLeft")) return -1;
        long expire = s.loadedAt + Json.num(u, "vipDaysLeft", 0) * Store.DAY;
        return Math.max(0, (expire - System.currentTimeMillis() + Store.DAY - 1) / Store.DAY);
    }

    private JsonElement vipInfo(Req r, JsonObject u) {
        JsonObject upgrade = s.data.getAsJsonObject("vipUpgrade");
        JsonObject level = levelOf(u);
        return ok(Json.obj("userId", Json.str(u, "userId"), "nickName", Json.str(u, "nickName"), "headImg", Json.str(u, "headImg"),
                "memberLevel", Json.num(u, "memberLevel", 40), "memberLevelType", Json.num(u, "memberLevelType", 0),
                "memberLevelName", Json.str(level, "name"), "angleImage", Json.str(level, "icon"),
                "memberLevelExpireDate", Json.str(u, "memberLevelExpireDate"),
                "invitedfansNum", Json.num(u, "invitedfansNum", 0), "jingBeanNum", Json.num(u, "jingBeanNum", 0),
                "requireFansNum", Json.num(upgrade, "requireFansNum", 0), "requireJingBeanNum", Json.num(upgrade, "requireJingBeanNum", 0),
                "isBindCard", Json.bool(u, "bindCard"), "tipsInfoList", new JsonArray()));
    }

    private JsonElement personalIndex(Req r, JsonObject u) {
        JsonObject inviter = s.users.get(Json.str(u, "inviterUserId"));
        JsonObject level = levelOf(u);
        long left = daysLeft(u);
        String leftDays;
        if (left >= 0) {
            leftDays = "剩余" + left + "天";
        } else {
            leftDays = Json.num(u, "memberLevel", 40) < 40 ? "永久有效" : "";
        }
        return ok(Json.obj("headImg", Json.str(u, "headImg"), "nickName", Json.str(u, "nickName"),
                "inviterCode", Json.str(u, "inviterCode"), "leftDays", leftDays,
                "inviteWxNo", inviter == null ? null : Json.str(inviter, "wxNo"),
                "officialGzhNo", Json.str(s.data, "officialAccount"),
                "memberLevel", Json.num(u, "memberLevel", 40), "memberLevelIcon", Json.str(level, "icon")));
    }

    private JsonElement taskBriefly(Req r, JsonObject u) {
        JsonObject progress = u.getAsJsonObject("taskProgress");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject t : Json.objects(s.data.get("tasks"))) {
            String key = Json.str(t, "taskKey");
            long done = Json.num(progress, key, 0);
            long target = Math.max(1, Json.num(t, "target", 1));
            boolean finished = done >= target;
            items.add(Json.obj("taskKey", key, "taskName", Json.str(t, "taskName"),
                    "taskSpeedProgress", String.valueOf(Math.min(100, done * 100 / target)),
                    "status", finished ? "1" : "0", "taskStatusStr", finished ? "已完成" : done + "/" + target));
        }
        long active = Json.num(u, "activeValue", 0);
        return ok(Json.obj("activeValue", active, "activeValueSpeedProgress", String.valueOf(Math.min(100, active)),
                "taskInfoBriefly", Json.arr(items)));
    }

    /** One entry per message type: its latest notice and the number not read. */
    private JsonElement notifyCenter(Req r, JsonObject u) {
        Map<Long, JsonObject> latest = new LinkedHashMap<>();
        Map<Long, Long> unread = new HashMap<>();
        for (JsonObject n : Json.objects(s.data.get("notifications"))) {
            if (!Json.str(u, "userId").equals(Json.str(n, "userId"))) continue;
            long type = Json.num(n, "messageType", 0);
            JsonObject prev = latest.get(type);
            if (prev == null || Json.num(n, "time", 0) > Json.num(prev, "time", 0)) latest.put(type, n);
            if (!Json.bool(n, "read")) unread.put(type, unread.getOrDefault(type, 0L) + 1);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : latest.entrySet()) {
            JsonObject n = e.getValue();
            list.add(Json.obj("messageType", e.getKey(), "notReadNum", unread.getOrDefault(e.getKey(), 0L),
                    "notifyInfo", Json.obj("title", Json.str(n, "title"), "message", Json.obj("content", Json.str(n, "content")))));
        }
        list.sort(Comparator.comparingLong(o -> Json.num(o, "messageType", 0)));
        return ok(Json.arr(list));
    }

    private JsonElement dealNotify(Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : Json.objects(s.data.get("dealNotices"))) {
            list.add(Json.obj("title", Json.str(n, "title"), "message", Json.obj("content", Json.str(n, "content"))));
        }
        return ok(Json.arr(list));
    }

    /** A visit with a valid login is recorded on the user; without one there is nothing to record. */
    private JsonElement loginRecord(Req r, JsonObject u) {
        if (u != null) u.addProperty("lastLoginRecord", Store.dateTime(System.currentTimeMillis()));
        return ok(null);
    }

    /** The newest version, when it is newer than the caller's versionCode; else no entry. */
    private JsonElement appVersion(Req r, JsonObject u) {
        int versionCode = r.qInt("versionCode", 0);
        JsonObject newest = null;
        for (JsonObject v : Json.objects(s.data.get("appVersions"))) {
            if (newest == null || Json.num(v, "appVersion", 0) > Json.num(newest, "appVersion", 0)) newest = v;
        }
        return ok(newest != null && Json.num(newest, "appVersion", 0) > versionCode ? newest : null);
    }

    // ------------------------------------------------------------------ super rebate

    private JsonElement superRebateCategories(Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        list.add(Json.obj("categoryId", 0, "categoryName", "全部"));
        for (JsonObject c : topCategories()) {
            list.add(Json.obj("categoryId", Json.num(c, "catId", 0), "categoryName", Json.str(c, "catName")));
        }
        return ok(Json.arr(list));
    }

    /** Super-rebate goods by category (0 = all), platform, keyword; field itemSale / itemEndPrice with sortType asc / desc. */
    private JsonElement superRebateItems(Req r, JsonObject u) {
        Integer categoryId = r.qInt("categoryId");
        Integer platform = r.qInt("platform");
        String keyword = r.q("keyword");
        List<JsonObject> goods = goodsWhere(g -> Json.bool(g, "superRebate")
                && (categoryId == null || categoryId == 0 || inCategory(g, categoryId))
                && (platform == null || Json.num(g, "platForm", 0) == platform)
                && (keyword == null || Json.str(g, "itemTitle").contains(keyword)));
        String field = r.q("field");
        Comparator<JsonObject> order = null;
        if ("itemSale".equals(field)) order = Comparator.comparingLong(g -> Json.num(g, "sales", 0));
        if ("itemEndPrice".equals(field)) order = Comparator.comparing(Routes::endPrice);
        if (order != null) goods.sort("asc".equals(r.q("sortType")) ? order : order.reversed());
        return page(goodsViews(goods), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    // ------------------------------------------------------------------ whale VIP

    /** WhaleCategoryModel reads the title as "catName" and the items under either list key. */
    private JsonElement privilegeCategories(Predicate<JsonObject> test, String itemsKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Json.objects(s.data.get("privilegeCategories"))) {
            if (!test.test(c)) continue;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject i : Json.objects(c.get("items"))) {
                items.add(Json.obj("id", Json.str(i, "id"), "title", Json.str(i, "title"), "subtitle", Json.str(i, "subtitle"),
                        "imageUrl", Json.str(i, "imageUrl"), "cornerImage", Json.str(i, "cornerImage"), "linkUrl", Json.str(i, "linkUrl")));
            }
            list.add(Json.obj("catName", Json.str(c, "title"), itemsKey, Json.arr(items)));
        }
        return ok(Json.arr(list));
    }

    /** Goods given free (or nearly) after a red packet, by freeType. */
    private JsonElement freeCharge(Req r, JsonObject u) {
        int freeType = r.qInt("freeType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : Json.objects(s.data.get("freeCharge"))) {
            if (Json.num(f, "freeType", 0) != freeType) continue;
            JsonObject g = s.goods.get(Json.num(f, "itemId", 0));
            if (g == null) continue;
            BigDecimal end = endPrice(g);
            BigDecimal packet = dec(f, "packetAmount");
            BigDecimal arrival = end.subtract(packet).max(BigDecimal.ZERO).setScale(0, RoundingMode.DOWN);
            int coupon = dec(g, "couponPrice").intValue();
            list.add(Json.obj("itemId", String.valueOf(Json.num(g, "itemId", 0)), "itemImg", Json.str(g, "mainImgUrl"),
                    "cornerImg", null, "platForm", Json.num(g, "platForm", 1), "shopType", Json.num(g, "shopType", 0),
                    "itemTitle", Json.str(g, "itemTitle"), "couponAmount", coupon, "couponAmountStr", String.valueOf(coupon),
                    "costPrice", money(end), "costPriceStr", money(end), "sales", String.valueOf(Json.num(g, "sales", 0)),
                    "arrivalPrice", arrival.intValue(), "arrivalPriceStr", arrival.toPlainString(),
                    "packetAmount", packet.floatValue()));
        }
        return page(list, r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    private JsonElement seizeList(Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject z : Json.objects(s.data.get("seize"))) {
            long total = Math.max(1, Json.num(z, "total", 1));
            long missing = Math.max(0, total - Json.num(z, "sold", 0));
            list.add(Json.obj("title", Json.str(z, "title"), "desc", String.valueOf(missing), "imageUrl", Json.str(z, "imageUrl"),
                    "price", z.get("price").getAsFloat(), "progress", Math.min(1f, Json.num(z, "sold", 0) / (float) total)));
        }
        return page(list, r.qInt("pageNo", 1), r.qInt("pageSize", 20));
    }

    /** Films showing, best rated first (without a location fix, latitude/longitude are 0 and the list is the same). */
    private JsonElement hotMovies(Req r, JsonObject u) {
        List<JsonObject> movies = Json.objects(s.data.get("movies"));
        movies.sort(Comparator.comparing((JsonObject m) -> new BigDecimal(Json.str(m, "score"))).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : movies) {
            items.add(Json.obj("title", Json.str(m, "title"), "score", Json.str(m, "score"), "imageUrl", Json.str(m, "imageUrl"), "linkUrl", null));
        }
        return ok(Json.obj("title", "热映电影", "desc", "会员购票享优惠", "moreButtonName", "更多", "moreButtonUrl", null, "list", Json.arr(items)));
    }

    // ------------------------------------------------------------------ material

    private JsonElement materialCategories(Req r, JsonObject u) {
        int type = r.qInt("materialType", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Json.objects(s.data.get("materialCategories"))) {
            if (Json.num(c, "materialType", 0) == type) {
                list.add(Json.obj("catId", Json.num(c, "catId", 0), "catName", Json.str(c, "catName"), "defaultSelect", Json.bool(c, "defaultSelect")));
            }
        }
        return ok(Json.arr(list));
    }

    List<String> follows(JsonObject viewer) {
        List<String> ids = new ArrayList<>();
        if (viewer != null && viewer.has("follows")) {
            for (JsonElement e : viewer.getAsJsonArray("follows")) ids.add(e.getAsString());
        }
        return ids;
    }

    private long followers(String userId) {
        long n = 0;
        for (JsonObject u : s.users.values()) {
            if (follows(u).contains(userId)) n++;
        }
        return n;
    }

    List<JsonObject> publishedMaterials(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : Json.objects(s.data.get("materials"))) {
            if (Json.num(m, "materialStatus", 0) == 3 && test.test(m)) list.add(m);
        }
        list.sort(Comparator.comparingLong((JsonObject m) -> Json.num(m, "time", 0)).reversed());
        return list;
    }

    private String materialCatName(long catId) {
        for (JsonObject c : Json.objects(s.data.get("materialCategories"))) {
            if (Json.num(c, "catId", 0) == catId) return Json.str(c, "catName");
        }
        return null;
    }

    JsonObject materialView(JsonObject m, JsonObject viewer) {
        String authorId = Json.str(m, "userId");
        JsonObject author = s.users.get(authorId);
        JsonObject g = m.has("itemId") ? s.goods.get(Json.num(m, "itemId", 0)) : null;
        JsonObject v = g == null ? new JsonObject() : goodsView(g);
        long time = Json.num(m, "time", 0);
        v.addProperty("materialId", Json.num(m, "materialId", 0));
        v.addProperty("userId", authorId);
        v.addProperty("nickName", Json.str(author, "nickName"));
        v.addProperty("headImg", Json.str(author, "headImg"));
        v.addProperty("materialType", Json.num(m, "materialType", 1));
        v.addProperty("materialStatus", Json.num(m, "materialStatus", 0));
        v.addProperty("catId", Json.num(m, "catId", 0));
        v.addProperty("catName", materialCatName(Json.num(m, "catId", 0)));
        v.addProperty("tjRemark", Json.str(m, "tjRemark"));
        v.addProperty("imgUrls", Json.str(m, "imgUrls"));
        v.addProperty("videoUrl", Json.str(m, "videoUrl"));
        v.addProperty("publishTime", time);
        v.addProperty("gmtCreated", Store.dateTime(time));
        v.add("commentTemplates", m.has("commentTemplates") ? m.get("commentTemplates") : new JsonArray());
        v.addProperty("isAttention", follows(viewer).contains(authorId) ? 1 : 0);
        v.addProperty("followedUserNum", followers(authorId));
        v.addProperty("publishNum", publishedMaterials(x -> authorId.equals(Json.str(x, "userId"))).size());
        if (g != null) v.addProperty("itemId", String.valueOf(Json.num(g, "itemId", 0)));
        return v;
    }

    private List<JsonObject> materialViews(List<JsonObject> materials, JsonObject viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : materials) list.add(materialView(m, viewer));
        return list;
    }

    private JsonElement materialList(Req r, JsonObject u) {
        int type = r.qInt("materialType", 1);
        Long catId = r.qLong("catId");
        List<JsonObject> materials = publishedMaterials(m -> Json.num(m, "materialType", 0) == type
                && (catId == null || catId == 0 || Json.num(m, "catId", 0) == catId));
        return page(materialViews(materials, u), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    private JsonElement followedMaterials(Req r, JsonObject u) {
        List<String> followed = follows(u);
        List<JsonObject> materials = publishedMaterials(m -> followed.contains(Json.str(m, "userId")));
        return page(materialViews(materials, u), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    /** Authors the user does not follow yet, most followed first. */
    private JsonElement recommendAuthors(Req r, JsonObject u) {
        List<String> followed = follows(u);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : s.users.values()) {
            String id = Json.str(a, "userId");
            if (id.equals(Json.str(u, "userId")) || followed.contains(id)) continue;
            long published = publishedMaterials(m -> id.equals(Json.str(m, "userId"))).size();
            if (published == 0) continue;
            list.add(Json.obj("userId", id, "nickName", Json.str(a, "nickName"), "headImg", Json.str(a, "headImg"),
                    "followedUserNum", followers(id), "publishNum", published));
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> Json.num(a, "followedUserNum", 0)).reversed());
        return page(list, r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    // ------------------------------------------------------------------ login by SMS

    private static String countryCode(Req r) {
        String c = r.b("countryCode").replace("+", "");
        return c.isEmpty() ? "86" : c;
    }

    /** Codes go only to registered numbers (accounts are made by WeChat sign-up, then bound to a phone: LoginRoutes). */
    private JsonElement smsCode(Req r, JsonObject u) {
        String mobile = r.b("mobile");
        if (!mobile.matches("\\d{5,15}")) return fail(BAD_REQUEST, "请输入正确的手机号");
        String country = countryCode(r);
        if (s.userByMobile(country, mobile) == null && !LoginRoutes.binding(u)) return fail(NO_REG, "该手机号尚未注册");
        s.sendSms(country, mobile);
        return ok(null);
    }

    private JsonElement mobileLogin(Req r, JsonObject u) {
        String mobile = r.b("mobile");
        String country = countryCode(r);
        JsonObject user = s.userByMobile(country, mobile);
        if (user == null) return fail(NO_REG, "该手机号尚未注册");
        String refused = s.useSms(country, mobile, r.b("smsCode"));
        if (refused != null) return fail(BAD_SMS, refused);
        return ok(LoginRoutes.userView(user, s.issueToken(user)));
    }
}
