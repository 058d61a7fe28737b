/*
 * Titled group of HomeList entries, one level above HomeList; a null lists argument overwrites the
 * empty default.
 */
package com.valreto.filmbaz.ui.model;

import java.util.ArrayList;
import java.util.List;

public class HomeLists {
    public String title;
    public List<HomeList> lists = new ArrayList<>();

    public HomeLists(String title, List<HomeList> lists) {
        this.title = title;
        this.lists = lists;
    }
}
