package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrovan.popchat.entitys.WallpaperEntity;

import java.util.List;

/**
 * Wallpapers with a null id get a fresh key from SQLite on insert.
 */
@Dao
public interface WallpaperDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<WallpaperEntity> list);

    @Query("SELECT * FROM WallpaperEntity")
    List<WallpaperEntity> getAll();
}
