package com.renrovan.popchat.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's one Room database; queries may run on the main thread.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final Context context;
    private final AppDatabase database;

    private DatabaseManager(Context context) {
        this.context = context;
        database = Room.databaseBuilder(context, AppDatabase.class, "popchat.db").allowMainThreadQueries().build();
    }

    /**
     * One database per application; a new Application (as in each Robolectric test) opens its own.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public EmoticonDao getEmoticonDao() {
        return database.getEmoticonDao();
    }

    public SentenceDao getSentenceDao() {
        return database.getSentenceDao();
    }

    public TeachingDao getTeachingDao() {
        return database.getTeachingDao();
    }

    public HeadImageDao getHeadImageDao() {
        return database.getHeadImageDao();
    }

    public WallpaperDao getWallpaperDao() {
        return database.getWallpaperDao();
    }
}
