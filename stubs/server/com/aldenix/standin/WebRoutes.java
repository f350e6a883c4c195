// Part of the stand-in backend (see StandInServer): the paths of the in-app web page, its JS bridge and activity links.
package com.aldenix.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WebRoutes {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private WebRoutes() {
    }

    static void register(Routes routes, Store store) {
        // pictures a page has the user pick and upload (FileUtil.uploadImages): multipart parts "files"
        routes.post("marketing/file/bacthFileUpload", true, (req, user) -> upload(req, user, store));
        // an activity link (zhimajx://activity?url=...): the page's address for the calling user
        routes.get("usercenter/user/getActivityUrl", true, WebRoutes::activityUrl);
    }

    /** The activity page with the user's id and invite code added to its query. */
    private static JsonElement activityUrl(Routes.Req req, JsonObject user) {
        String url = req.q("url");
        if (url == null || url.isEmpty()) return Routes.fail(Routes.BAD_REQUEST, "缺少活动地址");
        return Routes.ok(Json.el(forUser(url, user)));
    }

    /** The page's address with the user's id and invite code added to its query. */
    static String forUser(String url, JsonObject user) {
        return url + (url.contains("?") ? "&" : "?")
                + "userId=" + Json.str(user, "userId") + "&code=" + Json.str(user, "inviterCode");
    }

    /** Keeps each file part under upload/USER/N-NAME (served back on GET) and answers their addresses. */
    private static JsonElement upload(Routes.Req req, JsonObject user, Store store) {
        List<JsonElement> urls = new ArrayList<>();
        for (Part part : parts(req)) {
            if (!"files".equals(part.name) || part.fileName == null || part.content.length == 0) continue;
            String path = "upload/" + Json.str(user, "userId") + "/" + (store.files.size() + 1) + "-"
                    + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            store.files.put(path, part.content);
            urls.add(Json.el(store.hostRoot + "/" + path));
        }
        if (urls.isEmpty()) return Routes.fail(Routes.BAD_REQUEST, "请选择要上传的图片");
        return Routes.ok(Json.arr(urls));
    }

    private static final class Part {
        String name;
        String fileName;
        byte[] content;
    }

    /** The parts of a multipart/form-data body; none for any other body. */
    private static List<Part> parts(Routes.Req req) {
        List<Part> parts = new ArrayList<>();
        String type = req.contentType == null ? "" : req.contentType;
        Matcher b = BOUNDARY.matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) return parts;
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = body.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (body.startsWith("--", start)) break; // closing delimiter
            int next = body.indexOf("\r\n" + delimiter, start);
            int headersEnd = body.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = body.substring(start, headersEnd);
            Part part = new Part();
            Matcher name = PART_NAME.matcher(headers);
            part.name = name.find() ? name.group(1) : null;
            Matcher file = FILE_NAME.matcher(headers);
            part.fileName = file.find() ? file.group(1) : null;
            part.content = Arrays.copyOfRange(req.raw, headersEnd + 4, next);
            parts.add(part);
            at = next + 2;
        }
        return parts;
    }
}
