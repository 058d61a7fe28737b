/*
 * Carries one home list as built after parsing. It holds a title, two type codes, a cover media
 * file and up to five entity lists, all assigned through setters.
 */
package com.valreto.filmbaz.platform.model;

import java.util.List;

/**
 * Full form of a home list (ShortList holds the short form). etype tells which of the entity
 * lists is filled; the others stay null.
 */
public class ListModel extends BaseModel {

    private String title;
    private int etype;
    private int ctype;
    private MediaFile mediaFile;
    /**
     * The list references are stored as given, not copied. Later changes made through the caller's
     * list therefore show up here too.
     */
    private List<Artist> artists;
    private List<AEvent> events;
    private List<MediaFile> files;
    private List<Movie> movies;
    private List<News> newses;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEtype() {
        return etype;
    }

    public void setEtype(int etype) {
        this.etype = etype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setMediaFile(MediaFile mediaFile) {
        this.mediaFile = mediaFile;
    }

    /**
     * Passing null clears this list, which is the state etype relies on for the lists that are not
     * in use.
     */
    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    public void setEvents(List<AEvent> events) {
        this.events = events;
    }

    public void setFiles(List<MediaFile> files) {
        this.files = files;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public void setNewses(List<News> newses) {
        this.newses = newses;
    }
}
