package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of teaching entries, each made of three lines of text.
 */
@Entity
public class TeachingEntity implements Serializable {
    /**
     * When this is null, Room generates the key on insert; a value that is set is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /**
     * None of the three text columns is required or checked against the others; each may be null.
     */
    private String content1;
    private String content2;
    private String content3;

    public Long get_id() {
        return _id;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }
}
