package com.home.vod;

import android.app.Activity;

/**
 * Styles a screen's toolbar title; this part of the app calls only its constructor.
 */
public class ToolbarTitleHandler {
    public ToolbarTitleHandler(Activity activity) {
    }
}
