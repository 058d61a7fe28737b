/*
 * Data holder for one comment: its text, its date exactly as the server sent it, and the
 * commenting user.
 */
package com.valreto.filmbaz.platform.model;

/**
 * owner is the commenting user, or null when the server sent none.
 */
public class Comment extends BaseModel {

    private String comment;
    /**
     * Kept as text; nothing in this class parses the date or checks its format.
     */
    private String date;
    private User owner;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }
}
