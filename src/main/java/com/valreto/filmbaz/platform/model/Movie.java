/*
 * Holds one movie record as plain mutable properties: text fields, flags, counters, ratings, media
 * references and lists of related people, reviews, news and movies. The getter/setter pairs only
 * read and assign, with no validation and no derived values, so callers must fill every field they
 * later read. Setters keep the caller's list and object references as they are, so later changes
 * made through those references show up through the getters. The id comes from BaseModel; only the
 * id constructor sets it. Only movieFullCached and favCount are given initial values; every other
 * field starts at the Java default.
 */
package com.valreto.filmbaz.platform.model;

import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.List;
import java.util.Random;

/**
 * Extends BaseModel for the shared id field, which the id constructor assigns directly; the
 * no-argument constructor leaves it unset.
 */
public class Movie extends BaseModel {

    private String title;
    private String subtitle;
    private String description;
    /**
     * Kept independently of jalaliProduceDate: setting one date string never updates the other, so
     * a caller that changes one must change both to keep them in step.
     */
    private String produceDate;
    private String jalaliProduceDate;
    /**
     * Stored as a free-form string; nothing here parses or checks its format.
     */
    private String time;
    private boolean status;
    private boolean movie;
    private MediaFile media;
    private MediaFile trailer;
    private long sellAmount;
    private boolean oscarWinner;
    private boolean iranian;
    private List<Genre> genres;
    private boolean favorite;
    /**
     * The explicit false matches the Java default, so a new Movie reports isMovieFullCached() as
     * false until setMovieFullCached(true) is called.
     */
    private boolean movieFullCached = false;
    private boolean mustUserSubscribedForFullView;
    private String galleryId;
    private List<String> listWorkers;
    private long numSeen;
    /**
     * iRate and pRate are independent floats with no range check; any value passed to their
     * setters, including negative ones, is stored as is.
     */
    private float iRate;
    private float pRate;
    /**
     * Declared as float even though commentsCount is an int, which is why two setiRateCount
     * overloads exist further down.
     */
    private float iRateCount;
    private String extraTitle;
    private String extraDesc;
    private List<MediaFile> files;

    public Movie() {
    }

    /**
     * Writes the inherited id field directly instead of going through a setter.
     */
    public Movie(String id) {
        this.id = id;
    }

    /**
     * Declared after the constructors but still instance fields; like the lists above, they stay
     * null until a setter runs, so callers iterating them must check for null.
     */
    private List<ShortListItem> actors;
    private List<ShortListItem> directors;
    private List<ShortListItem> writers;
    private List<Review> reviews;
    private List<ShortListItem> newses;
    private List<ShortListItem> movies;

    private int commentsCount;

    /**
     * Random is seeded with a constant, so every new Movie starts with the same count string, and
     * the same string a new News gets, until setFavCount replaces it.
     */
    private String favCount = String.valueOf(new Random(11).nextInt(10000));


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

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getJalaliProduceDate() {
        return jalaliProduceDate;
    }

    public void setJalaliProduceDate(String jalaliProduceDate) {
        this.jalaliProduceDate = jalaliProduceDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isMovie() {
        return movie;
    }

    public void setMovie(boolean movie) {
        this.movie = movie;
    }

    public long getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(long sellAmount) {
        this.sellAmount = sellAmount;
    }

    public boolean isOscarWinner() {
        return oscarWinner;
    }

    public void setOscarWinner(boolean oscarWinner) {
        this.oscarWinner = oscarWinner;
    }

    public boolean isIranian() {
        return iranian;
    }

    public void setIranian(boolean iranian) {
        this.iranian = iranian;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public MediaFile getMedia() {
        return media;
    }

    public void setMedia(MediaFile media) {
        this.media = media;
    }

    public boolean isMovieFullCached() {
        return movieFullCached;
    }

    public void setMovieFullCached(boolean movieFullCached) {
        this.movieFullCached = movieFullCached;
    }

    public boolean isMustUserSubscribedForFullView() {
        return mustUserSubscribedForFullView;
    }

    public void setMustUserSubscribedForFullView(boolean mustUserSubscribedForFullView) {
        this.mustUserSubscribedForFullView = mustUserSubscribedForFullView;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public List<String> getListWorkers() {
        return listWorkers;
    }

    public void setListWorkers(List<String> listWorkers) {
        this.listWorkers = listWorkers;
    }

    public long getNumSeen() {
        return numSeen;
    }

    public void setNumSeen(long numSeen) {
        this.numSeen = numSeen;
    }

    public float getiRate() {
        return iRate;
    }

    public void setiRate(float iRate) {
        this.iRate = iRate;
    }

    public float getpRate() {
        return pRate;
    }

    public void setpRate(float pRate) {
        this.pRate = pRate;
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

    public List<MediaFile> getFiles() {
        return files;
    }

    public void setFiles(List<MediaFile> files) {
        this.files = files;
    }

    /**
     * Returns the stored reference, or null if setActors was never called.
     */
    public List<ShortListItem> getActors() {
        return actors;
    }

    public void setActors(List<ShortListItem> actors) {
        this.actors = actors;
    }

    public List<ShortListItem> getDirectors() {
        return directors;
    }

    public void setDirectors(List<ShortListItem> directors) {
        this.directors = directors;
    }

    public List<ShortListItem> getWriters() {
        return writers;
    }

    public void setWriters(List<ShortListItem> writers) {
        this.writers = writers;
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

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public float getiRateCount() {
        return iRateCount;
    }

    /**
     * Accepts an int and widens it to float on assignment; for example 7 is stored as 7.0f, while
     * ints above 16,777,216 may not be stored exactly.
     */
    public void setiRateCount(int rateCount) {
        this.iRateCount = rateCount;
    }

    /**
     * Float overload; a call with an int argument resolves to the int overload above, and a float
     * argument comes here.
     */
    public void setiRateCount(float iRateCount) {
        this.iRateCount = iRateCount;
    }

    public MediaFile getTrailer() {
        return trailer;
    }

    public void setTrailer(MediaFile trailer) {
        this.trailer = trailer;
    }

    public String getFavCount() {
        return favCount;
    }

    public void setFavCount(String favCount) {
        this.favCount = favCount;
    }
}
