/*
 * Data holder for a profession: an id from BaseModel and a title.
 */
package com.valreto.filmbaz.platform.model;

public class Profession extends BaseModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
