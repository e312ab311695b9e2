package com.home.vod.preferences;

import android.content.Context;

/**
 * The app's stored user settings; this part of the app reads none of them.
 */
public class PreferenceManager {
    private static PreferenceManager preferenceManager;

    public static PreferenceManager getPreferenceManager(Context context) {
        if (preferenceManager == null) {
            preferenceManager = new PreferenceManager();
        }
        return preferenceManager;
    }
}
