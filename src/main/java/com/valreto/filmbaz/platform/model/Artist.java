/*
 * Holds one artist record: names, descriptions, birth and death dates in two parallel string
 * forms, flags, ratings, professions, media, and lists of related movies and news. Each field has
 * a plain getter and setter with no validation or derivation. Lists are stored and returned by
 * reference, so changes to a returned list show up in this object.
 */
package com.valreto.filmbaz.platform.model;

import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.List;
import java.util.Random;

public class Artist extends BaseModel {
    private String fullName;
    private String subtitle;
    private String description;
    /**
     * bornDate and jalaliBornDate are independent strings: setting one never updates the other,
     * and no date parsing happens here. The two death dates work the same way.
     */
    private String bornDate;
    private String jalaliBornDate;
    private String deathDate;
    private String jalaliDeathDate;
    private boolean status;
    private boolean iranian;
    private boolean favorite;
    /**
     * Only stored; no getter in this class checks it.
     */
    private boolean mustUserSubscribedForFullView;
    private List<Profession> professions;
    /**
     * iRate, iRateCount and pRate are kept exactly as set; nothing here averages ratings or ties
     * iRate to iRateCount.
     */
    private float iRate;
    private int iRateCount;
    private float pRate;
    /**
     * media is one file and files a separate list; each is set on its own.
     */
    private MediaFile media;
    private String galleryId;
    private List<MediaFile> files;
    /**
     * A long, so counts past the int range fit.
     */
    private long numSeen;
    private String extraTitle;
    private String extraDesc;
    /**
     * A stored number, not computed from any list here.
     */
    private int commentsCount;
    private List<ShortListItem> movies;
    private List<ShortListItem> newses;
    // Fixed seed, so every instance starts with the same placeholder count
    private String favCount = String.valueOf(new Random(11).nextInt(10000));

    /**
     * Assigns the id inherited from BaseModel; every other field keeps its default.
     */
    public Artist(String id) {
        this.id = id;
    }

    /**
     * Leaves text, dates, lists and media null, flags false and numbers zero; only favCount starts
     * with the placeholder.
     */
    public Artist() {
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getBornDate() {
        return bornDate;
    }

    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getJalaliBornDate() {
        return jalaliBornDate;
    }

    public void setJalaliBornDate(String jalaliBornDate) {
        this.jalaliBornDate = jalaliBornDate;
    }

    public String getDeathDate() {
        return deathDate;
    }

    public void setDeathDate(String deathDate) {
        this.deathDate = deathDate;
    }

    public String getJalaliDeathDate() {
        return jalaliDeathDate;
    }

    public void setJalaliDeathDate(String jalaliDeathDate) {
        this.jalaliDeathDate = jalaliDeathDate;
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

    /**
     * Returns the stored list itself, which is null until setProfessions is called.
     */
    public List<Profession> getProfessions() {
        return professions;
    }

    public void setProfessions(List<Profession> professions) {
        this.professions = professions;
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

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public long getNumSeen() {
        return numSeen;
    }

    public void setNumSeen(long numSeen) {
        this.numSeen = numSeen;
    }

    /**
     * Accessor names keep the field's lowercase first letter, giving getiRate and getpRate.
     */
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

    public List<MediaFile> getFiles() {
        return files;
    }

    public void setFiles(List<MediaFile> files) {
        this.files = files;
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

    public int getiRateCount() {
        return iRateCount;
    }

    public void setiRateCount(int iRateCount) {
        this.iRateCount = iRateCount;
    }

    public boolean isMustUserSubscribedForFullView() {
        return mustUserSubscribedForFullView;
    }

    public void setMustUserSubscribedForFullView(boolean mustUserSubscribedForFullView) {
        this.mustUserSubscribedForFullView = mustUserSubscribedForFullView;
    }

    /**
     * Returns the placeholder, a number from 0 to 9999 as text, until setFavCount stores another
     * value.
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
