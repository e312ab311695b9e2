package com.home.vod.util;

import com.home.vod.model.FilterListModel;

import java.util.HashMap;

public class Constant {
    /**
     * The filter screen's selection, keyed by row title; null until the screen first opens.
     */
    public static HashMap<String, FilterListModel> genereFilteredMap;
}
