// Part of the stand-in backend (see StandInServer): the paths of the login, account, log out.
// Accounts are made by WeChat sign-up (wx/auth with a code from the WeChat app) and then bound to a phone
// number and an inviter; a phone number that no account holds gets no SMS code (NO_REG, see Routes.smsCode).
// The WeChat side (its app hands the app a one-time code, its server tells which WeChat account the code is
// for) can't be had here: wxAuthCode stands in for it and is reached only through StandInServer.wxAuthCode,
// i.e. by a test that plays the WeChat app.
package com.aldenix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;

final class LoginRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private LoginRoutes() {
    }

    static void register(Routes routes, Store store) {
        JsonObject data;
        try {
            data = Json.parse(Store.readData("data-login.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject u : Json.objects(data.get("users"))) store.users.put(Json.str(u, "userId"), u);
        JsonObject wxProfile = data.getAsJsonObject("newWxUser");

        routes.post("usercenter/wxlogin/login/wx/auth", false, (r, u) -> wxLogin(store, wxProfile, r));
        routes.post("usercenter/wxlogin/login/mobile/binding", true, (r, u) -> bindMobile(store, r, u));
        routes.get("usercenter/wxlogin/login/inviteruser/get", true, (r, u) -> inviterInfo(store, r, u));
        routes.post("usercenter/wxlogin/login/invite/binding", true, (r, u) -> bindInviter(store, r, u));
    }

    /** The user as every login and binding call answers it (login/model/UserModel); the flags say which steps are done. */
    static JsonObject userView(JsonObject user, String token) {
        String tbRelationId = Json.str(user, "tbRelationId");
        return Json.obj("userId", Json.str(user, "userId"), "token", token,
                "mobile", Json.str(user, "mobile"), "countryCode", Json.str(user, "countryCode"),
                "nickName", Json.str(user, "nickName"), "headImg", Json.str(user, "headImg"),
                "wxUnionid", Json.str(user, "wxUnionid"), "wxNo", Json.str(user, "wxNo"),
                "memberLevel", Json.num(user, "memberLevel", 40), "memberLevelType", Json.num(user, "memberLevelType", 0),
                "hasTaoBaoAuth", Json.bool(user, "hasTaoBaoAuth"), "hasCloseTaoBaoAuth", false, "tbAuthUrl", null,
                "tbRelationId", tbRelationId == null ? "" : tbRelationId,
                "bindWxFlag", Json.str(user, "wxUnionid") != null, "bindMobileFlag", Json.str(user, "mobile") != null,
                "bindInviterCodeFlag", Json.str(user, "inviterUserId") != null);
    }

    /** A signed-in account that has no phone number yet asks for a code to bind one. */
    static boolean binding(JsonObject user) {
        return user != null && Json.str(user, "mobile") == null;
    }

    /** Stand-in for the WeChat app and server: a one-time code for the WeChat account unionid. */
    static String wxAuthCode(Store s, String unionid) {
        String code = "wx" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        s.wxCodes.put(code, unionid);
        return code;
    }

    /** Signs in the WeChat account the code is for; its first sign-in makes the account. */
    private static JsonElement wxLogin(Store s, JsonObject profile, Routes.Req r) {
        String unionid = s.wxCodes.remove(r.b("authCode"));
        if (unionid == null) return Routes.fail(Routes.BAD_REQUEST, "微信授权已失效，请重新授权");
        JsonObject user = null;
        for (JsonObject u : s.users.values()) {
            if (unionid.equals(Json.str(u, "wxUnionid"))) user = u;
        }
        if (user == null) user = newWxUser(s, profile, unionid);
        return Routes.ok(userView(user, s.issueToken(user)));
    }

    private static JsonObject newWxUser(Store s, JsonObject profile, String unionid) {
        long id = 0;
        for (String userId : s.users.keySet()) id = Math.max(id, Long.parseLong(userId));
        String userId = String.valueOf(id + 1);
        JsonObject user = profile.deepCopy();
        user.addProperty("userId", userId);
        user.addProperty("wxUnionid", unionid);
        user.addProperty("nickName", Json.str(profile, "nickName") + userId.substring(Math.max(0, userId.length() - 4)));
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            code = sb.toString();
        } while (byInviterCode(s, code) != null);
        user.addProperty("inviterCode", code);
        s.users.put(userId, user);
        return user;
    }

    private static JsonElement bindMobile(Store s, Routes.Req r, JsonObject u) {
        if (Json.str(u, "mobile") != null) return Routes.fail(Routes.BAD_REQUEST, "该账号已绑定手机号");
        String mobile = r.b("mobile");
        String country = r.b("countryCode").replace("+", "");
        if (country.isEmpty()) country = "86";
        if (s.userByMobile(country, mobile) != null) return Routes.fail(Routes.BAD_REQUEST, "该手机号已绑定其他账号");
        String refused = s.useSms(country, mobile, r.b("smsCode"));
        if (refused != null) return Routes.fail(Routes.BAD_SMS, refused);
        u.addProperty("mobile", mobile);
        u.addProperty("countryCode", country);
        return Routes.ok(userView(u, r.token));
    }

    private static JsonObject byInviterCode(Store s, String code) {
        for (JsonObject u : s.users.values()) {
            if (code.equalsIgnoreCase(Json.str(u, "inviterCode"))) return u;
        }
        return null;
    }

    /** The inviter whose code the user typed ("account"). */
    private static JsonElement inviterInfo(Store s, Routes.Req r, JsonObject u) {
        String account = r.q("account");
        JsonObject inviter = account == null ? null : byInviterCode(s, account.trim());
        if (inviter == null) return Routes.fail(Routes.BAD_REQUEST, "邀请码不存在，请核对后输入");
        if (inviter == u) return Routes.fail(Routes.BAD_REQUEST, "不能填写自己的邀请码");
        return Routes.ok(Json.obj("inviterUserId", Json.str(inviter, "userId"), "inviterCode", Json.str(inviter, "inviterCode"),
                "nickName", Json.str(inviter, "nickName"), "headImg", Json.str(inviter, "headImg")));
    }

    private static JsonElement bindInviter(Store s, Routes.Req r, JsonObject u) {
        if (Json.str(u, "inviterUserId") != null) return Routes.fail(Routes.BAD_REQUEST, "已绑定邀请人");
        JsonObject inviter = s.users.get(r.b("inviteUserId"));
        if (inviter == null) return Routes.fail(Routes.BAD_REQUEST, "邀请人不存在");
        if (inviter == u) return Routes.fail(Routes.BAD_REQUEST, "不能填写自己的邀请码");
        u.addProperty("inviterUserId", Json.str(inviter, "userId"));
        inviter.addProperty("invitedfansNum", Json.num(inviter, "invitedfansNum", 0) + 1);
        JsonObject progress = inviter.getAsJsonObject("taskProgress");
        if (progress != null) progress.addProperty("invite_fans", Json.num(progress, "invite_fans", 0) + 1);
        return Routes.ok(userView(u, r.token));
    }
}
