package com.home.vod.model;

/**
 * A category of the filter screen; the screen keeps a list of them.
 */
public class CategoryListModel {
}
