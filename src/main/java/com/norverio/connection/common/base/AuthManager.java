package com.norverio.connection.common.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.norverio.connection.common.bean.UserBean;

/**
 * The signed-in user, kept in SharedPreferences: sign-in saves it, the screens read it.
 */
public class AuthManager {

    private static final AuthManager INSTANCE = new AuthManager();
    private static final String KEY_USER_UID = "user_uid";
    private static final String KEY_TOKEN = "token";

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ConnectionSDK.getAppContext().getSharedPreferences("connection_auth", Context.MODE_PRIVATE);
    }

    public void saveUser(UserBean user) {
        preferences().edit().putString(KEY_USER_UID, user.getUserUid()).putString(KEY_TOKEN, user.getToken()).apply();
    }

    /** The signed-in user, or null when nobody has signed in. */
    public UserBean getUser() {
        String userUid = preferences().getString(KEY_USER_UID, null);
        if (userUid == null) {
            return null;
        }
        return new UserBean(userUid, preferences().getString(KEY_TOKEN, null));
    }
}
