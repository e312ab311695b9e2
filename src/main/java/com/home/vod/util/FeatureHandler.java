/*
 * Reads string feature flags from the "FeaturePreference" SharedPreferences file and returns the
 * caller's default when a key is unset. getFeaturePreference builds a new instance on every call;
 * none is cached.
 */
package com.home.vod.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Feature flags of the app, stored in SharedPreferences.
 */
public class FeatureHandler {
    private final SharedPreferences preferences;

    public FeatureHandler(Context context) {
        preferences = context.getSharedPreferences("FeaturePreference", Context.MODE_PRIVATE);
    }

    public static FeatureHandler getFeaturePreference(Context context) {
        return new FeatureHandler(context);
    }

    public String getFeatureFlag(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
