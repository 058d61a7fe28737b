/*
 * Titled section of ShortListItem entries with two int type codes, etype and ctype, plus the id
 * from BaseModel. Each constructor sets a different subset of these, and the fields it skips keep
 * their defaults of null, 0 or an empty list.
 */
package com.valreto.filmbaz.ui.model;

import com.valreto.filmbaz.platform.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ShortList extends BaseModel {
    public String title;
    public int etype;
    public int ctype;
    public List<ShortListItem> items = new ArrayList<>();

    public ShortList() {

    }


    //id
    public ShortList(String id) {
        setId(id);
    }

    //title, ctype
    public ShortList(String title, int ctype) {
        this.title = title;
        this.ctype = ctype;
    }

    /**
     * Same as the three-argument constructor below; the int argument goes to etype, not ctype.
     */
    public static ShortList convert(List<ShortListItem> items, int etype, String title) {
        return new ShortList(title, etype, items);
    }

    public ShortList(String title, int etype, List<ShortListItem> items) {
        this.title = title;
        this.etype = etype;
        // The list is stored as given, so later changes to it show here, and null replaces the
        // empty default.
        this.items = items;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEtype() {
        return etype;
    }

    public void setEtype(int etype) {
        this.etype = etype;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public List<ShortListItem> getItems() {
        return items;
    }

    public void setItems(List<ShortListItem> items) {
        this.items = items;
    }
}
