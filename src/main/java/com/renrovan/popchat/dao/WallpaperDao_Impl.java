/*
 * Stores lists of WallpaperEntity and reads the whole table back. insert binds the four fields in
 * createQuery's column order and replaces any row that has the same id, all within one transaction
 * per call. getAll turns each row into a new WallpaperEntity through its setters, keeping NULL
 * columns as nulls.
 */
package com.renrovan.popchat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrovan.popchat.entitys.WallpaperEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for WallpaperEntity; queries map the columns classes, classesUrl, id and url by name.
 */
public final class WallpaperDao_Impl implements WallpaperDao {
    /**
     * The shared Room database, used for the transaction around insert and as the source of query
     * cursors.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<WallpaperEntity> insertionAdapter;

    public WallpaperDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WallpaperEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE keys on id: inserting id 5 twice leaves one row holding the second
                // call's values.
                return "INSERT OR REPLACE INTO `WallpaperEntity` (`classes`,`classesUrl`,`id`,`url`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WallpaperEntity value) {
                // Bind positions are 1-based: 1 classes, 2 classesUrl, 3 id, 4 url, matching
                // createQuery.
                if (value.getClasses() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getClasses());
                }
                if (value.getClassesUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getClassesUrl());
                }
                // A null id is bound as NULL, so SQLite assigns the next row id.
                if (value.getId() == null) {
                    statement.bindNull(3);
                } else {
                    // The Integer id is unboxed and widened to long for binding; getAll reads it
                    // back with getInt.
                    statement.bindLong(3, value.getId());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUrl());
                }
            }
        };
    }

    @Override
    public void insert(List<WallpaperEntity> list) {
        // One transaction per list: a failing row rolls back every row of the same call, and an
        // empty list writes nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * There is no ORDER BY, so rows come in SQLite's own order; an empty table returns an empty
     * list.
     */
    @Override
    public List<WallpaperEntity> getAll() {
        final String sql = "SELECT * FROM WallpaperEntity";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
            final int _cursorIndexOfClassesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "classesUrl");
            // Looked up by name before the loop; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final List<WallpaperEntity> _result = new ArrayList<WallpaperEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WallpaperEntity _item;
                _item = new WallpaperEntity();
                final String _tmpClasses;
                if (_cursor.isNull(_cursorIndexOfClasses)) {
                    _tmpClasses = null;
                } else {
                    _tmpClasses = _cursor.getString(_cursorIndexOfClasses);
                }
                _item.setClasses(_tmpClasses);
                final String _tmpClassesUrl;
                if (_cursor.isNull(_cursorIndexOfClassesUrl)) {
                    _tmpClassesUrl = null;
                } else {
                    _tmpClassesUrl = _cursor.getString(_cursorIndexOfClassesUrl);
                }
                _item.setClassesUrl(_tmpClassesUrl);
                // isNull is checked first so a NULL id stays a null Integer rather than becoming a
                // number.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, returning the pooled statement and freeing the cursor.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Empty because all fields are String or Integer, which need no TypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
