package com.pelvenix.operation.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.model.User;

/**
 * Holds the signed-in user in SharedPreferences, as JSON, with whether the sign-in was the demo one.
 * getUser() is null while nobody is signed in.
 */
public class AuthManager {

    private static final String PREFS = "auth";
    private static final String KEY_USER = "user";
    private static final String KEY_DEMO = "demo";

    private static AuthManager instance;

    public static synchronized AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Called by the sign-in. */
    public void saveUser(User user, boolean demo) {
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).putBoolean(KEY_DEMO, demo).apply();
    }

    public User getUser() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public boolean isDemo() {
        return prefs().getBoolean(KEY_DEMO, false);
    }
}
