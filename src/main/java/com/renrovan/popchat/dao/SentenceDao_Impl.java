/*
 * Implements SentenceDao on a RoomDatabase. Both reads bind into a pooled statement, map each
 * cursor row to a new SentenceEntity, and close the cursor and release the statement in finally.
 * The single insert binds each entity through a shared adapter inside a transaction. Unlike the
 * nullable key columns elsewhere, id is a primitive int here, so it is bound and read without null
 * checks.
 */
package com.renrovan.popchat.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrovan.popchat.entitys.SentenceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SentenceDao_Impl implements SentenceDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SentenceEntity> insertionAdapter;

    public SentenceDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SentenceEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL and passes any other id unchanged. For
                // example, id 0 binds NULL while id 7 binds 7, so 0 acts as "no id given".
                return "INSERT OR REPLACE INTO `SentenceEntity` (`id`,`content`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SentenceEntity value) {
                // getId returns a primitive, so there is no null branch; the 0 case is handled by
                // nullif in the SQL.
                statement.bindLong(1, value.getId());
                if (value.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getContent());
                }
            }
        };
    }

    @Override
    public List<SentenceEntity> getAllSentences() {
        final String sql = "SELECT * FROM SentenceEntity ORDER  BY  RANDOM()  ";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final List<SentenceEntity> _result = new ArrayList<SentenceEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SentenceEntity _item;
                _item = new SentenceEntity();
                final int _tmpId;
                // Read with getInt and no isNull check because the field is a primitive int.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    // Only content can be null; a NULL column becomes a null string.
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the pooled statement
            // returned.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public List<SentenceEntity> getRandomSentences(int limit) {
        final String sql = "SELECT * FROM SentenceEntity  ORDER  BY  RANDOM()  LIMIT ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The limit is the only placeholder and is widened to a long for binding.
        statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final List<SentenceEntity> _result = new ArrayList<SentenceEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SentenceEntity _item;
                _item = new SentenceEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Writes the whole list in one transaction. If any row throws, endTransaction rolls the batch
     * back because the success flag was never set; an empty list commits nothing.
     */
    @Override
    public void insert(List<SentenceEntity> list) {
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
     * Empty because id and content bind as an int and a String, so no type converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
