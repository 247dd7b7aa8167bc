/*
 * Implements EmoticonDao on a RoomDatabase by running fixed SQL and copying each result row into a
 * new EmoticonBean. Each read binds its arguments into a pooled RoomSQLiteQuery and runs it
 * through DBUtil.query. It then looks up the five column indexes once and walks the cursor,
 * building one bean per row; the finally block closes the cursor and releases the statement. Both
 * insert overloads share one insertion adapter, whose INSERT OR REPLACE statement is bound field
 * by field, and wrap each batch in a transaction. Column names and positions in the SQL, the
 * adapter and the cursor reads must stay in step with the EmoticonBean table.
 */
package com.renrovan.popchat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrovan.popchat.entitys.EmoticonBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmoticonDao_Impl implements EmoticonDao {
    /**
     * Database that every query and transaction here runs against; it is also handed to the
     * insertion adapter.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused by both insert overloads; it prepares the INSERT OR
     * REPLACE statement and binds one bean each time it executes it.
     */
    private final EntityInsertionAdapter<EmoticonBean> insertionAdapter;

    public EmoticonDao_Impl(RoomDatabase database) {
        this.database = database;
        // The adapter takes its SQL from createQuery and calls bind for each bean before
        // executing, so the order of the placeholders in that SQL fixes the bind indexes below.
        this.insertionAdapter = new EntityInsertionAdapter<EmoticonBean>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes an existing row whose key collides with the new one and then
                // writes the new row. Inserting the same _id twice therefore leaves one row
                // holding the later values.
                return "INSERT OR REPLACE INTO `EmoticonBean` (`_id`,`kind`,`url`,`name`,`classes`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EmoticonBean value) {
                // Each field is bound at the 1-based position of its column in the statement
                // above. A null getter result binds SQL NULL, because unboxing a null Long for
                // bindLong would throw. For example, a bean with _id null, kind "gif" and every
                // other field null binds NULL, "gif", NULL, NULL, NULL.
                if (value.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.get_id());
                }
                if (value.getKind() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKind());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUrl());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getClasses() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getClasses());
                }
            }
        };
    }

    /**
     * Returns up to count beans whose classes column contains the classes argument anywhere, in a
     * fresh random order on each call. With % on both sides LIKE is a substring match, and % or _
     * inside the argument act as wildcards. SQLite's LIKE ignores ASCII case, and rows whose
     * classes is NULL never match.
     */
    @Override
    public List<EmoticonBean> getRandomEmoticonsByClass(String classes, int count) {
        final String sql = "SELECT * FROM EmoticonBean WHERE  classes LIKE '%' || ? || '%'  ORDER BY RANDOM() LIMIT ? ";
        // The 2 is the number of ? placeholders. The statement comes from a shared pool and must
        // be released once the cursor is finished with, which the finally block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        // A null argument is bound as NULL, which makes the whole LIKE pattern NULL, so the query
        // returns an empty list instead of failing.
        if (classes == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, classes);
        }
        // The LIMIT is the second placeholder. A count of 0 yields an empty list, and SQLite
        // treats a negative limit as no limit.
        _argIndex = 2;
        statement.bindLong(_argIndex, count);
        // Room check that throws if this blocking read is called from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if
            // a name is missing, so renaming a table column without updating these strings fails
            // here rather than reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
            // getCount presizes the list. An empty result gives an empty list, never null.
            final List<EmoticonBean> _result = new ArrayList<EmoticonBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EmoticonBean _item;
                _item = new EmoticonBean();
                final Long _tmp;
                // Each column is tested with isNull first, so a NULL in the table becomes a null
                // field rather than a default value. This is why _id is read into a boxed Long.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfKind)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfKind);
                }
                _item.setKind(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfClasses)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfClasses);
                }
                _item.setClasses(_tmp_4);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on exception, so a failure while mapping rows still closes the
            // cursor and returns the statement to the pool.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Same substring match and null handling as getRandomEmoticonsByClass, but with no LIMIT, so
     * every matching row comes back shuffled. With only one placeholder, the pool is asked for a
     * one-argument statement.
     */
    @Override
    public List<EmoticonBean> getEmoticonsByClass(String classes) {
        final String sql = "SELECT * FROM EmoticonBean WHERE  classes LIKE '%' || ? || '%'  ORDER BY RANDOM()";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (classes == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, classes);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column lookup and per-row null handling mirror getRandomEmoticonsByClass. A change
            // to the column list must be made in all three readers and in the adapter.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
            final List<EmoticonBean> _result = new ArrayList<EmoticonBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EmoticonBean _item;
                _item = new EmoticonBean();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfKind)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfKind);
                }
                _item.setKind(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfClasses)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfClasses);
                }
                _item.setClasses(_tmp_4);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Returns up to count random rows from the whole table with no filter. For example, count 5 on
     * a table of 3 rows returns all 3 in random order.
     */
    @Override
    public List<EmoticonBean> getRandomEmoticons(int count) {
        final String sql = "SELECT * FROM EmoticonBean  ORDER  BY  RANDOM() LIMIT ? ";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The LIMIT is the only placeholder; the int is widened to a long for binding.
        statement.bindLong(_argIndex, count);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfClasses = CursorUtil.getColumnIndexOrThrow(_cursor, "classes");
            final List<EmoticonBean> _result = new ArrayList<EmoticonBean>(_cursor.getCount());
            // moveToNext returns false after the last row, or at once on an empty table, which
            // leaves the presized list empty.
            while(_cursor.moveToNext()) {
                final EmoticonBean _item;
                _item = new EmoticonBean();
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfId);
                }
                _item.set_id(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfKind)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfKind);
                }
                _item.setKind(_tmp_1);
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmp_2);
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmp_3);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfClasses)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfClasses);
                }
                _item.setClasses(_tmp_4);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Writes every bean in one transaction. If any row throws, setTransactionSuccessful is skipped
     * and endTransaction rolls the whole batch back, so none of it is kept. An empty array commits
     * without writing anything.
     */
    @Override
    public void insert(EmoticonBean... emoticonBean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(emoticonBean);
            // Reached only once every row is written; endTransaction commits only when this flag
            // has been set.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * List form of the varargs insert, with the same all-or-nothing transaction and
     * replace-on-conflict behaviour.
     */
    @Override
    public void insert(List<EmoticonBean> emoticonBean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(emoticonBean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empty because every column maps directly to a Long or a String, so no type converter is
     * needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
