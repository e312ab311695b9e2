package com.home.vod.model;

/**
 * One person of a title's cast and crew: name, role and image address.
 */
public class GetCastCrewItem {
    private String title, desc, castImage;

    public GetCastCrewItem(String title, String desc, String castImage) {
        this.title = title;
        this.desc = desc;
        this.castImage = castImage;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCastImage() {
        return castImage;
    }
}
