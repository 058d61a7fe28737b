/*
 * Holds one event record: text fields, flags, counters, a main media file with further files, and
 * lists of related artists, news, movies and reviews. Each field has a plain getter and setter
 * with no validation or derivation. Lists are stored and returned by reference, so changing a
 * returned list changes this object.
 */
package com.valreto.filmbaz.platform.model;

import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.List;
import java.util.Random;

public class AEvent extends BaseModel {
    private String title;
    private String subtitle;
    private String description;
    private String extraTitle;
    private String extraDesc;
    private int commentsCount;
    private boolean status;
    private boolean iranian;
    private boolean favorite;
    /**
     * Only stored here; no getter in this class checks it or hides any field when it is true.
     */
    private boolean mustUserSubscribedForFullView;
    /**
     * media is one file and files a separate list; setting one leaves the other untouched.
     */
    private MediaFile media;
    private String galleryId;
    private List<MediaFile> files;
    /**
     * A long, so counts past the int range fit.
     */
    private long numSeen;
    private List<ShortListItem> artists;
    private List<Review> reviews;
    private List<ShortListItem> newses;
    private List<ShortListItem> movies;
    // Fixed seed, so every instance starts with the same placeholder count
    private String favCount = String.valueOf(new Random(11).nextInt(10000));

    /**
     * Assigns the id inherited from BaseModel; every other field keeps its default.
     */
    public AEvent(String id) {
        this.id = id;
    }

    /**
     * Leaves text, lists and media null, flags false and counts zero; only favCount starts
     * non-null.
     */
    public AEvent() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A stored number, not the size of reviews; the two can disagree.
     */
    public int getCommentsCount() {
        return commentsCount;
    }


    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isIranian() {
        return iranian;
    }

    public void setIranian(boolean iranian) {
        this.iranian = iranian;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isMustUserSubscribedForFullView() {
        return mustUserSubscribedForFullView;
    }

    public void setMustUserSubscribedForFullView(boolean mustUserSubscribedForFullView) {
        this.mustUserSubscribedForFullView = mustUserSubscribedForFullView;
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

    /**
     * Returns the stored list itself, which is null until setFiles is called.
     */
    public List<MediaFile> getFiles() {
        return files;
    }

    public void setFiles(List<MediaFile> files) {
        this.files = files;
    }

    public long getNumSeen() {
        return numSeen;
    }

    public void setNumSeen(long numSeen) {
        this.numSeen = numSeen;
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

    public List<ShortListItem> getArtists() {
        return artists;
    }

    public void setArtists(List<ShortListItem> artists) {
        this.artists = artists;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public List<ShortListItem> getNewses() {
        return newses;
    }

    public void setNewses(List<ShortListItem> newses) {
        this.newses = newses;
    }

    public List<ShortListItem> getMovies() {
        return movies;
    }

    public void setMovies(List<ShortListItem> movies) {
        this.movies = movies;
    }

    /**
     * Returns the placeholder, a number from 0 to 9999 as text, until setFavCount replaces it.
     */
    public String getFavCount() {
        return favCount;
    }

    /**
     * Accepts any string, including null or non-numeric text.
     */
    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }
}
