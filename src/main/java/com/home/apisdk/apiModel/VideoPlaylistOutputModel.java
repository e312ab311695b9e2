/*
 * Holds one video of a playlist as AdminVideoPlaylistActivity fills it, with one setter for each
 * key of the same name in the playlistVideos answer. All eight fields are strings that start
 * empty, and optString gives "" for an absent key, so a missing key leaves the field empty.
 */
package com.home.apisdk.apiModel;

/**
 * One video of a playlist.
 */
public class VideoPlaylistOutputModel {

    private String title = "";
    private String content_types_id = "";
    private String parent_name = "";
    private String series_number = "";
    /**
     * Kept as text, as the API sends it; AdminVideoPlaylistActivityTest expects a play button only
     * on a row whose video is both published and converted.
     */
    private String is_media_published = "";
    private String is_converted = "";
    private String poster_url = "";
    /**
     * Has the same key name as the movie_stream_id parameter of the deleteContent request that
     * removes this video from its playlist.
     */
    private String movie_stream_id = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_types_id() {
        return content_types_id;
    }

    public void setContent_types_id(String content_types_id) {
        this.content_types_id = content_types_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getSeries_number() {
        return series_number;
    }

    public void setSeries_number(String series_number) {
        this.series_number = series_number;
    }

    public String getIs_media_published() {
        return is_media_published;
    }

    public void setIs_media_published(String is_media_published) {
        this.is_media_published = is_media_published;
    }

    public String getIs_converted() {
        return is_converted;
    }

    public void setIs_converted(String is_converted) {
        this.is_converted = is_converted;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getMovie_stream_id() {
        return movie_stream_id;
    }

    public void setMovie_stream_id(String movie_stream_id) {
        this.movie_stream_id = movie_stream_id;
    }
}
