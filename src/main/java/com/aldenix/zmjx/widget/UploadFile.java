package com.aldenix.zmjx.widget;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * One local file to upload for a material post. type: 0 video cover, 1 video, 2 image; position
 * is the index of its entry in the media list. getName() is the object key it is stored under:
 * "material/{image|video}/yyyyMMdd/{uuid}{extension}", unique per instance.
 */
public class UploadFile {

    public static final int TYPE_VIDEO_COVER = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    private final String path;
    private final int type;
    private final int position;
    private final String name;

    public UploadFile(String path, int type, int position) {
        this.path = path;
        this.type = type;
        this.position = position;
        String folder = type == TYPE_VIDEO ? "video" : "image";
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        this.name = "material/" + folder + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "")
                + extension(path, type);
    }

    private static String extension(String path, int type) {
        if (path != null) {
            String fileName = new File(path).getName();
            int dot = fileName.lastIndexOf('.');
            if (dot > 0 && dot < fileName.length() - 1) {
                return fileName.substring(dot).toLowerCase(Locale.ROOT);
            }
        }
        return type == TYPE_VIDEO ? ".mp4" : ".jpg";
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
