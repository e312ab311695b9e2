/*
 * Plain mutable state of one filter row. FilterAdapterNike reads the title, isHeader and
 * categoryName, and flips selected on a tap. Constant.genereFilteredMap keeps these rows keyed by
 * title.
 */
package com.home.vod.model;

/**
 * One row of the filter list: a section header, or an item of the section named by categoryName
 * ("genre", "catagory", "sort_by" or a metadata key).
 */
public class FilterListModel {
    private String title;
    private boolean header;
    private String categoryName;
    private String permalink;
    /**
     * The same text flag as SortByModel.isDefault, so "1" marks the server's default sort order.
     */
    private String isDefault;
    /**
     * Flipped by a tap in FilterAdapterNike; once a tap turns a sort_by row on, that row is the
     * only selected sort_by row.
     */
    private boolean selected;
    private boolean applied;
    private boolean customFilter;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public void setCustomFilter(boolean customFilter) {
        this.customFilter = customFilter;
    }
}
