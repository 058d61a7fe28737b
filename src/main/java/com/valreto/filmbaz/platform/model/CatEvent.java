/*
 * Data holder for a category's title, subtitle and media file, each filled through a setter after
 * construction.
 */
package com.valreto.filmbaz.platform.model;

/**
 * An event category, not an event (see AEvent). Equality is by id, from BaseModel.
 */
public class CatEvent extends BaseModel {

    private String title;
    private String subtitle;
    private MediaFile media;

    public CatEvent() {
    }

    /**
     * Builds a key-only instance. Equality needs only the id, so this is enough for equals-based
     * lookups.
     */
    public CatEvent(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public MediaFile getMedia() {
        return media;
    }

    public void setMedia(MediaFile media) {
        this.media = media;
    }
}
