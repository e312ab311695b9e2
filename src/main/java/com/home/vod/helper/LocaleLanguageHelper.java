package com.home.vod.helper;

import android.content.Context;
import android.content.res.Configuration;

import com.home.vod.preferences.LanguagePreference;

import java.util.Locale;

public class LocaleLanguageHelper {
    /**
     * Returns a context whose configuration carries the locale of the language chosen in the app.
     */
    public static Context onAttach(Context context) {
        String language = LanguagePreference.getLanguagePreference(context).getTextofLanguage("SELECTED_LANGUAGE_CODE", "en");
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
