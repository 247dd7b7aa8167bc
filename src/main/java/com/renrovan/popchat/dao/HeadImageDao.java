/*
 * Room data access for HeadImageEntity rows: one read returns the whole table in no set order, and
 * two insert forms, varargs and list, replace any row whose key already exists.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrovan.popchat.entitys.HeadImageEntity;

import java.util.List;

@Dao
public interface HeadImageDao {

    @Query("SELECT * FROM HeadImageEntity")
    List<HeadImageEntity> getAllHeadImages();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HeadImageEntity... headImageEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HeadImageEntity> headImageEntity);

}
