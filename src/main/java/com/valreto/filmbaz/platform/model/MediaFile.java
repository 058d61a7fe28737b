/*
 * Describes one server media item through several paired fields, all written by setters after
 * construction. Only names can be read back, through getNames. Equality and hashing come from the
 * id alone.
 */
package com.valreto.filmbaz.platform.model;

/**
 * A media item on the server, addressed by its id. names starts as "" and is compared with
 * equals(""), so a non-empty value marks a playable (video) file.
 */
public class MediaFile extends BaseModel {

    private String name;
    /**
     * setNames accepts null, and after that getNames returns null instead of the "" default.
     */
    private String names = "";
    private String description;
    private String descriptions;
    private String mime;
    private boolean video;
    private long size;
    private long sizes;
    private boolean videos;
    private String date;
    private float ratio;
    private long numSeen;
    private String gallery;

    public MediaFile() {
    }

    /**
     * Sets only the id, which is all that equals and hashCode look at, so this form can serve as a
     * lookup key.
     */
    public MediaFile(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSizes(long sizes) {
        this.sizes = sizes;
    }

    public void setVideos(boolean videos) {
        this.videos = videos;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setNumSeen(long numSeen) {
        this.numSeen = numSeen;
    }

    public void setGallery(String gallery) {
        this.gallery = gallery;
    }
}
