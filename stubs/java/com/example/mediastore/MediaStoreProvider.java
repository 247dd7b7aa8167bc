// Stand-in for the device's media store: keeps rows in memory and writes real files under external storage.
package com.example.mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DATA};

    private final Map<Long, Row> rows = new LinkedHashMap<>();
    private long nextId = 1;

    private static class Row {
        String collection, name, mime, relativePath;
        File file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // content://media/<volume>/images/media, .../audio/media, .../video/media, .../downloads
    private static String collection(Uri uri) {
        List<String> seg = uri.getPathSegments();
        return seg.size() > 1 ? seg.get(1) : "";
    }

    private static boolean isItem(Uri uri) {
        List<String> seg = uri.getPathSegments();
        return seg.size() == ("downloads".equals(collection(uri)) ? 3 : 4);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String collection = collection(uri);
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String dir, kind;
        switch (collection) {
            case "images": dir = Environment.DIRECTORY_PICTURES; kind = "image/"; break;
            case "audio": dir = Environment.DIRECTORY_MUSIC; kind = "audio/"; break;
            case "video": dir = Environment.DIRECTORY_MOVIES; kind = "video/"; break;
            case "downloads": dir = Environment.DIRECTORY_DOWNLOADS; kind = ""; break;
            default: return null;
        }
        // images, audio and video take only their own kind of mime type
        if (!kind.isEmpty() && (mime == null || !mime.startsWith(kind))) {
            // A mime type outside the collection gives null in this stub, while the device's media
            // store throws IllegalArgumentException.
            return null;
        }
        Row row = new Row();
        row.collection = collection;
        row.name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        row.mime = mime;
        row.relativePath = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : dir;
        File folder = new File(Environment.getExternalStorageDirectory(), row.relativePath);
        folder.mkdirs();
        // A repeated display name reuses the same file in this stub, while the device's media
        // store picks a unique file name.
        row.file = new File(folder, row.name);
        long id = nextId++;
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Row row = isItem(uri) ? rows.get(ContentUris.parseId(uri)) : null;
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode));
    }

    // Rows of the item uri, or of the whole collection; a selection's first argument matches _display_name.
    private List<Long> select(Uri uri, String[] selectionArgs) {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Row> e : rows.entrySet()) {
            Row row = e.getValue();
            if (isItem(uri) ? e.getKey() == ContentUris.parseId(uri)
                    : row.collection.equals(collection(uri))
                    && (selectionArgs == null || selectionArgs.length == 0 || selectionArgs[0].equals(row.name))) {
                ids.add(e.getKey());
            }
        }
        return ids;
    }

    /**
     * The selection string and the sort order are ignored in this stub, while the device's media
     * store applies them as SQL.
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // the columns that the projection names, in its order; all of them when it is null
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        for (long id : select(uri, selectionArgs)) {
            Row row = rows.get(id);
            // add(column, value) skips the columns that the cursor lacks
            cursor.newRow().add(MediaStore.MediaColumns._ID, id).add(MediaStore.MediaColumns.DISPLAY_NAME, row.name)
                    .add(MediaStore.MediaColumns.MIME_TYPE, row.mime).add(MediaStore.MediaColumns.RELATIVE_PATH, row.relativePath)
                    .add(MediaStore.MediaColumns.DATA, row.file.getAbsolutePath());
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<Long> ids = select(uri, selectionArgs);
        for (long id : ids) {
            rows.remove(id).file.delete();
        }
        return ids.size();
    }

    @Override
    public synchronized String getType(Uri uri) {
        Row row = isItem(uri) ? rows.get(ContentUris.parseId(uri)) : null;
        return row == null ? null : row.mime;
    }

    /**
     * Changes nothing and reports 0 rows, unlike the device's media store, which updates the
     * matching rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
