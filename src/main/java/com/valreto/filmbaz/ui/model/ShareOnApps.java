/*
 * Set of strings that describe content to share: a title, a description, an image link and an
 * optional video link.
 */
package com.valreto.filmbaz.ui.model;

public class ShareOnApps {
    public String title;
    public String description;
    public String imageLink;
    public String videoLink;

    /**
     * This three-argument form leaves videoLink null, so any reader must treat null as no video.
     */
    public ShareOnApps(String title, String description, String imageLink) {
        this.title = title;
        this.description = description;
        this.imageLink = imageLink;
    }

    public ShareOnApps(String title, String description, String imageLink, String videoLink) {
        this.title = title;
        this.description = description;
        this.imageLink = imageLink;
        this.videoLink = videoLink;
    }
}
