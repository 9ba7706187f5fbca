/*
 * Mutable favourite entry, built through its setters and kept in a MycollectList that is saved as
 * one whole object.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;

/**
 * 我的收藏条目
 */
public class MyCollect implements Serializable {
    private String id, img, title, content, type, link;

    public String getId() { return id; }
    public String getImg() { return img; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getType() { return type; }
    public String getLink() { return link; }

    /**
     * The setters do no checks, so null or empty values are kept exactly as given.
     */
    public void setId(String id) { this.id = id; }
    public void setImg(String img) { this.img = img; }
    public void setTitle(String title) { this.title = title; }
    public void setContent(String content) { this.content = content; }
    public void setType(String type) { this.type = type; }
    public void setLink(String link) { this.link = link; }
}
