/*
 * Builds the city picker's flat list from a fixed table. Each row holds a province's initials and
 * "#" name, followed by pairs of city initials and name. getSampleContactList walks each row two
 * strings at a time, so each province head lands directly before its cities.
 */
package com.sollevik.dxgooddoctor.constans;

import com.sollevik.dxgooddoctor.bean.CityItem;
import com.sollevik.dxgooddoctor.ui.widget.ContactItemInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The province/city list of the city picker. A province is a section head written "#name",
 * followed by some of its cities. Nick names are the upper-case pinyin initials.
 */
public class CityData {
    /**
     * Each row must hold an even number of strings. Nick names may repeat across rows, as SZ, WZ
     * and HB do.
     */
    private static final String[][] DATA = {
            {"BJ", "#北京", "CY", "朝阳", "HD", "海淀", "FT", "丰台"},
            {"SH", "#上海", "PD", "浦东", "XH", "徐汇", "MH", "闵行"},
            {"TJ", "#天津", "HP", "和平", "NK", "南开"},
            {"CQ", "#重庆", "YZ", "渝中", "WZ", "万州"},
            {"HB", "#河北", "SJZ", "石家庄", "TS", "唐山", "BD", "保定"},
            {"SD", "#山东", "JN", "济南", "QD", "青岛", "YT", "烟台"},
            {"JS", "#江苏", "NJ", "南京", "SZ", "苏州", "WX", "无锡"},
            {"ZJ", "#浙江", "HZ", "杭州", "NB", "宁波", "WZ", "温州"},
            {"GD", "#广东", "GZ", "广州", "SZ", "深圳", "ZH", "珠海"},
            {"SC", "#四川", "CD", "成都", "MY", "绵阳"},
            {"HB", "#湖北", "WH", "武汉", "YC", "宜昌"},
            {"HN", "#河南", "ZZ", "郑州", "LY", "洛阳"},
            {"LN", "#辽宁", "SY", "沈阳", "DL", "大连"},
    };

    public static List<ContactItemInterface> getSampleContactList() {
        List<ContactItemInterface> list = new ArrayList<>();
        for (String[] province : DATA) {
            // The i + 1 < length test drops a trailing unpaired string instead of reading past the
            // row. For example, the 6-string Tianjin row gives 3 items: #天津, 和平 and 南开.
            for (int i = 0; i + 1 < province.length; i += 2) {
                list.add(new CityItem(province[i], province[i + 1]));
            }
        }
        return list;
    }
}
