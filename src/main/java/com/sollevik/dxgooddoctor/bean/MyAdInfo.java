/*
 * Serializable home-page ad with id, title, image and target url. All fields are read-only and
 * null until filled.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;

/**
 * 首页广告
 */
public class MyAdInfo implements Serializable {
    private String adid, title, activityimg, url;

    public String getAdid() { return adid; }
    public String getTitle() { return title; }
    public String getActivityimg() { return activityimg; }
    public String getUrl() { return url; }
}
