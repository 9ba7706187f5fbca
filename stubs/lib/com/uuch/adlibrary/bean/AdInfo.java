/*
 * A small stand-in written for this project, replacing AdInfo of the android-adDialog library
 * (com.uuch.adlibrary). Only the members the app calls are here.
 */
package com.uuch.adlibrary.bean;

import java.io.Serializable;

/** One ad: id, title, image address and the page it links to. */
public class AdInfo implements Serializable {

    private String adId;
    private String title;
    private String activityImg;
    private String url;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
