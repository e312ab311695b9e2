/*
 * Holds one playlist's name, id, poster, count and type as plain strings with getters and setters;
 * every field starts as an empty string, so a getter called before its setter returns "" rather
 * than null.
 */
package com.home.apisdk.apiModel;

public class PlayListModel
{

    private String PlayListName = "";
    private String PlayListId = "";
    private String playlist_poster = "";
    /**
     * The count is stored as text, so numeric use needs parsing first.
     */
    private String count="";
    private String type="";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlaylist_poster() {
        return playlist_poster;
    }

    public void setPlaylist_poster(String playlist_poster) {
        this.playlist_poster = playlist_poster;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPlayListName() {
        return PlayListName;
    }

    /**
     * The setters store whatever they are given, including null, which replaces the empty default.
     */
    public void setPlayListName(String PlayListName) {
        this.PlayListName = PlayListName;
    }

    public String getPlayListId() {
        return PlayListId;
    }

    public void setPlayListId(String PlayListId) {
        this.PlayListId = PlayListId;
    }
}
