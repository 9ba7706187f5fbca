package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表，整体保存在缓存文件 "collect" 中
 */
public class MycollectList implements Serializable {
    private List<MyCollect> myCollect = new ArrayList<MyCollect>();

    public List<MyCollect> getMyCollect() { return myCollect; }

    /** Appends one entry to the list. */
    public void setMyCollect(MyCollect collect) { myCollect.add(collect); }
}
