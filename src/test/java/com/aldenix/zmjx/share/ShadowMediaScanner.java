package com.aldenix.zmjx.share;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's part: the system media scanner, which Robolectric records but never answers. Each
 * picture file that exists is entered as a new media item and reported with its content URI; a
 * missing file is reported with none, as the scanner does.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {

    static final List<String> scanned = new ArrayList<>();
    private static long nextId = 1;

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = null;
            if (new File(path).isFile()) {
                synchronized (scanned) {
                    scanned.add(path);
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, nextId++);
                }
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
