/*
 * Stand-in for the device's MediaStore provider (authority "media"), which Robolectric lacks; the
 * start example and the tests register it. An insert with DISPLAY_NAME, MIME_TYPE and
 * RELATIVE_PATH makes the file in external storage under RELATIVE_PATH (a JPEG's name gets
 * ".jpg") and returns its content URI; opening that URI writes or reads the file; a query gives
 * the DATA column, the file's absolute path; a delete removes the rows it names.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private final Map<Long, File> files = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if ("image/jpeg".equals(values.getAsString(MediaStore.MediaColumns.MIME_TYPE)) && !name.endsWith(".jpg")) {
            name += ".jpg";
        }
        File directory = new File(Environment.getExternalStorageDirectory(),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(directory, name);
        try {
            directory.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        long id = nextId++;
        files.put(id, file);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, MediaStore.MediaColumns.DATA});
        for (long id : matching(uri, selectionArgs)) {
            cursor.addRow(new Object[]{id, files.get(id).getAbsolutePath()});
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = matching(uri, selectionArgs);
        files.keySet().removeAll(ids);
        return ids.size();
    }

    // The row a URI's id names, or the rows whose DATA is the selection's one argument, or all.
    private List<Long> matching(Uri uri, String[] selectionArgs) {
        List<Long> ids = new ArrayList<>();
        String last = uri.getLastPathSegment();
        for (Map.Entry<Long, File> row : files.entrySet()) {
            if (last != null && last.matches("\\d+")) {
                if (row.getKey() == Long.parseLong(last)) {
                    ids.add(row.getKey());
                }
            } else if (selectionArgs == null || row.getValue().getAbsolutePath().equals(selectionArgs[0])) {
                ids.add(row.getKey());
            }
        }
        return ids;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
