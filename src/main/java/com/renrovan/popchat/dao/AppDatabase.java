/*
 * Declares the Room database over five entity tables at schema version 1, without writing a schema
 * export, and exposes one abstract DAO getter per table; Room's generated AppDatabase_Impl
 * supplies the getters.
 */
package com.renrovan.popchat.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;

/**
 * Entity fields must stay in step with the CREATE TABLE statements in AppDatabase_Impl, and a
 * schema change needs a higher version here.
 */
@Database(entities = {EmoticonBean.class, SentenceEntity.class, TeachingEntity.class, HeadImageEntity.class, WallpaperEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract EmoticonDao getEmoticonDao();

    public abstract SentenceDao getSentenceDao();

    public abstract TeachingDao getTeachingDao();

    public abstract HeadImageDao getHeadImageDao();

    public abstract WallpaperDao getWallpaperDao();
}
