/*
 * Holds one admin playlist as MainActivity parses it from the adminPlaylists answer, with one
 * setter for each JSON key of the same name. Every field starts empty, and optString also yields
 * "" for an absent key.
 */
package com.home.apisdk.apiModel;

/**
 * One admin playlist: its id, name, poster address and type.
 */
public class PlaylistContentListOutput {

    private String list_id = "";
    private String list_name = "";
    /**
     * An image address; Util.is_contain_noimage tells the server's no-image placeholder apart from
     * a real poster.
     */
    private String poster_playlist = "";
    private String type = "";

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getList_name() {
        return list_name;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public String getPoster_playlist() {
        return poster_playlist;
    }

    public void setPoster_playlist(String poster_playlist) {
        this.poster_playlist = poster_playlist;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
