package com.aldenix.zmjx;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store, with the files a test puts into it and those the app adds. The app targets SDK 28
 * (legacy storage), so, as on a device, it may name the file it adds (the _data column), which Robolectric's own
 * media provider refuses for every app.
 */
public class DeviceGallery extends ContentProvider {
    public final List<String> pictures = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The asked columns (_ID is the place in the store, from 1) of every file, or of the one file asked by DATA=?. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < pictures.size(); i++) {
            if (args != null && !pictures.get(i).equals(args[0])) continue;
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                row.add(MediaStore.MediaColumns._ID.equals(column) ? (Object) (long) (i + 1)
                        : MediaStore.MediaColumns.DATA.equals(column) ? pictures.get(i) : null);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        pictures.add(values.getAsString(MediaStore.MediaColumns.DATA));
        return ContentUris.withAppendedId(uri, pictures.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
