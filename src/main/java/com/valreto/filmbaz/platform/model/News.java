/*
 * Holds one news record as plain mutable properties: texts, date strings, categories, a view
 * counter, media references and lists of related events, artists, movies and other news. The
 * getter/setter pairs only read and assign, storing the caller's list and object references
 * without copying or checking them. The id is inherited from BaseModel and set only by the id
 * constructor. favCount is the sole field given an initial value.
 */
package com.valreto.filmbaz.platform.model;

import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.List;
import java.util.Random;

/**
 * Shares BaseModel's id field with the other models; the id constructor assigns it directly.
 */
public class News extends BaseModel {

    private boolean iranian;
    private String title;
    private String description;
    /**
     * date and dates are two separate strings; nothing here keeps them consistent or parses either
     * one.
     */
    private String date;
    private String dates;
    /**
     * Categories are plain strings with no check for duplicates or empty entries.
     */
    private List<String> category;
    private long numSeen;
    private String extraCode;
    private String extraTitle;
    private String extraDesc;
    private MediaFile media;
    private String galleryId;
    private List<MediaFile> files;
    /**
     * These related-item lists stay null until their setters run.
     */
    private List<ShortListItem> events;
    private List<ShortListItem> artists;
    private List<ShortListItem> movies;
    private List<ShortListItem> newses;

    private int commentsCount;

    private boolean mustUserSubscribedForFullView;

    /**
     * Favourite flag for this record; unlike Movie's favorite field, its accessors are isFav and
     * setFav.
     */
    private boolean fav;
    /**
     * Same constant-seeded Random as in Movie, so every new News starts with the same count
     * string, identical to a new Movie's, until setFavCount is called.
     */
    private String favCount = String.valueOf(new Random(11).nextInt(10000));

    /**
     * Assigns the inherited id field directly; the no-argument constructor below leaves it unset.
     */
    public News(String id) {
        this.id = id;
    }

    public News() {
    }

    public boolean isIranian() {
        return iranian;
    }

    public void setIranian(boolean iranian) {
        this.iranian = iranian;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public long getNumSeen() {
        return numSeen;
    }

    public void setNumSeen(long numSeen) {
        this.numSeen = numSeen;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String getExtraTitle() {
        return extraTitle;
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public String getExtraDesc() {
        return extraDesc;
    }

    public void setExtraDesc(String extraDesc) {
        this.extraDesc = extraDesc;
    }

    public MediaFile getMedia() {
        return media;
    }

    public void setMedia(MediaFile media) {
        this.media = media;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public List<MediaFile> getFiles() {
        return files;
    }

    public void setFiles(List<MediaFile> files) {
        this.files = files;
    }

    public List<ShortListItem> getEvents() {
        return events;
    }

    public void setEvents(List<ShortListItem> events) {
        this.events = events;
    }

    public List<ShortListItem> getArtists() {
        return artists;
    }

    public void setArtists(List<ShortListItem> artists) {
        this.artists = artists;
    }

    public List<ShortListItem> getMovies() {
        return movies;
    }

    public void setMovies(List<ShortListItem> movies) {
        this.movies = movies;
    }

    public List<ShortListItem> getNewses() {
        return newses;
    }

    public void setNewses(List<ShortListItem> newses) {
        this.newses = newses;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public boolean isMustUserSubscribedForFullView() {
        return mustUserSubscribedForFullView;
    }

    public void setMustUserSubscribedForFullView(boolean mustUserSubscribedForFullView) {
        this.mustUserSubscribedForFullView = mustUserSubscribedForFullView;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }
}
