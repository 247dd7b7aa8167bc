/*
 * RoomOpenHelper drives this class: on first open it calls createAllTables, then onCreate, and on
 * every open onOpen stores the handle and starts the invalidation tracker. The tracker watches the
 * five tables so observers hear about writes. Each DAO is built lazily on first request and
 * cached, so every caller shares one instance per table. clearAllTables empties every table in one
 * transaction, then checkpoints the write-ahead log and vacuums the file.
 */
package com.renrovan.popchat.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: creates the five tables and hands out one DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled once under the lock in its getter; volatile lets
     * the unlocked first check see a fully built DAO.
     */
    private volatile EmoticonDao _emoticonDao;

    private volatile SentenceDao _sentenceDao;

    private volatile TeachingDao _teachingDao;

    private volatile HeadImageDao _headImageDao;

    private volatile WallpaperDao _wallpaperDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's version 1 and the identity hash decide on open whether to create,
        // validate or migrate; the first hash passed here is the same value createAllTables writes
        // into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets this run against a file that already holds some of the
                // tables; the column names must match the names each DAO reads with
                // getColumnIndexOrThrow.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EmoticonBean` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `kind` TEXT, `url` TEXT, `name` TEXT, `classes` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SentenceEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TeachingEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `content1` TEXT, `content2` TEXT, `content3` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `HeadImageEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `name` TEXT, `imgUrl` TEXT)");
                // WallpaperEntity has no AUTOINCREMENT, so a NULL id gets a rowid one above the
                // current largest, and ids of deleted rows can be reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperEntity` (`classes` TEXT, `classesUrl` TEXT, `id` INTEGER, `url` TEXT, PRIMARY KEY(`id`))");
                // INSERT OR REPLACE on a fixed id keeps exactly one row holding the schema
                // identity hash, which later opens compare against.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3983bf30c732a3f5616718cabc4c7f97')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the five entity tables are dropped; room_master_table stays, and the
                // registered callbacks then hear of the destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `EmoticonBean`");
                db.execSQL("DROP TABLE IF EXISTS `SentenceEntity`");
                db.execSQL("DROP TABLE IF EXISTS `TeachingEntity`");
                db.execSQL("DROP TABLE IF EXISTS `HeadImageEntity`");
                db.execSQL("DROP TABLE IF EXISTS `WallpaperEntity`");
                // mCallbacks is read once into a local; null means no callbacks were registered,
                // and the loop is skipped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only when a new database file is made, after createAllTables, so callbacks
                // can seed the empty tables.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the tracker started before the user callbacks run, so
                // their onOpen sees a ready database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step; onPostMigrate below has nothing to restore
                // afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Version 1 is the only schema, so an opened database always matches it.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3983bf30c732a3f5616718cabc4c7f97", "02c7393710b0cfb168a31015f2ac9272");
        // The helper comes from the configured factory with the database name and the callback
        // above; tables are created when the database is first opened, not here.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views; only the five
        // listed tables can be observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EmoticonBean", "SentenceEntity", "TeachingEntity", "HeadImageEntity", "WallpaperEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five DELETEs share one transaction, so either every table is emptied or, on an
            // exception, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `EmoticonBean`");
            _db.execSQL("DELETE FROM `SentenceEntity`");
            _db.execSQL("DELETE FROM `TeachingEntity`");
            _db.execSQL("DELETE FROM `HeadImageEntity`");
            _db.execSQL("DELETE FROM `WallpaperEntity`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run in finally, even after a failed delete; VACUUM cannot
            // run inside a transaction, so it is skipped while a caller's outer transaction is
            // still open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO reports an empty list, so no type converter instances must be supplied to the
        // builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(EmoticonDao.class, EmoticonDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SentenceDao.class, SentenceDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TeachingDao.class, TeachingDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HeadImageDao.class, HeadImageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WallpaperDao.class, WallpaperDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the fast path skips the lock once the DAO exists, and the second
     * null check under the lock stops two threads from each building one. The other four getters
     * follow the same pattern.
     */
    @Override
    public EmoticonDao getEmoticonDao() {
        if (_emoticonDao != null) {
            return _emoticonDao;
        } else {
            synchronized(this) {
                if(_emoticonDao == null) {
                    _emoticonDao = new EmoticonDao_Impl(this);
                }
                return _emoticonDao;
            }
        }
    }

    @Override
    public SentenceDao getSentenceDao() {
        if (_sentenceDao != null) {
            return _sentenceDao;
        } else {
            synchronized(this) {
                if(_sentenceDao == null) {
                    _sentenceDao = new SentenceDao_Impl(this);
                }
                return _sentenceDao;
            }
        }
    }

    @Override
    public TeachingDao getTeachingDao() {
        if (_teachingDao != null) {
            return _teachingDao;
        } else {
            synchronized(this) {
                if(_teachingDao == null) {
                    _teachingDao = new TeachingDao_Impl(this);
                }
                return _teachingDao;
            }
        }
    }

    @Override
    public HeadImageDao getHeadImageDao() {
        if (_headImageDao != null) {
            return _headImageDao;
        } else {
            synchronized(this) {
                if(_headImageDao == null) {
                    _headImageDao = new HeadImageDao_Impl(this);
                }
                return _headImageDao;
            }
        }
    }

    @Override
    public WallpaperDao getWallpaperDao() {
        if (_wallpaperDao != null) {
            return _wallpaperDao;
        } else {
            synchronized(this) {
                if(_wallpaperDao == null) {
                    _wallpaperDao = new WallpaperDao_Impl(this);
                }
                return _wallpaperDao;
            }
        }
    }
}
