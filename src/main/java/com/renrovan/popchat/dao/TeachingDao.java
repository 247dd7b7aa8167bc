/*
 * Room data access for TeachingEntity rows: look up one row by _id, read the whole table in no set
 * order, or insert with replace on key conflict.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrovan.popchat.entitys.TeachingEntity;

import java.util.List;

@Dao
public interface TeachingDao {

    /**
     * Returns a single entity rather than a list, so Room yields null when no row has the given
     * _id.
     */
    @Query("SELECT * FROM TeachingEntity WHERE _id = :id ")
    TeachingEntity query(long id);

    @Query("SELECT * FROM TeachingEntity")
    List<TeachingEntity> getAllTeachings();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TeachingEntity... teachingEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TeachingEntity> teachingEntity);

}
