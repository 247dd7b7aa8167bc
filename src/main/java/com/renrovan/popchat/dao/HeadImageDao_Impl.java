/*
 * Implements HeadImageDao on a RoomDatabase. The read runs a fixed SELECT through a pooled
 * statement, maps each cursor row to a new HeadImageEntity, and always closes the cursor and
 * releases the statement. Both inserts share one insertion adapter that binds the four fields into
 * an INSERT OR REPLACE inside a transaction. The column names and positions used by the adapter
 * and the reader must match the table.
 */
package com.renrovan.popchat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrovan.popchat.entitys.HeadImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeadImageDao_Impl implements HeadImageDao {
    private final RoomDatabase database;

    /**
     * Built once in the constructor and shared by both insert overloads.
     */
    private final EntityInsertionAdapter<HeadImageEntity> insertionAdapter;

    public HeadImageDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HeadImageEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholder order _id, type, name, imgUrl fixes the bind indexes 1 to 4 below. A
                // row whose key collides with an existing row replaces it.
                return "INSERT OR REPLACE INTO `HeadImageEntity` (`_id`,`type`,`name`,`imgUrl`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HeadImageEntity value) {
                // A null field binds NULL, since unboxing a null _id for bindLong would throw. For
                // example, an entity with only name set binds NULL, NULL, name, NULL.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getImgUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImgUrl());
                }
            }
        };
    }

    @Override
    public List<HeadImageEntity> getAllHeadImages() {
        final String sql = "SELECT * FROM HeadImageEntity";
        // Zero placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Throws if a column name is missing from the result, which keeps a renamed column
            // from being read silently as the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final List<HeadImageEntity> _result = new ArrayList<HeadImageEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HeadImageEntity _item;
                _item = new HeadImageEntity();
                final Long _tmp;
                // NULL columns become null fields; _id uses a boxed Long so it can hold null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfImgUrl);
                }
                _item.setImgUrl(_tmp_3);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing happen even if mapping throws, so the pooled statement is
            // always returned.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * All entities are written in one transaction. An exception before setTransactionSuccessful
     * makes endTransaction roll the batch back, leaving no partial write.
     */
    @Override
    public void insert(HeadImageEntity... headImageEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(headImageEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * List form of the varargs insert, with the same transaction and replace behaviour.
     */
    @Override
    public void insert(List<HeadImageEntity> headImageEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(headImageEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empty because every field is a Long or a String that binds directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
