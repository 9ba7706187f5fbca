/*
 * Serializable data holder for one list entry of any kind. Every field is private, has no setter
 * and is read only through its getter. Values can therefore be filled only reflectively, for
 * example by a JSON library or Java deserialization. Different entry kinds fill different subsets
 * of the fields and leave the rest null.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表条目（文章、视频、医生、医院、药品、标签）；astyle 决定首页条目样式
 */
public class ArticleItem implements Serializable {
    /**
     * astyle is the only int field; an entry whose reply carries no astyle keeps the default 0.
     */
    private int astyle;
    /**
     * All text fields stay null until filled. Sizes, prices and counts such as aheight, awidth,
     * aprice and alikenumber are kept as strings. A reader must therefore parse them and cope with
     * null or non-numeric text.
     */
    private String gid, gtitle, gstyle, gisfree, gfree, aid, atitle, adescribe, asource, adate, aimgurl,
            alink, aheight, awidth, aprice, aglancenumber, alessonnumber, apubheadpicurl, apublishername,
            avideotag, arunningtime, avideolimittag, aactivitytime, acurrentnet, alikenumber, acommentnumber,
            atranspondnumber, aintroduction, sid, did, dname, ddesc, dimgurl, dlink, dbusinesslink,
            dposition, dpeoplehot, dasknumber, dhospital, dsection, hid, hname, hdesc, himgurl, hlink,
            hgrade, hnature, mimgurl, mprice, mcompanyname, mdrugname, mdrugsnumber, mdesc, mbuylink,
            asklink, tagname, taglink;
    /**
     * This is the only list field. Unlike Doctor's list getters, getAmultiimgurl returns null when
     * the list was never filled, so callers need their own null check.
     */
    private ArrayList<String> amultiimgurl;

    /**
     * Returns 0 rather than null when unset, so style 0 and a missing style look the same.
     */
    public int getAstyle() { return astyle; }
    public String getGid() { return gid; }
    public String getGtitle() { return gtitle; }
    public String getGstyle() { return gstyle; }
    public String getGisfree() { return gisfree; }
    public String getGfree() { return gfree; }
    public String getAid() { return aid; }
    public String getAtitle() { return atitle; }
    public String getAdescribe() { return adescribe; }
    public String getAsource() { return asource; }
    public String getAdate() { return adate; }
    public String getAimgurl() { return aimgurl; }
    public String getAlink() { return alink; }
    /**
     * Returns the height as raw text, next to the width; both are null when the reply has no image
     * size.
     */
    public String getAheight() { return aheight; }
    public String getAwidth() { return awidth; }
    public ArrayList<String> getAmultiimgurl() { return amultiimgurl; }
    public String getAprice() { return aprice; }
    public String getAglancenumber() { return aglancenumber; }
    public String getAlessonnumber() { return alessonnumber; }
    public String getApubheadpicurl() { return apubheadpicurl; }
    public String getApublishername() { return apublishername; }
    public String getAvideotag() { return avideotag; }
    public String getArunningtime() { return arunningtime; }
    public String getAvideolimittag() { return avideolimittag; }
    public String getAactivitytime() { return aactivitytime; }
    public String getAcurrentnet() { return acurrentnet; }
    public String getAlikenumber() { return alikenumber; }
    public String getAcommentnumber() { return acommentnumber; }
    public String getAtranspondnumber() { return atranspondnumber; }
    public String getAintroduction() { return aintroduction; }
    public String getSid() { return sid; }
    public String getDid() { return did; }
    public String getDname() { return dname; }
    public String getDdesc() { return ddesc; }
    public String getDimgurl() { return dimgurl; }
    public String getDlink() { return dlink; }
    public String getDbusinesslink() { return dbusinesslink; }
    public String getDposition() { return dposition; }
    public String getDpeoplehot() { return dpeoplehot; }
    public String getDasknumber() { return dasknumber; }
    public String getDhospital() { return dhospital; }
    public String getDsection() { return dsection; }
    public String getHid() { return hid; }
    public String getHname() { return hname; }
    public String getHdesc() { return hdesc; }
    public String getHimgurl() { return himgurl; }
    public String getHlink() { return hlink; }
    public String getHgrade() { return hgrade; }
    public String getHnature() { return hnature; }
    public String getMimgurl() { return mimgurl; }
    public String getMprice() { return mprice; }
    public String getMcompanyname() { return mcompanyname; }
    public String getMdrugname() { return mdrugname; }
    public String getMdrugsnumber() { return mdrugsnumber; }
    public String getMdesc() { return mdesc; }
    public String getMbuylink() { return mbuylink; }
    public String getAsklink() { return asklink; }
    public String getTagname() { return tagname; }
    /**
     * Like every getter here, it returns the field exactly as stored, with no default for a
     * missing value.
     */
    public String getTaglink() { return taglink; }
}
