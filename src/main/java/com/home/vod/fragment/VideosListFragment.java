package com.home.vod.fragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The videos list, which opens the filter screen; its list is not in this part of the app. The
 * filter screen sets these fields for it.
 */
public class VideosListFragment extends Fragment {
    public static boolean isBackClicked;
    /**
     * True until the first apply, and again after a reset.
     */
    public static boolean firstTimeSelected = true;
    public static ArrayList<String> genreArray;
    public static String filterOrderByStr = "";
}
