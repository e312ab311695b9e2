package com.home.vod.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtls {
    /**
     * Sets on the view the typeface of the app's asset named fontName.
     */
    public static void loadFont(Context context, String fontName, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
    }
}
