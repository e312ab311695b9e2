package com.home.vod.util;

public class Util {
    /**
     * True when the address names the server's no-image placeholder.
     */
    public static boolean is_contain_noimage(String url) {
        return url.toLowerCase().contains("no-image");
    }
}
