package com.example.imagecutting;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the device's media store, which Robolectric does not have: a content provider on
 * the "media" authority that keeps each inserted image's values and bytes (in files under the
 * cache folder) and gives them back. The start and the tests register it; the app's manifest
 * does not.
 */
public class MediaStoreStub extends ContentProvider {
    public final Map<Long, ContentValues> images = new TreeMap<>();
    public long lastId;

    public static MediaStoreStub register() {
        return org.robolectric.Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ++lastId;
        images.put(id, new ContentValues(values));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues stored = images.get(ContentUris.parseId(uri));
        if (stored == null) {
            return 0;
        }
        stored.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = ContentUris.parseId(uri);
        file(id).delete();
        return images.remove(id) == null ? 0 : 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Unlike the platform's media store, this query ignores projection, selection and sort
        // order and gives only every row's _ID.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
        for (long id : images.keySet()) {
            cursor.addRow(new Object[]{id});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        if (!android.text.TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
            return "vnd.android.cursor.dir/image";
        }
        ContentValues stored = images.get(ContentUris.parseId(uri));
        return stored == null ? null : stored.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        if (!images.containsKey(id)) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode));
    }

    public File file(long id) {
        File folder = new File(getContext().getCacheDir(), "media");
        folder.mkdirs();
        return new File(folder, Long.toString(id));
    }
}
