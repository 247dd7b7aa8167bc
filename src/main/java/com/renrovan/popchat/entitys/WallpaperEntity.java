/*
 * A Room table row for one wallpaper: its image url, the category it belongs to and that
 * category's url. Room maps each field to a column and reads and writes the values through the
 * getters and setters.
 */
package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class WallpaperEntity implements Serializable {
    private String classes;
    private String classesUrl;
    /**
     * The row key; autoGenerate is not requested, so each stored id is whatever value the object
     * holds when it is written.
     */
    @PrimaryKey
    private Integer id;
    private String url;

    public String getClasses() {
        return classes;
    }

    public String getClassesUrl() {
        return classesUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setClassesUrl(String classesUrl) {
        this.classesUrl = classesUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
