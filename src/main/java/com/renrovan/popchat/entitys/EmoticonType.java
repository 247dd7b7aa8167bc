/*
 * Pairs a category name with its emoticon items; the category adapter shows the name as a card
 * title and the list in that card's grid. The constructor keeps the given list itself rather than
 * a copy.
 */
package com.renrovan.popchat.entitys;

import java.io.Serializable;
import java.util.List;

public class EmoticonType implements Serializable {
    private String name;
    private List<EmoticonBean> list;

    public EmoticonType(String name, List<EmoticonBean> list) {
        this.name = name;
        this.list = list;
    }

    public List<EmoticonBean> getList() {
        return list;
    }

    public String getName() {

        return name;
    }

    public void setList(List<EmoticonBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
