/*
 * Holds a playlist's name and id as two mutable strings, read or replaced one at a time through
 * the accessors.
 */
package com.home.vod.model;

public class ListModel {
    private String PlayListName, PlayListId;

    /**
     * Takes the name first and the id second, so callers must keep that order.
     */
    public ListModel(String playListName, String playListId) {

        PlayListId = playListId;

        PlayListName = playListName;
    }

    public String getPlayListName() {
        return PlayListName;
    }

    public void setPlayListName(String playListName) {
        this.PlayListName = playListName;
    }

    public String getPlayListId() {
        return PlayListId;
    }

    public void setPlayListId(String playListId) {
        this.PlayListId = playListId;
    }
}
