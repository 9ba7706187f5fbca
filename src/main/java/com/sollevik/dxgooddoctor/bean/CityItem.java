/*
 * Immutable city-picker entry pairing a nick name with a full name. getDisplayInfo shows the full
 * name, so a province head keeps its leading "#".
 */
package com.sollevik.dxgooddoctor.bean;

import com.sollevik.dxgooddoctor.ui.widget.ContactItemInterface;

/**
 * 城市列表条目；nickName 为大写拼音首字母，便于搜索
 */
public class CityItem implements ContactItemInterface {
    private String nickName;
    private String fullName;

    public CityItem(String nickName, String fullName) {
        this.nickName = nickName;
        this.fullName = fullName;
    }

    public String getNickName() { return nickName; }
    public String getFullName() { return fullName; }

    @Override
    public String getDisplayInfo() { return fullName; }
}
