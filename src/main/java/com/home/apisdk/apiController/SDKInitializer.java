package com.home.apisdk.apiController;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What SDK initialisation stored: the package name that the API registered for the app and the
 * SDK's hash key.
 */
public class SDKInitializer {
    static final String PREFERENCE_NAME = "SDK_PREFERENCE";
    static final String USER_PACKAGE_NAME_AT_API = "USER_PACKAGE_NAME_AT_API";
    static final String HASH_KEY = "HASH_KEY";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getUser_Package_Name_At_Api(Context context) {
        return preferences(context).getString(USER_PACKAGE_NAME_AT_API, "");
    }

    public static String getHashKey(Context context) {
        return preferences(context).getString(HASH_KEY, "");
    }
}
