/*
 * Serializable holder of one selectable avatar image url.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;

/**
 * 可选头像
 */
public class UheadImgList implements Serializable {
    private String imgurl;

    public String getImgurl() { return imgurl; }
}
