package com.home.apisdk;

/**
 * API addresses. Each one is a path on BASE_URL, the API server's address.
 */
public class APIUrlConstant {
    /**
     * The API server; by default the stand-in of stubs/ on this machine.
     */
    public static String BASE_URL = "http://localhost:8089/";

    public static final String GENRE_LIST_URL = "genreList";
    public static final String ADMIN_PLAYLIST_URL = "adminPlaylists";
    public static final String PLAYLIST_VIDEOS_URL = "playlistVideos";
    public static final String DELETE_PLAYLIST_CONTENT_URL = "deleteContent";
    public static final String CAST_CREW_URL = "castCrew";
    public static final String LICENSE_TOKEN_URL = "getOfflineLicenseToken";

    public static String getLicenseTokenUrl() {
        return BASE_URL + LICENSE_TOKEN_URL;
    }
}
