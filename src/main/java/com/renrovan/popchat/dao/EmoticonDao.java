/*
 * Room data access for EmoticonBean rows: three reads return rows in random order, two of them
 * keeping only rows whose classes text contains a given string. Two insert forms, varargs and
 * list, replace any row whose key already exists.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renrovan.popchat.entitys.EmoticonBean;

import java.util.List;

@Dao
public interface EmoticonDao {

    /**
     * The pattern wraps str in % on both sides, so "cat" matches "funny,cat". A null str makes the
     * pattern NULL, so no rows match.
     */
    @Query("SELECT * FROM EmoticonBean WHERE  classes LIKE '%' || :str || '%'  ORDER BY RANDOM() LIMIT :limit ")
    List<EmoticonBean> getRandomEmoticonsByClass(String str, int limit);

    @Query("SELECT * FROM EmoticonBean WHERE  classes LIKE '%' || :str || '%'  ORDER BY RANDOM()")
    List<EmoticonBean> getEmoticonsByClass(String str);

    @Query("SELECT * FROM EmoticonBean  ORDER  BY  RANDOM() LIMIT :limit ")
    List<EmoticonBean> getRandomEmoticons(int limit);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EmoticonBean... emoticonBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<EmoticonBean> emoticonBean);

}
