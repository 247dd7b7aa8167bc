package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table of sentences; an id of 0 lets SQLite assign the key on insert.
 */
@Entity
public class SentenceEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
