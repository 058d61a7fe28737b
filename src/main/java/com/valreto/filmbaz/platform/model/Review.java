/*
 * Data holder for a review: title, subtitle, description, review date, view count, and an extra
 * title and description. Each field is set separately through a setter.
 */
package com.valreto.filmbaz.platform.model;

public class Review extends BaseModel {

    private String title;
    private String subtitle;
    private String description;
    /**
     * Kept as the server's text; nothing in this class parses it.
     */
    private String reviewDate;
    /**
     * A long, so counts beyond the int range fit; it stays 0 until setNumSeen runs.
     */
    private long numSeen;
    private String extraTitle;
    private String extraDesc;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public void setNumSeen(long numSeen) {
        this.numSeen = numSeen;
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public void setExtraDesc(String extraDesc) {
        this.extraDesc = extraDesc;
    }
}
