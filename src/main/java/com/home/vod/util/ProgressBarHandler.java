package com.home.vod.util;

/**
 * The progress indicator of the screens; this part of the app shows none.
 */
public class ProgressBarHandler {
}
