// Part of the stand-in backend (see StandInServer): the paths of the material tab. Routes already answers
// the material categories, the feeds, the followed authors' feed and the recommended authors; this file
// adds follow/unfollow, search, detail, delete, my posts, publish/edit, goods to attach, share comment,
// the AI assistant's state and its one-click Moments post, complaints and the private-school courses.
// Posts not on the shelf, the one seeded assistant, complaint types and courses are in data-material.json.
// materialStatus: 1 under review, 2 refused, 3 on the shelf, 4 taken down (the app's my-posts tabs).
package com.aldenix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class MaterialRoutes {
    static final int NOT_FOUND = 4004;
    static final int FORBIDDEN = 4003;
    static final int UNDER_REVIEW = 1;
    static final int MAX_TEXT = 200;

    private final Routes routes;
    private final Store s;
    private final JsonObject own;

    private MaterialRoutes(Routes routes, Store store) {
        this.routes = routes;
        this.s = store;
        try {
            own = Json.parse(Store.readData("data-material.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Store.absolutize(own, store.hostRoot);
        JsonArray materials = store.data.getAsJsonArray("materials");
        for (JsonObject m : Json.objects(own.get("materials"))) {
            m.addProperty("time", store.loadedAt - Json.num(m, "hoursAgo", 0) * Store.HOUR);
            materials.add(m);
        }
        store.data.add("complaints", new JsonArray());
        for (JsonObject a : Json.objects(own.get("assistants"))) {
            store.users.get(Json.str(a, "userId")).add("robot", a);
        }
    }

    static void register(Routes routes, Store store) {
        MaterialRoutes m = new MaterialRoutes(routes, store);
        routes.post("item-center/material/attention", true, m::follow);
        routes.get("item-center/material/search/list", false, m::search);
        routes.get("item-center/material/detail", false, m::detail);
        routes.delete("item-center/material/del", true, m::delete);
        routes.get("item-center/my/material/list", true, m::myPosts);
        routes.post("item-center/material/publishMaterial", true, m::publish);
        routes.get("item-center/material/recommend/list", false, m::recommendGoods);
        routes.get("item-center/cpsItem/search/list", false, m::searchGoods);
        routes.post("item-center/share/material/getShareComment", true, m::shareComment);
        routes.get("robot/login/checkOnline", true, m::checkOnline);
        routes.post("robot/fd/material/clickcircle", true, m::clickCircle);
        routes.get("item-center/material/complaint/type/list", false, m::complaintTypes);
        routes.post("item-center/material/complaint", true, m::complain);
        routes.get("itemcenter/zmjx/course/queryAppCourseHome", false, m::courseHome);
        routes.get("itemcenter/zmjx/course/appUnLockGroup", true, m::lockedGroups);
    }

    // ------------------------------------------------------------------ materials

    private List<JsonObject> materials(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : Json.objects(s.data.get("materials"))) {
            if (test.test(m)) list.add(m);
        }
        list.sort(Comparator.comparingLong((JsonObject m) -> Json.num(m, "time", 0)).reversed());
        return list;
    }

    private JsonObject material(long id) {
        for (JsonObject m : Json.objects(s.data.get("materials"))) {
            if (Json.num(m, "materialId", 0) == id) return m;
        }
        return null;
    }

    private static boolean owns(JsonObject user, JsonObject m) {
        return user != null && Json.str(user, "userId").equals(Json.str(m, "userId"));
    }

    /** The feed's view of a material plus what the detail and my-posts screens read. */
    private JsonObject view(JsonObject m, JsonObject viewer) {
        JsonObject v = routes.materialView(m, viewer);
        v.addProperty("videoCoverUrl", Json.str(m, "videoCoverUrl"));
        v.addProperty("refuseReason", Json.str(m, "refuseReason"));
        return v;
    }

    private List<JsonObject> views(List<JsonObject> materials, JsonObject viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : materials) list.add(view(m, viewer));
        return list;
    }

    /** isAttention 1 follows the author, 0 unfollows. */
    private JsonElement follow(Routes.Req r, JsonObject u) {
        String authorId = r.b("attentionUserId");
        if (s.users.get(authorId) == null) return Routes.fail(NOT_FOUND, "用户不存在");
        if (authorId.equals(Json.str(u, "userId"))) return Routes.fail(Routes.BAD_REQUEST, "不能关注自己");
        JsonArray follows = u.has("follows") ? u.getAsJsonArray("follows") : new JsonArray();
        u.add("follows", follows);
        JsonPrimitive id = new JsonPrimitive(authorId);
        boolean following = follows.contains(id);
        if ("1".equals(r.b("isAttention"))) {
            if (!following) follows.add(id);
        } else {
            follows.remove(id);
        }
        return Routes.ok(null);
    }

    /**
     * Material on the shelf by author nickname, goods id or words of the text; categoryType 1 / 2 is the
     * material type, 0 the authors the user follows.
     */
    private JsonElement search(Routes.Req r, JsonObject u) {
        String nickName = r.q("nickName");
        String itemId = r.q("itemId");
        String text = r.q("tjRemark");
        int type = r.qInt("categoryType", 1);
        List<String> followed = routes.follows(u);
        List<JsonObject> found = routes.publishedMaterials(m -> {
            JsonObject author = s.users.get(Json.str(m, "userId"));
            return (type == 0 ? followed.contains(Json.str(m, "userId")) : Json.num(m, "materialType", 0) == type)
                    && (nickName == null || Json.str(author, "nickName").contains(nickName))
                    && (itemId == null || itemId.equals(String.valueOf(Json.num(m, "itemId", -1))))
                    && (text == null || Json.str(m, "tjRemark").contains(text));
        });
        return Routes.page(views(found, u), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    /**
     * Anyone sees material on the shelf; the author also sees it in every other state. Flat, without the
     * feed's comment templates: the edit screen sends this record back, and the app's request signer
     * reads a body as plain key/value pairs.
     */
    private JsonElement detail(Routes.Req r, JsonObject u) {
        JsonObject m = material(r.qInt("materialId", -1));
        if (m == null || (Json.num(m, "materialStatus", 0) != 3 && !owns(u, m))) {
            return Routes.fail(NOT_FOUND, "素材不存在或已删除");
        }
        JsonObject v = view(m, u);
        v.remove("commentTemplates");
        return Routes.ok(v);
    }

    private JsonElement delete(Routes.Req r, JsonObject u) {
        JsonObject m = material(r.qInt("materialId", -1));
        if (m == null) return Routes.fail(NOT_FOUND, "素材不存在或已删除");
        if (!owns(u, m)) return Routes.fail(FORBIDDEN, "只能删除自己发布的素材");
        s.data.getAsJsonArray("materials").remove(m);
        return Routes.ok(null);
    }

    private JsonElement myPosts(Routes.Req r, JsonObject u) {
        int status = r.qInt("materialStatus", 3);
        List<JsonObject> mine = materials(m -> owns(u, m) && Json.num(m, "materialStatus", 0) == status);
        return Routes.page(views(mine, u), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    private boolean categoryOfType(long catId, long type) {
        for (JsonObject c : Json.objects(s.data.get("materialCategories"))) {
            if (Json.num(c, "catId", 0) == catId && Json.num(c, "materialType", 0) == type) return true;
        }
        return false;
    }

    /** A new post or an edit of one's own; either way it goes (back) under review. */
    private JsonElement publish(Routes.Req r, JsonObject u) {
        long type = Json.num(r.body, "materialType", 0);
        long catId = Json.num(r.body, "catId", 0);
        String text = r.b("tjRemark");
        String images = r.b("imgUrls");
        String video = r.b("videoUrl");
        if (!categoryOfType(catId, type)) return Routes.fail(Routes.BAD_REQUEST, "请选择素材分类");
        if (text.isEmpty() || text.length() > MAX_TEXT) return Routes.fail(Routes.BAD_REQUEST, "请填写200字以内的文案");
        if (images.isEmpty() && video.isEmpty()) return Routes.fail(Routes.BAD_REQUEST, "请上传图片或视频");
        JsonObject goods = null;
        if (type == 1) {
            String itemId = r.b("itemId");
            goods = itemId.matches("\\d+") ? s.goods.get(Long.valueOf(itemId)) : null;
            if (goods == null) return Routes.fail(Routes.BAD_REQUEST, "请选择商品");
        }
        JsonObject m;
        long id = Json.num(r.body, "materialId", 0);
        if (id != 0) {
            m = material(id);
            if (m == null) return Routes.fail(NOT_FOUND, "素材不存在或已删除");
            if (!owns(u, m)) return Routes.fail(FORBIDDEN, "只能修改自己发布的素材");
            m.remove("refuseReason");
        } else {
            long max = 0;
            for (JsonObject x : Json.objects(s.data.get("materials"))) max = Math.max(max, Json.num(x, "materialId", 0));
            m = Json.obj("materialId", max + 1, "userId", Json.str(u, "userId"), "commentTemplates", new JsonArray());
            s.data.getAsJsonArray("materials").add(m);
        }
        m.addProperty("materialType", type);
        m.addProperty("catId", catId);
        m.addProperty("tjRemark", text);
        m.addProperty("imgUrls", images.isEmpty() ? null : images);
        m.addProperty("videoUrl", video.isEmpty() ? null : video);
        m.addProperty("videoCoverUrl", video.isEmpty() ? null : r.b("videoCoverUrl"));
        m.remove("itemId");
        if (goods != null) m.addProperty("itemId", Json.num(goods, "itemId", 0));
        m.addProperty("materialStatus", UNDER_REVIEW);
        m.addProperty("time", System.currentTimeMillis());
        return Routes.ok(null);
    }

    // ------------------------------------------------------------------ goods to attach, sharing

    private List<JsonObject> goodsOf(int platform, Predicate<JsonObject> test, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : s.goods.values()) {
            if (Json.num(g, "platForm", 0) == platform && test.test(g)) list.add(g);
        }
        list.sort(order);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject g : list) views.add(routes.goodsView(g));
        return views;
    }

    /** The platform's goods that pay the most commission. */
    private JsonElement recommendGoods(Routes.Req r, JsonObject u) {
        int platform = r.qInt("platform", 1);
        Comparator<JsonObject> byCommission = Comparator.comparingDouble(g -> Double.parseDouble(Json.str(g, "commission")));
        return Routes.page(goodsOf(platform, g -> true, byCommission.reversed()), r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    /** The platform's goods whose title holds the words or whose id is the text, best sellers first. */
    private JsonElement searchGoods(Routes.Req r, JsonObject u) {
        int platform = r.qInt("platform", 1);
        String key = r.q("searchKey");
        if (key == null) return Routes.page(new ArrayList<>(), 1, 20);
        Comparator<JsonObject> bySales = Comparator.comparingLong(g -> Json.num(g, "sales", 0));
        List<JsonObject> found = goodsOf(platform, g -> Json.str(g, "itemTitle").contains(key)
                || key.equals(String.valueOf(Json.num(g, "itemId", 0))), bySales.reversed());
        return Routes.page(found, r.qInt("page", 1), r.qInt("pageSize", 20));
    }

    /** The template the user copies, followed by the goods' price and the user's own buy code for it. */
    private JsonElement shareComment(Routes.Req r, JsonObject u) {
        String itemId = r.b("itemId");
        JsonObject g = itemId.matches("\\d+") ? s.goods.get(Long.valueOf(itemId)) : null;
        if (g == null) return Routes.fail(NOT_FOUND, "商品已下架");
        JsonObject v = routes.goodsView(g);
        String code = Long.toString(Math.abs((itemId + "/" + Json.str(u, "userId")).hashCode()), 36).toUpperCase();
        String comment = r.b("template") + "\n【" + Json.str(g, "itemTitle") + "】券后¥" + Json.str(v, "itemEndPrice")
                + "\n复制口令打开App购买：￥" + code + "￥";
        return Routes.ok(Json.obj("comment", comment));
    }

    /** The user's AI assistant (the robot service): none is set up for a user without one. */
    private JsonElement checkOnline(Routes.Req r, JsonObject u) {
        JsonObject robot = u.has("robot") ? u.getAsJsonObject("robot") : new JsonObject();
        return Routes.ok(Json.obj("isOnLine", Json.bool(robot, "online"),
                "robotVO", Json.obj("isOpen", Json.bool(robot, "open") ? 1 : 0, "autoCircle", Json.bool(robot, "autoCircle") ? 1 : 0)));
    }

    /**
     * Posts a material to the Moments of the user's assistant (open, online, auto-posting): contentType 3
     * its video, 2 its pictures. The assistant keeps each post.
     */
    private JsonElement clickCircle(Routes.Req r, JsonObject u) {
        JsonObject robot = u.getAsJsonObject("robot");
        if (!Json.bool(robot, "open") || !Json.bool(robot, "online") || !Json.bool(robot, "autoCircle")) {
            return Routes.fail(FORBIDDEN, "请先开通AI助理并开启智能发圈");
        }
        long materialId = Json.num(r.body, "materialId", -1);
        JsonObject m = material(materialId);
        if (m == null || Json.num(m, "materialStatus", 0) != 3) return Routes.fail(NOT_FOUND, "素材不存在或已删除");
        long type = Json.num(r.body, "contentType", 0);
        if (type != 3 && type != 2) return Routes.fail(Routes.BAD_REQUEST, "不支持的更圈类型");
        String media = Json.str(m, type == 3 ? "videoUrl" : "imgUrls");
        if (media == null || media.isEmpty()) return Routes.fail(Routes.BAD_REQUEST, type == 3 ? "该素材没有视频" : "该素材没有图片");
        if (!robot.has("posts")) robot.add("posts", new JsonArray());
        robot.getAsJsonArray("posts").add(Json.obj("materialId", materialId, "contentType", type,
                "time", Store.dateTime(System.currentTimeMillis())));
        return Routes.ok(null);
    }

    // ------------------------------------------------------------------ complaints

    private JsonElement complaintTypes(Routes.Req r, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : own.getAsJsonArray("complaintTypes")) list.add(Json.obj("complaintType", t.getAsString()));
        return Routes.ok(Json.arr(list));
    }

    /** One complaint of a known type per user and material on the shelf. */
    private JsonElement complain(Routes.Req r, JsonObject u) {
        String type = r.b("complaintType");
        if (!own.getAsJsonArray("complaintTypes").contains(new JsonPrimitive(type))) {
            return Routes.fail(Routes.BAD_REQUEST, "请选择投诉原因");
        }
        long materialId = Json.num(r.body, "materialId", -1);
        JsonObject m = material(materialId);
        if (m == null || Json.num(m, "materialStatus", 0) != 3) return Routes.fail(NOT_FOUND, "素材不存在或已删除");
        JsonArray complaints = s.data.getAsJsonArray("complaints");
        for (JsonObject c : Json.objects(complaints)) {
            if (Json.num(c, "materialId", 0) == materialId && Json.str(c, "userId").equals(Json.str(u, "userId"))) {
                return Routes.fail(Routes.BAD_REQUEST, "您已投诉过该素材，请等待处理");
            }
        }
        complaints.add(Json.obj("materialId", materialId, "userId", Json.str(u, "userId"), "complaintType", type,
                "time", Store.dateTime(System.currentTimeMillis())));
        return Routes.ok(null);
    }

    // ------------------------------------------------------------------ private school

    private static long levelOf(JsonObject user) {
        return user == null ? 40 : Json.num(user, "memberLevel", 40);
    }

    private String levelName(long level) {
        JsonObject l = s.data.getAsJsonObject("memberLevels").getAsJsonObject(String.valueOf(level));
        return l == null ? "" : Json.str(l, "name");
    }

    /**
     * Course sections by courseType (1 newcomer, 2 voice, 3 level groups, 4 news). A level group's courses
     * carry its lock level: a user whose level number is higher (a lower rank) can't open them.
     */
    private JsonElement courseHome(Routes.Req r, JsonObject u) {
        long userLevel = levelOf(u);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sec : Json.objects(own.get("courseSections"))) {
            long lock = Json.num(sec, "lockUserLevel", 40);
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject c : Json.objects(sec.get("courses"))) {
                long id = Json.num(c, "id", 0);
                courses.add(Json.obj("id", id, "contentType", Json.num(c, "contentType", 2), "contentTitle", Json.str(c, "contentTitle"),
                        "desc", Json.str(c, "desc"), "coverImgUrl", Json.str(c, "coverImgUrl"), "courseType", Json.num(sec, "courseType", 0),
                        "courseGroupId", Json.num(sec, "groupId", 0), "groupTitle", Json.str(sec, "title"), "lockUserLevel", lock,
                        "detailsURL", s.hostRoot + "/college/course/" + id));
            }
            String lockName = sec.has("lockUserLevel") ? levelName(lock) + "及以上专享" : null;
            JsonObject info = Json.obj("courseType", Json.num(sec, "courseType", 0), "title", Json.str(sec, "title"),
                    "name", Json.str(sec, "name"), "lockLevelName", lockName, "url", Json.str(sec, "url"));
            list.add(Json.obj("userLevel", userLevel, "infoVo", info, "zmjxCourseVoList", Json.arr(courses)));
        }
        return Routes.ok(Json.arr(list));
    }

    /** The level groups the user has not reached yet, with the level that opens each. */
    private JsonElement lockedGroups(Routes.Req r, JsonObject u) {
        long userLevel = levelOf(u);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sec : Json.objects(own.get("courseSections"))) {
            if (!sec.has("lockUserLevel")) continue;
            long lock = Json.num(sec, "lockUserLevel", 40);
            if (userLevel > lock) {
                list.add(Json.obj("groupTitle", Json.str(sec, "title"), "groupDesc", "升级为" + levelName(lock) + "后解锁全部课程"));
            }
        }
        return Routes.ok(Json.arr(list));
    }
}
