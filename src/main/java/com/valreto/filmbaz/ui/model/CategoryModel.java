/*
 * An immutable triple filled only by the constructor. GalleryListPageAdapter reads all three
 * fields: type and code build each GalleryListFragment, and title becomes the tab label.
 */
package com.valreto.filmbaz.ui.model;

/**
 * One pager tab: code is the gallery id ("" for the score tabs), type picks the page content.
 */
public class CategoryModel {
    private String code;
    private String title;
    private int type;

    public CategoryModel(String code, String title, int type) {
        this.code = code;
        this.title = title;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
