// Part of the stand-in backend (see StandInServer): the paths of the home tab and super-rebate tab pages beyond the start.
// Its own records (Douyin goods videos, invented viewers, further home-feed adverts) are in data-home.json; the
// wish-list is kept per user on the user record ("wishList": [{itemId, platform}]).
package com.aldenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    private final Routes routes;
    private final Store s;
    private final JsonObject home;

    private HomeRoutes(Routes routes, Store store) {
        this.routes = routes;
        this.s = store;
        try {
            home = store.readJson("data-home.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void register(Routes routes, Store store) {
        HomeRoutes h = new HomeRoutes(routes, store);
        for (JsonObject g : Json.objects(h.home.get("goods"))) store.goods.put(Json.num(g, "itemId", 0), g);
        h.addFeedAdverts();
        // all categories page, activity (brand / campaign) page
        routes.get("item-center/category/nextList", false, h::nextList);
        routes.get("itemcenter/item/queryItemListPageByType", false, h::itemsByType);
        // Douyin goods: categories, videos, the viewers ticker, the wish-list
        routes.get("item-center/cps/douhuo/category", false, h::douyinCategories);
        routes.get("item-center/cps/douhuo/list", false, h::douyinList);
        routes.get("item-center/cps/douhuo/invented/user", false, (r, u) -> Routes.ok(h.home.get("inventedUsers")));
        routes.post("item-center/wishList/save", true, h::wishSave);
        routes.post("item-center/wishList/cancle", true, h::wishCancel);
        routes.get("item-center/wishList/collect", true, h::wishCollect);
    }

    /** The home feed's further sections go before its "Title" section (the recommendations' heading). */
    private void addFeedAdverts() {
        JsonArray adverts = s.data.getAsJsonArray("adverts");
        int at = adverts.size();
        for (int i = 0; i < adverts.size(); i++) {
            JsonObject a = adverts.get(i).getAsJsonObject();
            if ("1".equals(Json.str(a, "position")) && "Title".equals(Json.str(a, "style"))) {
                at = i;
                break;
            }
        }
        JsonArray merged = new JsonArray();
        for (int i = 0; i < adverts.size(); i++) {
            if (i == at) {
                for (JsonObject a : Json.objects(home.get("adverts"))) merged.add(a);
            }
            merged.add(adverts.get(i));
        }
        if (at == adverts.size()) {
            for (JsonObject a : Json.objects(home.get("adverts"))) merged.add(a);
        }
        s.data.add("adverts", merged);
    }

    // ------------------------------------------------------------------ categories

    /**
     * The groups under a category: each sub-category that has its own sub-categories is a group of
     * them; the sub-categories without any form one group named after the category.
     */
    private JsonElement nextList(Routes.Req r, JsonObject u) {
        Long catId = r.qLong("catId");
        if (catId == null) return Routes.fail(Routes.BAD_REQUEST, "缺少分类");
        List<JsonObject> groups = new ArrayList<>();
        List<JsonObject> leaves = new ArrayList<>();
        String name = null;
        for (JsonObject c : routes.categories()) {
            long id = Json.num(c, "catId", 0);
            if (id == catId) name = Json.str(c, "catName");
            if (Json.num(c, "parentId", 0) != catId) continue;
            List<JsonObject> children = children(id);
            if (children.isEmpty()) {
                leaves.add(sub(c));
            } else {
                groups.add(Json.obj("nextName", Json.str(c, "catName"), "subList", Json.arr(children)));
            }
        }
        if (!leaves.isEmpty()) groups.add(0, Json.obj("nextName", name, "subList", Json.arr(leaves)));
        return Routes.ok(Json.arr(groups));
    }

    private List<JsonObject> children(long catId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : routes.categories()) {
            if (Json.num(c, "parentId", 0) == catId) list.add(sub(c));
        }
        return list;
    }

    private static JsonObject sub(JsonObject c) {
        return Json.obj("catId", Json.num(c, "catId", 0), "sonName", Json.str(c, "catName"), "imgUrl", Json.str(c, "imgUrl"));
    }

    // ------------------------------------------------------------------ activity page

    /**
     * The goods of a brand (type "brand": its shop) or of an activity, else all goods; sort 4 default, 5 commission
     * rate, 9 sales, 1 price ascending, 2 price descending.
     */
    private JsonElement itemsByType(Routes.Req r, JsonObject u) {
        String brandId = r.q("brandId");
        String activityId = r.q("activityId");
        List<JsonObject> goods;
        if (brandId != null) {
            String shop = null;
            for (JsonObject b : Json.objects(s.data.get("brands"))) {
                if (brandId.equals(Json.str(b, "brandId"))) shop = Json.str(b, "tbBrandName");
            }
            String brandShop = shop;
            goods = routes.goodsWhere(g -> Json.str(g, "shopName").equals(brandShop));
        } else if (activityId != null) {
            goods = new ArrayList<>();
            for (JsonObject a : Json.objects(s.data.get("activities"))) {
                if (!activityId.equals(Json.str(a, "activityId"))) continue;
                for (JsonElement id : a.getAsJsonArray("itemIds")) {
                    JsonObject g = s.goods.get(id.getAsLong());
                    if (g != null) goods.add(g);
                }
            }
        } else {
            goods = routes.goodsWhere(g -> true);
        }
        Comparator<JsonObject> order = null;
        switch (r.qInt("sort", 4)) {
            case 5:
                order = Comparator.comparingDouble(Routes::rate).reversed();
                break;
            case 9:
                order = Comparator.comparingLong((JsonObject g) -> Json.num(g, "sales", 0)).reversed();
                break;
            case 1:
                order = Comparator.comparing(Routes::endPrice);
                break;
            case 2:
                order = Comparator.comparing(Routes::endPrice, Comparator.<BigDecimal>reverseOrder());
                break;
            default:
                break;
        }
        if (order != null) goods.sort(order);
        return Routes.page(routes.goodsViews(goods), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    // ------------------------------------------------------------------ Douyin goods

    private List<JsonObject> videos() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : Json.objects(home.get("douyinVideos"))) {
            if (s.goods.containsKey(Json.num(v, "itemId", 0))) list.add(v);
        }
        list.sort(Comparator.comparingLong((JsonObject v) -> Json.num(v, "likeCount", 0)).reversed());
        return list;
    }

    private JsonObject goodsOf(JsonObject video) {
        return s.goods.get(Json.num(video, "itemId", 0));
    }

    /** "推荐" (all videos), then each top category that has videos. */
    private JsonElement douyinCategories(Routes.Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        list.add(Json.obj("catId", 0, "catName", "推荐", "defaultSelect", true));
        for (JsonObject c : routes.topCategories()) {
            long catId = Json.num(c, "catId", 0);
            for (JsonObject v : videos()) {
                if (routes.inCategory(goodsOf(v), catId)) {
                    list.add(Json.obj("catId", catId, "catName", Json.str(c, "catName"), "defaultSelect", false));
                    break;
                }
            }
        }
        return Routes.ok(Json.arr(list));
    }

    /** Videos by likes, of a category (none or 0: all), cursor paged (whether one is wish-listed is asked per video: wishList/collect). */
    private JsonElement douyinList(Routes.Req r, JsonObject u) {
        Long catId = r.qLong("catId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos()) {
            JsonObject g = goodsOf(v);
            if (catId != null && catId > 0 && !routes.inCategory(g, catId)) continue;
            JsonObject item = routes.goodsView(g);
            item.addProperty("itemId", String.valueOf(Json.num(g, "itemId", 0)));
            for (String key : new String[]{"videoUrl", "firstFrame", "videoTitle", "guideArticle"}) {
                item.addProperty(key, Json.str(v, key));
            }
            item.addProperty("likeCount", Json.num(v, "likeCount", 0));
            item.addProperty("shareCount", Json.num(v, "shareCount", 0));
            list.add(item);
        }
        return Routes.cursor(list, r.qInt("minId"), r.qInt("pageSize", 10));
    }

    // ------------------------------------------------------------------ wish-list

    private static JsonArray wishList(JsonObject user) {
        if (!user.has("wishList")) user.add("wishList", new JsonArray());
        return user.getAsJsonArray("wishList");
    }

    private static int wishIndex(JsonObject user, String itemId, long platform) {
        JsonArray list = wishList(user);
        for (int i = 0; i < list.size(); i++) {
            JsonObject w = list.get(i).getAsJsonObject();
            if (Json.str(w, "itemId").equals(itemId) && Json.num(w, "platform", 0) == platform) return i;
        }
        return -1;
    }

    private JsonElement wishSave(Routes.Req r, JsonObject u) {
        String itemId = r.b("itemId");
        long platform = Json.num(r.body, "platform", 0);
        JsonObject g = itemId.matches("\\d+") ? s.goods.get(Long.parseLong(itemId)) : null;
        if (g == null || Json.num(g, "platForm", 1) != platform) return Routes.fail(Routes.BAD_REQUEST, "商品不存在");
        if (wishIndex(u, itemId, platform) < 0) {
            wishList(u).add(Json.obj("itemId", itemId, "platform", platform, "time", Store.dateTime(System.currentTimeMillis())));
        }
        return Routes.ok(null);
    }

    private JsonElement wishCancel(Routes.Req r, JsonObject u) {
        int at = wishIndex(u, r.b("itemId"), Json.num(r.body, "platform", 0));
        if (at >= 0) wishList(u).remove(at);
        return Routes.ok(null);
    }

    private JsonElement wishCollect(Routes.Req r, JsonObject u) {
        String itemId = r.q("itemId");
        return Routes.ok(Json.el(itemId != null && wishIndex(u, itemId, r.qInt("platform", 0)) >= 0));
    }
}
