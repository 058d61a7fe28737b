/*
 * Lazily created singleton that holds data shared between screens: content lists, the current
 * user, subscription flags and the item opened in the detail view. The first getInstance call
 * fixes the context used for PreferencesHelper and BookmarkManager, and later contexts are
 * ignored. Only the user and subscription ID are also written through PreferencesHelper. All other
 * fields live only as long as the process and start empty or false.
 */
package com.valreto.filmbaz.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.valreto.filmbaz.platform.dbs.BookmarkManager;
import com.valreto.filmbaz.platform.model.CatEvent;
import com.valreto.filmbaz.platform.model.Genre;
import com.valreto.filmbaz.platform.model.Movie;
import com.valreto.filmbaz.platform.model.User;
import com.valreto.filmbaz.platform.util.PreferencesHelper;
import com.valreto.filmbaz.platform.util.Utils;
import com.valreto.filmbaz.ui.model.HomeList;
import com.valreto.filmbaz.ui.model.ShortList;
import com.valreto.filmbaz.ui.model.ShortListItem;

import java.util.ArrayList;
import java.util.List;

public class DataCache {

	/**
	 * This stays null until the first getInstance call.
	 */
	private static DataCache INSTANCE = null;
    /**
     * This is the shared-preferences key under which the subscription ID is persisted.
     */
    private static final String SUBS_ID = "SUBSCRIPtION_ID_S";
    private List<HomeList> homeList = new ArrayList<>();
    private List<Genre> genres = new ArrayList<>();
    private List<Movie> movies = new ArrayList<>();
    private List<ShortList> menuTabs;
    private PreferencesHelper preferencesHelper;
    private BookmarkManager bookManager;
    private User currentUser;
    private List<CatEvent> catEvents;
    private boolean userSubscribeStatus;
    private ShortListItem detailActivityItem;
    private boolean hsubSent;
    private String subscriptionID;
    private boolean HSubscribed;

    /**
     * Calling the constructor directly builds a separate instance with its own helpers;
     * getInstance is what shares one.
     */
    public DataCache(Context context) {
        preferencesHelper = new PreferencesHelper(context);
        bookManager = new BookmarkManager(context);
	}

    public static DataCache getInstance(Context context) {
        // The application context is stored, so the singleton never keeps an activity alive.
        if (INSTANCE == null)
            INSTANCE = new DataCache(context.getApplicationContext());
        
        return INSTANCE;
    }

    public static DataCache getInstance(Context context,boolean tempUser) {
        // The context is used exactly as passed; ApplicationContext calls this with the
        // Application itself.
        if (INSTANCE == null)
            INSTANCE = new DataCache(context);


        return INSTANCE;
    }

    public BookmarkManager getBookManager() {
        return bookManager;
    }

    public PreferencesHelper getPreferencesHelper() {
        return preferencesHelper;
    }

    public void setTempUser(User user) {
        // The user is set in memory only, unlike setUser, so it is gone after the process
        // restarts.
        this.currentUser = user;
    }

    public User getUser() {
        if (currentUser == null) {
            // The user is loaded lazily from preferences on first read. If none is stored, the
            // field stays null and the lookup repeats on the next call.
            User user = preferencesHelper.getUser();

            if (user != null)
                this.currentUser = user;
        }
        return currentUser;
    }

    public void setUser(User user) {
        this.currentUser = user;

        // The user is written through so that getUser can restore it in a new process.
        preferencesHelper.setUser(user);
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public List<HomeList> getHomeList() {
        return homeList;
    }

    public void setHomeList(List<HomeList> homeList) {
        this.homeList = homeList;
    }

    public void addHomeList(HomeList list) {
        // This guards against an earlier setHomeList(null).
        if (homeList == null)
            this.homeList = new ArrayList<>();

        this.homeList.add(list);
    }

    public List<CatEvent> getCatEvents() {
        return catEvents;
    }

    public void setCatEvents(List<CatEvent> catEvents) {
        this.catEvents = catEvents;
    }

    public boolean isUserSubscribeStatus() {
        return userSubscribeStatus;
    }

    public void setUserSubscribeStatus(boolean userSubscribeStatus) {
        this.userSubscribeStatus = userSubscribeStatus;
    }

    public String getTicket() {
        // Returns an empty string, not null, when no user is known.
        return getUser() != null ? getUser().getTicket() : "";
    }

    public ShortListItem getDetailActivityItem() {
        return detailActivityItem;
    }

    public void setDetailActivityItem(ShortListItem detailActivityItem) {
        this.detailActivityItem = detailActivityItem;
    }

    public List<ShortList> getMenuTabs() {
        return menuTabs;
    }

    public void setMenuTabs(List<ShortList> menuTabs) {
        this.menuTabs = menuTabs;
    }

    /**
     * This flag is not persisted and is false again in a new process.
     */
    public void setHSubSent(boolean b) {
        hsubSent = b;
    }

    public String getSubscriptionID() {

        // A non-blank in-memory value wins. Otherwise the persisted value is used, with "" when
        // none is stored.
        if (Utils.isNotEmpty(subscriptionID))
            return subscriptionID;
        return preferencesHelper.getSharedPreferences().getString(SUBS_ID, "");
    }

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;

        SharedPreferences.Editor editor = preferencesHelper.getSharedPreferences().edit();
        editor.putString(SUBS_ID, subscriptionID);
        // apply() writes asynchronously, while the in-memory field above is already updated.
        editor.apply();
    }

    public boolean isHsubSent() {
        return hsubSent;
    }

    public boolean isHSubscribed() {
        return HSubscribed;
    }

    public void setHSubscribed(boolean HSubscribed) {
        // Like hsubSent, this flag lives only in memory.
        this.HSubscribed = HSubscribed;
    }
}
