/*
 * Reads TeachingEntity rows, either the one matching an _id or the whole table, by copying each
 * column into a new entity through its setters. Writes go through one EntityInsertionAdapter that
 * replaces any row with the same _id. Each insert call wraps its whole batch in a transaction.
 * Every query takes a pooled statement and opens a cursor, and returns both in finally whatever
 * happens.
 */
package com.renrovan.popchat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrovan.popchat.entitys.TeachingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for TeachingEntity; queries map the columns _id, content1, content2 and content3 by name.
 */
public final class TeachingDao_Impl implements TeachingDao {
    /**
     * The shared Room database, used both for the transactions around inserts and as the source of
     * query cursors.
     */
    private final RoomDatabase database;

    /**
     * Built once per DAO; Room's adapter prepares the INSERT from createQuery and reuses the
     * compiled statement across calls.
     */
    private final EntityInsertionAdapter<TeachingEntity> insertionAdapter;

    public TeachingDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TeachingEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes and rewrites a row whose _id already exists, so inserting a
                // fetched entity with _id 7 updates row 7; a null _id makes SQLite assign a new
                // one.
                return "INSERT OR REPLACE INTO `TeachingEntity` (`_id`,`content1`,`content2`,`content3`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TeachingEntity value) {
                // Statement indexes are 1-based and follow createQuery's column order: 1 _id, 2
                // content1, 3 content2, 4 content3. Each null check avoids unboxing a null Long or
                // handing null to bindString.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
                if (value.getContent1() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getContent1());
                }
                if (value.getContent2() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getContent2());
                }
                if (value.getContent3() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent3());
                }
            }
        };
    }

    /**
     * Returns the row with that _id, or null when there is none.
     */
    @Override
    public TeachingEntity query(long id) {
        final String sql = "SELECT * FROM TeachingEntity WHERE _id = ? ";
        // Takes a statement from Room's shared pool sized for one argument; release in finally
        // hands it back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, id);
        // Room rejects this blocking call when it is made inside a suspending (coroutine)
        // transaction.
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column positions are looked up by name once, before the cursor moves; a missing
            // column throws IllegalArgumentException instead of reading the wrong slot.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfContent1 = CursorUtil.getColumnIndexOrThrow(_cursor, "content1");
            final int _cursorIndexOfContent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "content2");
            final int _cursorIndexOfContent3 = CursorUtil.getColumnIndexOrThrow(_cursor, "content3");
            final TeachingEntity _result;
            // _id is the primary key, so at most one row matches and moveToFirst is enough.
            if(_cursor.moveToFirst()) {
                _result = new TeachingEntity();
                final Long _tmp;
                // isNull is checked first so a NULL column stays a null Long rather than becoming
                // a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _result.set_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfContent1)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfContent1);
                }
                _result.setContent1(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfContent2)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfContent2);
                }
                _result.setContent2(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfContent3)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfContent3);
                }
                _result.setContent3(_tmp_3);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even if mapping a column throws.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * There is no ORDER BY, so rows come in SQLite's own order; an empty table gives an empty
     * list, never null.
     */
    @Override
    public List<TeachingEntity> getAllTeachings() {
        final String sql = "SELECT * FROM TeachingEntity";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfContent1 = CursorUtil.getColumnIndexOrThrow(_cursor, "content1");
            final int _cursorIndexOfContent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "content2");
            final int _cursorIndexOfContent3 = CursorUtil.getColumnIndexOrThrow(_cursor, "content3");
            // getCount presizes the list to the row count, so adding rows does not resize it.
            final List<TeachingEntity> _result = new ArrayList<TeachingEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TeachingEntity _item;
                _item = new TeachingEntity();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfContent1)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfContent1);
                }
                _item.setContent1(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfContent2)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfContent2);
                }
                _item.setContent2(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfContent3)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfContent3);
                }
                _item.setContent3(_tmp_3);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public void insert(TeachingEntity... teachingEntity) {
        // The whole batch shares one transaction; if the second of three entities throws,
        // endTransaction runs without setTransactionSuccessful and none of the three is kept.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(teachingEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(List<TeachingEntity> teachingEntity) {
        // Same transaction rule as the varargs overload; an empty list commits a transaction that
        // writes nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(teachingEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empty because every column maps to a Long or a String, which need no TypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
