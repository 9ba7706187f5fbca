/*
 * A small stand-in written for this project, replacing AdInfo of the android-adDialog library
 * (com.uuch.adlibrary). Only the members the app calls are here.
 */
package com.uuch.adlibrary.bean;

import java.io.Serializable;

/** One ad: its title and the page it links to; id and image address are not kept. */
public class AdInfo implements Serializable {

    private String title;
    private String url;

    public void setAdId(String adId) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActivityImg(String activityImg) {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
