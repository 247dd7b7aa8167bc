/*
 * Plain Room row for one emoticon, with a getter and setter per column. The tests build lists of
 * these from a JSON file with Gson and insert them through the emoticon DAO.
 */
package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of emoticon images; classes holds the category names the class filter matches.
 */
@Entity
public class EmoticonBean implements Serializable {
    /**
     * The key is a boxed Long so it can be null, and a null id lets Room assign the key on insert.
     * The test sets every id to null before each round so that repeat rounds add new rows.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String kind;
    private String url;
    private String name;
    private String classes;

    public Long get_id() {
        return _id;
    }

    public String getKind() {
        return kind;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getClasses() {
        return classes;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }
}
