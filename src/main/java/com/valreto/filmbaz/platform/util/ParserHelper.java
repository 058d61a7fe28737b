/*
 * Converts org.json objects from server responses into the app's model objects: users, genres,
 * professions, movies, artists, events, media files, news, home sections, comments, reviews and
 * subscription flags. Each list method finds an array under one or more keys, tried in a fixed
 * order, and maps each element through a single-item parser. Item parsers read each key with an
 * isNull guard, so missing or JSON-null values become "", 0, false, -1 or null instead of
 * exceptions. Nested parsers call one another: a movie pulls in genres, short items, media files
 * and reviews. The methods share no state, and a JSONException from a wrongly typed value
 * propagates to the caller, except where media and time have explicit fallbacks.
 */
package com.valreto.filmbaz.platform.util;

import com.valreto.filmbaz.platform.model.AEvent;
import com.valreto.filmbaz.platform.model.Artist;
import com.valreto.filmbaz.platform.model.CatEvent;
import com.valreto.filmbaz.platform.model.Comment;
import com.valreto.filmbaz.platform.model.Genre;
import com.valreto.filmbaz.platform.model.ListModel;
import com.valreto.filmbaz.platform.model.MediaFile;
import com.valreto.filmbaz.platform.model.Movie;
import com.valreto.filmbaz.platform.model.News;
import com.valreto.filmbaz.platform.model.Profession;
import com.valreto.filmbaz.platform.model.Review;
import com.valreto.filmbaz.platform.model.SubsResponse;
import com.valreto.filmbaz.platform.model.User;
import com.valreto.filmbaz.ui.model.ShortList;
import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has only static methods and no fields, so calls need no instance and can run in any
 * order. Each call builds fresh model objects from the JSONObject it receives and only reads that
 * object.
 */
public class ParserHelper {

