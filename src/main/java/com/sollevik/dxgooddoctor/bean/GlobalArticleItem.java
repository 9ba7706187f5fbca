/*
 * Serializable category holding its id, title, image and style, plus three entry lists.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 栏目/分类，带其文章、医生或医院列表
 */
public class GlobalArticleItem implements Serializable {
    private String gid, gtitle, gimgurl, gstyle;
    /**
     * All three lists use the ArticleItem type and are returned as stored, so a list absent from
     * the reply comes back null.
     */
    private ArrayList<ArticleItem> articleItem, doctorlist, hospitallist;

    public String getGid() { return gid; }
    public String getGtitle() { return gtitle; }
    public String getGimgurl() { return gimgurl; }
    public String getGstyle() { return gstyle; }
    public ArrayList<ArticleItem> getArticleItem() { return articleItem; }
    public ArrayList<ArticleItem> getDoctorlist() { return doctorlist; }
    public ArrayList<ArticleItem> getHospitallist() { return hospitallist; }
}
