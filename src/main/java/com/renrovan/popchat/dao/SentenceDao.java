/*
 * Room data access for SentenceEntity: a batch insert that replaces rows on key conflict, and two
 * reads returning rows shuffled by RANDOM(), one of them capped by a limit.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrovan.popchat.entitys.SentenceEntity;

import java.util.List;

@Dao
public interface SentenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SentenceEntity> list);

    @Query("SELECT * FROM SentenceEntity ORDER  BY  RANDOM()  ")
    List<SentenceEntity> getAllSentences();

    @Query("SELECT * FROM SentenceEntity  ORDER  BY  RANDOM()  LIMIT :limit")
    List<SentenceEntity> getRandomSentences(int limit);
}
