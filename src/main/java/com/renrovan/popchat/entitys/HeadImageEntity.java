/*
 * Plain Room row for one head image, holding a type, a name and an image URL, with a getter and
 * setter per column for Room to read and write.
 */
package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of head images (avatars).
 */
@Entity
public class HeadImageEntity implements Serializable {
    /**
     * A nullable Long key: when it is left null, Room generates the key on insert, and a value
     * that is set is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    private String type;
    private String name;
    private String imgUrl;

    public Long get_id() {
        return _id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
