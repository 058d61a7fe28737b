/*
 * Titled group of ShortList sections; the constructor replaces the empty default list with the one
 * it is given, even null.
 */
package com.valreto.filmbaz.ui.model;

import java.util.ArrayList;
import java.util.List;

public class HomeList {
    public String title;
    public List<ShortList> lists = new ArrayList<>();

    public HomeList(String title, List<ShortList> lists) {
        this.title = title;
        this.lists = lists;
    }
}
