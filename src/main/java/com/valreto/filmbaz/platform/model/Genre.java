/*
 * Data holder for a genre's title, subtitle and media id, each set separately through a setter
 * after construction.
 */
package com.valreto.filmbaz.platform.model;

/**
 * media holds the media id as text, not a MediaFile.
 */
public class Genre extends BaseModel {

    private String title;
    private String subtitle;
    private String media;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
