/*
 * Wraps one private SharedPreferences file and stores the signed-in user there as a single JSON
 * string under one key. setUser writes the string and getUser parses it back. A later setUser
 * replaces the earlier user completely.
 */
package com.valreto.filmbaz.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valreto.filmbaz.platform.model.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the signed-in user in the app's preferences, as the JSON of JsonHelper.getUserBody plus
 * the ticket, and reads it back with ParserHelper.getUser.
 */
public class PreferencesHelper {

    /**
     * Changing either name makes previously saved users unreachable, since getUser looks only
     * under these names.
     */
    private static final String PREFS_NAME = "filmbaz_prefs";
    private static final String USER_KEY = "USER";

    private final SharedPreferences sharedPreferences;

    public PreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Null when no user is stored, or the stored text no longer parses.
     */
    public User getUser() {
        String json = sharedPreferences.getString(USER_KEY, null);
        if (json == null)
            return null;
        try {
            return ParserHelper.getUser(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public void setUser(User user) {
        JSONObject obj = JsonHelper.getUserBody(user);
        try {
            // A null ticket removes the key instead of storing null.
            obj.put("ticket", user.getTicket());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // getUser call right after already sees the new user.
        sharedPreferences.edit().putString(USER_KEY, obj.toString()).apply();
    }
}
