/*
 * One display row built from a Movie, Artist, AEvent or News, which flattens the source into text
 * fields plus a MediaFile. The static convert methods copy id, title, description, ratings,
 * favourite count, view count and media from the source. Numbers become strings through
 * String.valueOf, and events and news get empty rate and imdb values.
 */
package com.valreto.filmbaz.ui.model;

import com.valreto.filmbaz.platform.model.AEvent;
import com.valreto.filmbaz.platform.model.Artist;
import com.valreto.filmbaz.platform.model.BaseModel;
import com.valreto.filmbaz.platform.model.MediaFile;
import com.valreto.filmbaz.platform.model.Movie;
import com.valreto.filmbaz.platform.model.News;

public class ShortListItem extends BaseModel {
    //title
    public String title;
    //desc
    public String desc;
    //rate
    public String rate;
    //imdb
    public String imdb;
    //fav
    public String like;
    //seen
    public String seen;
    //file
    public MediaFile file;

    public ShortListItem() {
    }

    //id
    public ShortListItem(String id) {
        setId(id);
    }

    //title, desc, rate, imdb, like, seen, file

    public ShortListItem(String id, String title, String desc, String rate, String imdb, String like, String seen, MediaFile file) {
        setId(id);
        this.title = title;
        this.desc = desc;
        this.rate = rate;
        this.imdb = imdb;
        this.like = like;
        this.seen = seen;
        // The MediaFile is kept exactly as passed, including null.
        this.file = file;
    }

    //title, desc, rate, imdb, like, seen, fileLink

    public ShortListItem(String id, String title, String desc, String rate, String imdb, String like, String seen, String fileLink) {
        setId(id);
        this.title = title;
        this.desc = desc;
        this.rate = rate;
        this.imdb = imdb;
        this.like = like;
        this.seen = seen;
        // A new MediaFile is built around fileLink, so file holds a fresh object rather than the
        // raw link.
        this.file = new MediaFile(fileLink);

    }

    public static ShortListItem convert(Movie movie){
        // pRate fills rate and iRate fills imdb, both turned into text with String.valueOf, and
        // getFavCount goes into like unchanged. Which of the two constructors runs depends on the
        // declared type that getMedia returns.
        return new ShortListItem(movie.getId(), movie.getTitle(), movie.getDescription(), String.valueOf(movie.getpRate()), String.valueOf(movie.getiRate()), movie.getFavCount(), String.valueOf(movie.getNumSeen()), movie.getMedia());
    }
    public static ShortListItem convert(Artist artist){
        // Artists use getFullName as the title; every other field is mapped as it is for movies.
        return new ShortListItem(artist.getId(), artist.getFullName(), artist.getDescription(), String.valueOf(artist.getpRate()), String.valueOf(artist.getiRate()), artist.getFavCount(), String.valueOf(artist.getNumSeen()), artist.getMedia());
    }
    public static ShortListItem convert(AEvent event){
        // Events carry no ratings here, so rate and imdb are empty strings rather than null.
        return new ShortListItem(event.getId(), event.getTitle(), event.getDescription(), "", "", event.getFavCount(), String.valueOf(event.getNumSeen()), event.getMedia());
    }
    public static ShortListItem convert(News news){
        // News is mapped like events, also with empty rate and imdb.
        return new ShortListItem(news.getId(), news.getTitle(), news.getDescription(), "", "", news.getFavCount(), String.valueOf(news.getNumSeen()), news.getMedia());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getImdb() {
        return imdb;
    }

    public void setImdb(String imdb) {
        this.imdb = imdb;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getSeen() {
        return seen;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }

    public MediaFile getFile() {
        return file;
    }

    public void setFile(MediaFile file) {
        this.file = file;
    }
}