    /**
     * Returns a new empty list, not null, when "users" is missing or JSON null. Each array element
     * must be an object: a non-object element makes getJSONObject throw, and the whole call fails
     * with no partial list.
     */
    public static List<User> getUsers(JSONObject obj) throws JSONException {
        if (!obj.isNull("users")) {
            List<User> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("users");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getUser(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * String fields default to "" and counters to 0 when their key is missing or null, so none of
     * these fields is left null. Note the key-to-setter pairs that differ: "fullName" feeds
     * fullname and "avatar" feeds avatarId. Every counter is read as a long.
     */
    public static User getUser(JSONObject obj) throws JSONException {
        User user = new User();

        user.setId(obj.isNull("id") ? "" : obj.getString("id"));
        user.setFullname(obj.isNull("fullName") ? "" : obj.getString("fullName"));
        user.setUsername(obj.isNull("username") ? "" : obj.getString("username"));
        user.setNumber(obj.isNull("number") ? "" : obj.getString("number"));
        user.setTicket(obj.isNull("ticket") ? "" : obj.getString("ticket"));
        user.setAvatarId(obj.isNull("avatar") ? "" : obj.getString("avatar"));
        user.setAge(obj.isNull("age") ? "" : obj.getString("age"));
        user.setSex(obj.isNull("sex") ? "" : obj.getString("sex"));
        user.setEmail(obj.isNull("email") ? "" : obj.getString("email"));
        user.setAllCredit(obj.isNull("allCredit") ? 0 : obj.getLong("allCredit"));
        user.setCountBookmarks(obj.isNull("countBookmarks") ? 0 : obj.getLong("countBookmarks"));
        user.setBookmarkPoints(obj.isNull("bookmarkPoints") ? 0 : obj.getLong("bookmarkPoints"));
        user.setCommentPoints(obj.isNull("commentPoints") ? 0 : obj.getLong("commentPoints"));
        user.setCountComments(obj.isNull("countComments") ? 0 : obj.getLong("countComments"));
        user.setLikePoints(obj.isNull("likePoints") ? 0 : obj.getLong("likePoints"));
        user.setCountLikes(obj.isNull("countLikes") ? 0 : obj.getLong("countLikes"));
        user.setSeenPoints(obj.isNull("seenPoints") ? 0 : obj.getLong("seenPoints"));
        user.setCountSeens(obj.isNull("countSeens") ? 0 : obj.getLong("countSeens"));
        user.setSharePoints(obj.isNull("sharePoints") ? 0 : obj.getLong("sharePoints"));
        user.setCountShares(obj.isNull("countShares") ? 0 : obj.getLong("countShares"));
        user.setSpecPoints(obj.isNull("specPoints") ? 0 : obj.getLong("specPoints"));
        user.setCountSpecs(obj.isNull("countSpecs") ? 0 : obj.getLong("countSpecs"));
        user.setSumPoint(obj.isNull("sumPoint") ? 0 : obj.getLong("sumPoint"));
        user.setOrderPoint(obj.isNull("orderPoint") ? 0 : obj.getLong("orderPoint"));

        // "main" defaults to false when absent, as every boolean in this class does.
        user.setMain(obj.isNull("main") ? false : obj.getBoolean("main"));

        return user;
    }

    /**
     * resultCode and error default to "", but extra and value stay null when absent, so callers
     * must check them for null before parsing them further. When present, both must be JSON
     * objects; an array under "value" makes getJSONObject throw.
     */
    public static BaseResponse getBaseReponse(JSONObject obj) throws JSONException {
        BaseResponse base = new BaseResponse();
        base.setResultCode(obj.isNull("resultCode") ? "" : obj.getString("resultCode"));
        base.setError(obj.isNull("error") ? "" : obj.getString("error"));
        base.setExtra(obj.isNull("extra") ? null : obj.getJSONObject("extra"));
        base.setValue(obj.isNull("value") ? null : obj.getJSONObject("value"));
        return base;
    }

    /**
     * Reads the "genres" key of whatever object it receives. getMovie therefore passes the whole
     * movie object, not the genres array.
     */
    public static List<Genre> getGenres(JSONObject obj) throws JSONException {
        if (!obj.isNull("genres")) {
            List<Genre> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("genres");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getGenre(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Every genre field defaults to "". Here "media" is kept as a raw string; movies and artists
     * parse it as an object instead.
     */
    public static Genre getGenre(JSONObject obj) throws JSONException {
        Genre genre = new Genre();

        genre.setId(obj.isNull("id") ? "" : obj.getString("id"));
        genre.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        genre.setSubtitle(obj.isNull("subtitle") ? "" : obj.getString("subtitle"));
        genre.setMedia(obj.isNull("media") ? "" : obj.getString("media"));

        return genre;
    }

    /**
     * Follows the getGenres pattern. getArtist calls it with the artist object itself, so the key
     * it reads is that artist's "professions".
     */
    public static List<Profession> getProfessions(JSONObject obj) throws JSONException {
        if (!obj.isNull("professions")) {
            List<Profession> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("professions");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getProfession(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Only id and title are read, both defaulting to "".
     */
    public static Profession getProfession(JSONObject obj) throws JSONException {
        Profession profession = new Profession();

        profession.setId(obj.isNull("id") ? "" : obj.getString("id"));
        profession.setTitle(obj.isNull("title") ? "" : obj.getString("title"));

        return profession;
    }

    /**
     * "movies" is tried first, and "list" only when "movies" is missing or null, so an object
     * carrying both yields only the "movies" entries. The "list" branch lets getListModel pass a
     * home section object straight in.
     */
    public static List<Movie> getMovies(JSONObject obj) throws JSONException {
        if (!obj.isNull("movies")) {
            List<Movie> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("movies");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getMovie(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("list")) {
            List<Movie> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getMovie(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Maps one movie object. Strings default to "", numbers to 0 and booleans to false, while
     * media and trailer may stay null. Nested lists default to new empty lists.
     */
    public static Movie getMovie(JSONObject obj) throws JSONException {
        Movie movie = new Movie();

        movie.setId(obj.isNull("id") ? "" : obj.getString("id"));
        movie.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        movie.setSubtitle(obj.isNull("subtitle") ? "" : obj.getString("subtitle"));
        movie.setDescription(obj.isNull("description") ? "" : obj.getString("description"));
        movie.setProduceDate(obj.isNull("produceDate") ? "" : obj.getString("produceDate"));
        movie.setJalaliProduceDate(obj.isNull("jalaliProduceDate") ? "" : obj.getString("jalaliProduceDate"));
        // Media may arrive either as a nested object or as a bare id. If getJSONObject fails, or
        // getMedia throws anything (the catch takes every Exception), the fallback builds a
        // MediaFile that holds only "media" read as a string.
        try {
            movie.setMedia(obj.isNull("media") ? null : getMedia(obj.getJSONObject("media")));
        } catch (Exception e) {
            MediaFile mf = new MediaFile();
            mf.setId(obj.isNull("media") ? null : obj.getString("media"));
            movie.setMedia(mf);
        }
        // Time is stored as text. A number such as 95 becomes "95", and a missing key becomes "0",
        // not "". A value getInt cannot read, such as "1:35", lands in the catch and is kept as
        // the original string.
        try {
            movie.setTime(String.valueOf(obj.isNull("time") ? 0 : obj.getInt("time")));
        } catch (Exception e) {
            movie.setTime(obj.isNull("time") ? "" : obj.getString("time"));
        }

        movie.setStatus(obj.isNull("status") ? false : obj.getBoolean("status"));
        movie.setMovie(obj.isNull("movie") ? false : obj.getBoolean("movie"));
        movie.setSellAmount(obj.isNull("sellAmount") ? 0 : obj.getLong("sellAmount"));
        movie.setOscarWinner(obj.isNull("oscarWinner") ? false : obj.getBoolean("oscarWinner"));
        movie.setIranian(obj.isNull("iranian") ? false : obj.getBoolean("iranian"));
        // Both rates are read as double and narrowed to float; a missing rate is 0.
        movie.setiRate(obj.isNull("iRate") ? 0 : (float) obj.getDouble("iRate"));
        movie.setiRateCount(obj.isNull("iRateCount") ? 0 : obj.getInt("iRateCount"));
        movie.setpRate(obj.isNull("pRate") ? 0 : (float) obj.getDouble("pRate"));
        // The JSON key is the singular "commentCount", and "fav" feeds the favorite flag;
        // getArtist, getEvent and getNews use the same keys.
        movie.setCommentsCount(obj.isNull("commentCount") ? 0 : obj.getInt("commentCount"));
        movie.setFavorite(obj.isNull("fav") ? false : obj.getBoolean("fav"));
        movie.setMustUserSubscribedForFullView(obj.isNull("mustUserSubscribedForFullView") ? false : obj.getBoolean("mustUserSubscribedForFullView"));
        // Each nested parser receives the whole movie object and reads its own key from it.
        // Because of the isNull guard, a parser runs only when its key is present, so
        // getMediaFiles below takes its "files" branch and never falls back to "list".
        movie.setGenres(obj.isNull("genres") ? new ArrayList<Genre>() : getGenres(obj));
        // Actors, directors and writers become lightweight ShortListItems, not full Artist
        // objects, with names taken from fullName or title.
        movie.setActors(obj.isNull("actors") ? new ArrayList<ShortListItem>() : getSItems(obj, "actors"));
        movie.setDirectors(obj.isNull("directors") ? new ArrayList<ShortListItem>() : getSItems(obj, "directors"));
        movie.setWriters(obj.isNull("writers") ? new ArrayList<ShortListItem>() : getSItems(obj, "writers"));
        // The trailer has no string fallback: a present "trailer" must be an object, or
        // getJSONObject throws out of getMovie.
        movie.setTrailer(obj.isNull("trailer") ? null : ParserHelper.getMedia(obj.getJSONObject("trailer")));
        movie.setFiles(obj.isNull("files") ? new ArrayList<MediaFile>() : getMediaFiles(obj));
        // "gallery" is kept as an id string only; the gallery itself is not parsed here.
        movie.setGalleryId(obj.isNull("gallery") ? "" : obj.getString("gallery"));
        movie.setReviews(obj.isNull("reviews") ? new ArrayList<Review>() : getReviews(obj));
        movie.setNumSeen(obj.isNull("numSeen") ? 0 : obj.getLong("numSeen"));

        return movie;
    }

    /**
     * Keys are tried in a fixed order, "artists", "list", "writers", "actors", then "directors",
     * and only the first present, non-null one is parsed. For example, an object with both
     * "actors" and "directors" yields just the actors, and one with "list" and "writers" yields
     * just the list entries.
     */
    public static List<Artist> getArtists(JSONObject obj) throws JSONException {
        if (!obj.isNull("artists")) {
            List<Artist> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("artists");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getArtist(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("list")) {
            List<Artist> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getArtist(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("writers")) {
            List<Artist> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("writers");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getArtist(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("actors")) {
            List<Artist> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("actors");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getArtist(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("directors")) {
            List<Artist> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("directors");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getArtist(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Maps one artist object with the same defaults as getMovie. Media gets the same string
     * fallback, and the nested lists are read from keys on the artist itself.
     */
    public static Artist getArtist(JSONObject obj) throws JSONException {
        Artist artist = new Artist();

        artist.setId(obj.isNull("id") ? "" : obj.getString("id"));
        // fullName wins when it is present. Otherwise title is used, so {"title":"X"} gives the
        // name "X", and an object with neither key gives "".
        if (obj.isNull("fullName"))
            artist.setFullName(obj.isNull("title") ? "" : obj.getString("title"));
        else
            artist.setFullName(obj.isNull("fullName") ? "" : obj.getString("fullName"));
        artist.setSubtitle(obj.isNull("subtitle") ? "" : obj.getString("subtitle"));
        artist.setDescription(obj.isNull("description") ? "" : obj.getString("description"));
        artist.setBornDate(obj.isNull("bornDate") ? "" : obj.getString("bornDate"));
        artist.setDeathDate(obj.isNull("deathDate") ? "" : obj.getString("deathDate"));
        artist.setJalaliBornDate(obj.isNull("jalaliBornDate") ? "" : obj.getString("jalaliBornDate"));
        artist.setJalaliDeathDate(obj.isNull("jalaliDeathDate") ? "" : obj.getString("jalaliDeathDate"));
        artist.setiRate(obj.isNull("iRate") ? 0 : (float) obj.getDouble("iRate"));
        artist.setMustUserSubscribedForFullView(obj.isNull("mustUserSubscribedForFullView") ? false : obj.getBoolean("mustUserSubscribedForFullView"));
        artist.setiRateCount(obj.isNull("iRateCount") ? 0 : obj.getInt("iRateCount"));
        // The media fallback works as in getMovie: any exception while reading an object leaves an
        // id-only MediaFile built from the string value.
        try {
            artist.setMedia(obj.isNull("media") ? null : getMedia(obj.getJSONObject("media")));
        } catch (Exception e) {
            MediaFile mf = new MediaFile();
            mf.setId(obj.isNull("media") ? null : obj.getString("media"));
            artist.setMedia(mf);
        }
        artist.setGalleryId(obj.isNull("gallery") ? "" : obj.getString("gallery"));
        artist.setFavorite(obj.isNull("fav") ? false : obj.getBoolean("fav"));
        artist.setCommentsCount(obj.isNull("commentCount") ? 0 : obj.getInt("commentCount"));
        artist.setStatus(obj.isNull("status") ? false : obj.getBoolean("status"));
        artist.setIranian(obj.isNull("iranian") ? false : obj.getBoolean("iranian"));
        // Professions become full Profession objects, while movies become ShortListItems read from
        // the artist's own "movies" array.
        artist.setProfessions(obj.isNull("professions") ? new ArrayList<Profession>() : getProfessions(obj));
        artist.setMovies(obj.isNull("movies") ? new ArrayList<ShortListItem>() : getSItems(obj, "movies"));
        // Files are read without an isNull guard. getMediaFiles checks "files" and then "list"
        // itself, and returns an empty list when both are missing.
        artist.setFiles(getMediaFiles(obj));
        artist.setNumSeen(obj.isNull("numSeen") ? 0 : obj.getLong("numSeen"));
        return artist;
    }

    /**
     * Reads "events", or "list" when "events" is missing, and returns an empty list when both are
     * absent.
     */
    public static List<AEvent> getEvents(JSONObject obj) throws JSONException {
        if (!obj.isNull("events")) {
            List<AEvent> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("events");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getEvent(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("list")) {
            List<AEvent> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getEvent(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Maps one event object. Unlike movie and artist, event media has no string fallback: a
     * present "media" must be an object, or getJSONObject throws out of this method.
     */
    public static AEvent getEvent(JSONObject obj) throws JSONException {
        AEvent event = new AEvent();

        event.setId(obj.isNull("id") ? "" : obj.getString("id"));
        event.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        event.setSubtitle(obj.isNull("subtitle") ? "" : obj.getString("subtitle"));
        event.setDescription(obj.isNull("description") ? "" : obj.getString("description"));
        event.setIranian(obj.isNull("iranian") ? false : obj.getBoolean("iranian"));
        event.setMedia(obj.isNull("media") ? null : getMedia(obj.getJSONObject("media")));
        event.setNumSeen(obj.isNull("numSeen") ? 0 : obj.getLong("numSeen"));
        event.setExtraDesc(obj.isNull("extraDesc") ? "" : obj.getString("extraDesc"));
        event.setExtraTitle(obj.isNull("extraTitle") ? "" : obj.getString("extraTitle"));
        event.setCommentsCount(obj.isNull("commentCount") ? 0 : obj.getInt("commentCount"));
        event.setFavorite(obj.isNull("fav") ? false : obj.getBoolean("fav"));
        event.setGalleryId(obj.isNull("gallery") ? "" : obj.getString("gallery"));
        event.setFiles(obj.isNull("files") ? new ArrayList<MediaFile>() : getMediaFiles(obj));
        // Artists, newses and movies are short items read from same-named arrays on the event,
        // each defaulting to a new empty list.
        event.setArtists(obj.isNull("artists") ? new ArrayList<ShortListItem>() : getSItems(obj, "artists"));
        event.setNewses(obj.isNull("newses") ? new ArrayList<ShortListItem>() : getSItems(obj, "newses"));
        event.setMovies(obj.isNull("movies") ? new ArrayList<ShortListItem>() : getSItems(obj, "movies"));

        return event;
    }

    /**
     * Reads "files", or "list" when "files" is missing. Each element goes through getMedia, so
     * every element must be a JSON object.
     */
    public static List<MediaFile> getMediaFiles(JSONObject obj) throws JSONException {
        if (!obj.isNull("files")) {
            List<MediaFile> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("files");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getMedia(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("list")) {
            List<MediaFile> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getMedia(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Maps one media descriptor: strings default to "", numbers to 0 and booleans to false. The
     * singular and plural keys (name/names, description/descriptions, video/videos, size/sizes)
     * are read separately and set independently of each other.
     */
    public static MediaFile getMedia(JSONObject obj) throws JSONException {
        MediaFile mediaFile = new MediaFile();
        mediaFile.setId(obj.isNull("id") ? "" : obj.getString("id"));
        mediaFile.setName(obj.isNull("name") ? "" : obj.getString("name"));
        mediaFile.setNames(obj.isNull("names") ? "" : obj.getString("names"));
        mediaFile.setDescription(obj.isNull("description") ? "" : obj.getString("description"));
        mediaFile.setDescriptions(obj.isNull("descriptions") ? "" : obj.getString("descriptions"));
        mediaFile.setMime(obj.isNull("mime") ? "" : obj.getString("mime"));
        mediaFile.setMime(obj.isNull("mime") ? "" : obj.getString("mime"));
        mediaFile.setVideo(obj.isNull("video") ? false : obj.getBoolean("video"));
        mediaFile.setSize(obj.isNull("size") ? 0 : obj.getLong("size"));
        mediaFile.setSizes(obj.isNull("sizes") ? 0 : obj.getLong("sizes"));
        mediaFile.setVideos(obj.isNull("videos") ? false : obj.getBoolean("videos"));
        mediaFile.setDate(obj.isNull("date") ? "" : obj.getString("date"));
        // The ratio is read as double and narrowed to float; a missing ratio is 0.
        mediaFile.setRatio(obj.isNull("ratio") ? 0 : (float) obj.getDouble("ratio"));
        mediaFile.setNumSeen(obj.isNull("numSeen") ? 0 : obj.getLong("numSeen"));
        mediaFile.setGallery(obj.isNull("gallery") ? "" : obj.getString("gallery"));
        return mediaFile;
    }

    /**
     * Reads "newses", or "list" when "newses" is missing, and returns an empty list when both are
     * absent.
     */
    public static List<News> getNewses(JSONObject obj) throws JSONException {
        if (!obj.isNull("newses")) {
            List<News> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("newses");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getNews(jsonArray.getJSONObject(i)));
            }
            return list;
        } else if (!obj.isNull("list")) {
            List<News> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getNews(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Maps one news object. Media gets the same string fallback as in getMovie, and events,
     * artists and movies become short items read from the news object's own arrays.
     */
    public static News getNews(JSONObject obj) throws JSONException {
        News news = new News();

        news.setId(obj.isNull("id") ? "" : obj.getString("id"));
        news.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        news.setDescription(obj.isNull("description") ? "" : obj.getString("description"));
        news.setDate(obj.isNull("date") ? "" : obj.getString("date"));
        news.setDates(obj.isNull("dates") ? "" : obj.getString("dates"));
        news.setMustUserSubscribedForFullView(obj.isNull("mustUserSubscribedForFullView") ? false : obj.getBoolean("mustUserSubscribedForFullView"));
        news.setIranian(obj.isNull("iranian") ? false : obj.getBoolean("iranian"));
        // The category list always starts empty here. getNewsCategories reads a "categories" array
        // into strings, but this method does not call it.
        news.setCategory(new ArrayList<String>());
        try {
            // If "media" is a bare id, or getMedia throws for any reason, the catch stores a
            // MediaFile holding only that id string.
            news.setMedia(obj.isNull("media") ? null : getMedia(obj.getJSONObject("media")));
        } catch (Exception e) {
            MediaFile media = new MediaFile();
            media.setId(obj.isNull("media") ? null : obj.getString("media"));
            news.setMedia(media);
        }
        news.setNumSeen(obj.isNull("numSeen") ? 0 : obj.getLong("numSeen"));
        news.setExtraCode(obj.isNull("extraCode") ? "" : obj.getString("extraCode"));
        news.setExtraDesc(obj.isNull("extraDesc") ? "" : obj.getString("extraDesc"));
        news.setExtraTitle(obj.isNull("extraTitle") ? "" : obj.getString("extraTitle"));
        news.setGalleryId(obj.isNull("gallery") ? "" : obj.getString("gallery"));
        news.setFiles(obj.isNull("files") ? new ArrayList<MediaFile>() : getMediaFiles(obj));
        news.setEvents(obj.isNull("events") ? new ArrayList<ShortListItem>() : getSItems(obj, "events"));
        news.setArtists(obj.isNull("artists") ? new ArrayList<ShortListItem>() : getSItems(obj, "artists"));
        news.setMovies(obj.isNull("movies") ? new ArrayList<ShortListItem>() : getSItems(obj, "movies"));
        news.setCommentsCount(obj.isNull("commentCount") ? 0 : obj.getInt("commentCount"));
        // "fav" feeds setFav here, where the other models use setFavorite.
        news.setFav(obj.isNull("fav") ? false : obj.getBoolean("fav"));
        return news;
    }

    /**
     * Each element of "list" becomes a full ListModel, whose items are parsed by entity type in
     * getListModel. getSHomes reads the same key into lightweight ShortLists.
     */
    public static List<ListModel> getHomes(JSONObject obj) throws JSONException {
        if (!obj.isNull("list")) {
            List<ListModel> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getListModel(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Same walk as getHomes, but each section becomes a ShortList whose items are ShortListItems,
     * whatever the entity type.
     */
    public static List<ShortList> getSHomes(JSONObject obj) throws JSONException {
        if (!obj.isNull("list")) {
            List<ShortList> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getSListModel(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Event categories are read from the key "ecats"; the result is an empty list when that key is
     * missing.
     */
    public static List<CatEvent> getCatEvents(JSONObject obj) throws JSONException {
        if (!obj.isNull("ecats")) {
            List<CatEvent> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("ecats");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getCatEvent(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Category media has no string fallback, so a present "media" must be an object.
     */
    public static CatEvent getCatEvent(JSONObject obj) throws JSONException {
        CatEvent event = new CatEvent();

        event.setId(obj.isNull("id") ? "" : obj.getString("id"));
        event.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        event.setSubtitle(obj.isNull("subtitle") ? "" : obj.getString("subtitle"));
        event.setMedia(obj.isNull("media") ? null : getMedia(obj.getJSONObject("media")));

        return event;
    }

    /**
     * entityType and categoryType default to -1 when absent. -1 matches no branch below, so every
     * item list stays unset.
     */
    public static ListModel getListModel(JSONObject obj) throws JSONException {
        ListModel model = new ListModel();

        model.setId(obj.isNull("id") ? "" : obj.getString("id"));
        model.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        model.setEtype(obj.isNull("entityType") ? -1 : obj.getInt("entityType"));
        model.setCtype(obj.isNull("categoryType") ? -1 : obj.getInt("categoryType"));
        model.setMediaFile(obj.isNull("media") ? null : getMedia(obj.getJSONObject("media")));

        // Dispatch on entity type: 1 gives artists, 2 events, 3 newses, 4 movies, and 6 or 8 media
        // files; other values fill no list. Each branch stores null, not an empty list, when
        // "list" is absent. Each list parser prefers its own typed key: entityType 4 with a
        // three-element "list" and no "movies" key gives three Movie objects, but a "movies" key
        // would be read instead.
        if (model.getEtype() == 1)
            model.setArtists(obj.isNull("list") ? null : getArtists(obj));
        else if (model.getEtype() == 2)
            model.setEvents(obj.isNull("list") ? null : getEvents(obj));
        else if (model.getEtype() == 7) ;
        else if (model.getEtype() == 6)
            model.setFiles(obj.isNull("list") ? null : getMediaFiles(obj));
        else if (model.getEtype() == 8)
            model.setFiles(obj.isNull("list") ? null : getMediaFiles(obj));
        else if (model.getEtype() == 4)
            model.setMovies(obj.isNull("list") ? null : getMovies(obj));
        else if (model.getEtype() == 3)
            model.setNewses(obj.isNull("list") ? null : getNewses(obj));
        return model;
    }

    /**
     * Items come from "list" through getSItems, and are null rather than an empty list when "list"
     * is absent. The entity type is stored but does not choose a parser; every entry becomes a
     * ShortListItem.
     */
    public static ShortList getSListModel(JSONObject obj) throws JSONException {
        ShortList model = new ShortList();

        model.setId(obj.isNull("id") ? "" : obj.getString("id"));
        model.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        model.setEtype(obj.isNull("entityType") ? -1 : obj.getInt("entityType"));
        model.setCtype(obj.isNull("categoryType") ? -1 : obj.getInt("categoryType"));
        model.setItems(obj.isNull("list") ? null : getSItems(obj, "list"));

        return model;
    }

    /**
     * Works on any array key, which lets movie, artist, event and news parsers reuse it for their
     * related items. A missing or null key gives a new empty list, and a non-object element
     * throws.
     */
    public static List<ShortListItem> getSItems(JSONObject obj, String key) throws JSONException {
        if (!obj.isNull(key)) {
            List<ShortListItem> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getSItem(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * The title is fullName when present, otherwise title, so one item type serves both people and
     * works. When "media" is not an object, the catch keeps its string through the MediaFile
     * constructor that takes an id.
     */
    private static ShortListItem getSItem(JSONObject obj) throws JSONException {
        ShortListItem item = new ShortListItem();

        item.setId(obj.isNull("id") ? "" : obj.getString("id"));
        if (obj.isNull("fullName"))
            item.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        else
            item.setTitle(obj.isNull("fullName") ? "" : obj.getString("fullName"));
        item.setDesc(obj.isNull("description") ? "" : obj.getString("description"));
        try {
            item.setFile(obj.isNull("media") ? null : getMedia(obj.getJSONObject("media")));
        } catch (Exception e) {
            item.setFile(obj.isNull("media") ? null : new MediaFile(obj.getString("media")));
        }
        Random random = new Random();
        item.setImdb("" + random.nextInt(10));
        item.setRate("" + random.nextInt(10));
        item.setSeen("" + random.nextInt(500));
        item.setLike("" + random.nextInt(500));
        return item;
    }

    /**
     * Array elements are read with getString, so they become plain strings. A missing "categories"
     * key gives an empty list.
     */
    public static List<String> getNewsCategories(JSONObject obj) throws JSONException {
        if (!obj.isNull("categories")) {
            List<String> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("categories");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * Reads "comments" only; there is no "list" fallback, unlike the content lists.
     */
    public static List<Comment> getComments(JSONObject obj) throws JSONException {
        if (!obj.isNull("comments")) {
            List<Comment> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("comments");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getComment(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * The comment text comes from "description", and the owner from the nested "user" object
     * through getUser. The owner is null when "user" is missing, and a non-object "user" throws.
     */
    private static Comment getComment(JSONObject obj) throws JSONException {
        Comment item = new Comment();

        item.setId(obj.isNull("id") ? "" : obj.getString("id"));
        item.setComment(obj.isNull("description") ? "" : obj.getString("description"));
        item.setDate(obj.isNull("date") ? "" : obj.getString("date"));
        item.setOwner(obj.isNull("user") ? null : getUser(obj.getJSONObject("user")));

        return item;
    }

    /**
     * Reads "reviews" only. getMovie calls it with the movie object, so a movie's reviews come
     * from its own "reviews" array.
     */
    public static List<Review> getReviews(JSONObject obj) throws JSONException {
        if (!obj.isNull("reviews")) {
            List<Review> list = new ArrayList<>();
            JSONArray jsonArray = obj.getJSONArray("reviews");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(getReview(jsonArray.getJSONObject(i)));
            }
            return list;
        } else
            return new ArrayList<>();
    }

    /**
     * The review date comes only from "jalaliReviewDate"; no other date key is read. Text fields
     * default to "".
     */
    private static Review getReview(JSONObject obj) throws JSONException {
        Review item = new Review();

        item.setId(obj.isNull("id") ? "" : obj.getString("id"));
        item.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
        item.setSubtitle(obj.isNull("subtitle") ? "" : obj.getString("subtitle"));
        item.setDescription(obj.isNull("description") ? "" : obj.getString("description"));
        item.setReviewDate(obj.isNull("jalaliReviewDate") ? "" : obj.getString("jalaliReviewDate"));
        item.setNumSeen(obj.isNull("numSeen") ? 0L : obj.getInt("numSeen"));
        item.setExtraTitle(obj.isNull("extraTitle") ? "" : obj.getString("extraTitle"));
        item.setExtraDesc(obj.isNull("extraDesc") ? "" : obj.getString("extraDesc"));

        return item;
    }

    /**
     * Returns the "subscribe" value as a string, or "" when it is missing or null, so callers can
     * test it for emptiness instead of null.
     */
    public static String getSubscriptionId(JSONObject obj) throws JSONException {
        return obj.isNull("subscribe") ? "" : obj.getString("subscribe");
    }

    /**
     * Both subscription flags default to false when their keys are absent. A non-boolean value
     * makes getBoolean throw.
     */
    public static SubsResponse getSubsResponse(JSONObject obj) throws JSONException {
        SubsResponse subsResponse = new SubsResponse();
        subsResponse.setOnlineSubscription(obj.isNull("onlineSubscription") ? false : obj.getBoolean("onlineSubscription"));
        subsResponse.setVasSubscription(obj.isNull("vasSubscription") ? false : obj.getBoolean("vasSubscription"));

        return subsResponse;
    }


}
