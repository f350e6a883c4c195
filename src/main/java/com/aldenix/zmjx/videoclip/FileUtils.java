package com.aldenix.zmjx.videoclip;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Working directories of the video clip screen (created on demand under the app's external
 * files dir, or its internal files dir when no external storage is present) and file helpers.
 */
public class FileUtils {

    private static final String THUMBNAIL_DIR = "video_edit_thumbnails";
    private static final String COVER_DIR = "video_cover";
    private static final String CLIPPED_DIR = "video_clipped";
    private static final String COMPRESSED_DIR = "video_compressed";

    /**
     * Frames extracted for the thumbnail strip; deleted when the screen closes.
     */
    public static String getSaveEditThumbnailDir(Context context) {
        return getDir(context, THUMBNAIL_DIR);
    }

    public static String getVideoCoverDir(Context context) {
        return getDir(context, COVER_DIR);
    }

    public static String getClippedVideoDir(Context context) {
        return getDir(context, CLIPPED_DIR);
    }

    public static String getCompressedVideoDir(Context context) {
        return getDir(context, COMPRESSED_DIR);
    }

    private static String getDir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * File path behind a content:// uri (the media store's _data column); file:// uris give
     * their path. Null when the uri has no file behind it.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
