/*
 * Looks up the app's translated texts by key in the "LanguagePreference" SharedPreferences file
 * and falls back to the caller's default. The constants pair a key with its default text, such as
 * DELETE_BTN with "Delete". getLanguagePreference caches one instance built on the application
 * context.
 */
package com.home.vod.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's texts in the chosen language, stored in SharedPreferences under their keys.
 */
public class LanguagePreference {
    public static final String SEASON = "SEASON";
    public static final String CONFIRM_DELETE_MESSAGE = "CONFIRM_DELETE_MESSAGE";
    public static final String DEFAULT_CONFIRM_DELETE_MESSAGE = "Are you sure you want to delete this content from the playlist?";
    public static final String DELETE_BTN = "DELETE_BTN";
    public static final String DEFAULT_DELETE_BTN = "Delete";

    private static LanguagePreference languagePreference;
    private final Context context;
    private final SharedPreferences preferences;

    private LanguagePreference(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("LanguagePreference", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application.
     */
    public static LanguagePreference getLanguagePreference(Context context) {
        // Holding the application context rather than the caller's keeps the static field from
        // holding on to a finished screen.
        Context application = context.getApplicationContext();
        // The cache is rebuilt when the application context differs from the cached one's, such as
        // after a new application instance is created; without this check, lookups would read
        // through the old context.
        if (languagePreference == null || languagePreference.context != application) {
            languagePreference = new LanguagePreference(application);
        }
        return languagePreference;
    }

    public String getTextofLanguage(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
