/*
 * Holds one sort order of the genre list as three strings that start empty. isDefault is a text
 * flag rather than a boolean, so callers compare it with "1".
 */
package com.home.apisdk.apiModel;

/**
 * One sort order of the genre list; isDefault is "1" for the server's default.
 */
public class SortByModel {

    private String sortByName = "";
    private String permalink = "";
    /**
     * FilterListModel carries the same permalink and isDefault strings for a sort_by row.
     */
    private String isDefault = "";

    public String getSortByName() {
        return sortByName;
    }

    public void setSortByName(String sortByName) {
        this.sortByName = sortByName;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
