/*
 * Holds one decoded server reply: a result code, a message, and a Resultvalue whose many fields
 * together cover every screen's payload, so one reply fills only a few of them and each screen
 * reads only the getters it expects. MainPresenter's Gson converter fills the private fields by
 * matching their names to the JSON keys, so a field name must equal its key exactly or the field
 * silently stays null. Nothing here validates, converts or sets values after decoding. Down and
 * Aboutme are nested payload objects reached only through Resultvalue.
 */
package com.sollevik.dxgooddoctor.mvp.main;

import com.sollevik.dxgooddoctor.bean.ArticleItem;
import com.sollevik.dxgooddoctor.bean.Doctor;
import com.sollevik.dxgooddoctor.bean.GlobalArticleItem;
import com.sollevik.dxgooddoctor.bean.MyAdInfo;
import com.sollevik.dxgooddoctor.bean.UheadImgList;
import com.sollevik.dxgooddoctor.bean.User;
import com.sollevik.dxgooddoctor.bean.UserComment;

import java.util.ArrayList;

/**
 * 接口返回数据：{"resultcode":..., "resultmsg":..., "resultvalue":{...}}
 * A field the reply does not carry stays null.
 */
public class MainModel {
    /**
     * Kept as a String; the screens test it with "200".equals(...), which also treats a missing
     * code as failure instead of throwing.
     */
    private String resultcode;
    /**
     * The screens show this text to the user as a toast on both success and failure replies.
     */
    private String resultmsg;
    /**
     * Null when the reply has no "resultvalue" key, so callers check it before reading any payload
     * field, as HeadPicGvActivity does.
     */
    private Resultvalue resultvalue;

    public String getResultcode() { return resultcode; }
    public String getResultmsg() { return resultmsg; }
    public Resultvalue getResultvalue() { return resultvalue; }

    /**
     * A union of all payload shapes; which fields are filled depends only on which request
     * produced the reply.
     */
    public static class Resultvalue {
        /**
         * Each name in a shared declaration still maps to its own JSON key, so renaming any one of
         * them stops that key from being decoded.
         */
        private ArrayList<ArticleItem> articleItem, shuffling, everydaynewslist, likevideo;
        private ArrayList<GlobalArticleItem> category;
        /**
         * Counts and the rate stay as the server's Strings; no number parsing happens here.
         */
        private String appointmentnumber, consultnumber, phonenumber, curerate;
        private String adisshow, appiconisshow, welcomepageisshow;
        private ArrayList<MyAdInfo> advList;
        /**
         * reface comes back from an avatar change; HeadPicGvActivity uses its presence to tell
         * that reply from the avatar-list reply.
         */
        private String askcontent, businesslink, username, userpwd, recomment, reface;
        private Doctor doctord;
        private GlobalArticleItem todaytopic, healthvideo;
        private GlobalArticleItem recommendarticle, recommendvideo, recommenddoctor, recommendhospital;
        private Down down;
        /**
         * A plain list of keyword strings, decoded straight from a JSON string array.
         */
        private ArrayList<String> selkeyword;
        private Aboutme aboutme;
        private ArrayList<UserComment> usercommentlist;
        private User user;
        /**
         * The avatar choices read by HeadPicGvActivity when reface is absent.
         */
        private ArrayList<UheadImgList> uheadimglist;

        public ArrayList<ArticleItem> getArticleItem() { return articleItem; }
        public ArrayList<ArticleItem> getShuffling() { return shuffling; }
        public ArrayList<ArticleItem> getEverydaynewslist() { return everydaynewslist; }
        public ArrayList<ArticleItem> getLikevideo() { return likevideo; }
        public ArrayList<GlobalArticleItem> getCategory() { return category; }
        public String getAppointmentnumber() { return appointmentnumber; }
        public String getConsultnumber() { return consultnumber; }
        public String getPhonenumber() { return phonenumber; }
        public String getCurerate() { return curerate; }
        public String getAdisshow() { return adisshow; }
        public String getAppiconisshow() { return appiconisshow; }
        public String getWelcomepageisshow() { return welcomepageisshow; }
        public ArrayList<MyAdInfo> getAdvList() { return advList; }
        public String getAskcontent() { return askcontent; }
        public String getBusinesslink() { return businesslink; }
        public String getUsername() { return username; }
        public String getUserpwd() { return userpwd; }
        public String getRecomment() { return recomment; }
        public String getReface() { return reface; }
        public Doctor getDoctord() { return doctord; }
        public GlobalArticleItem getTodaytopic() { return todaytopic; }
        public GlobalArticleItem getHealthvideo() { return healthvideo; }
        public GlobalArticleItem getRecommendarticle() { return recommendarticle; }
        public GlobalArticleItem getRecommendvideo() { return recommendvideo; }
        public GlobalArticleItem getRecommenddoctor() { return recommenddoctor; }
        public GlobalArticleItem getRecommendhospital() { return recommendhospital; }
        public Down getDown() { return down; }
        public ArrayList<String> getSelkeyword() { return selkeyword; }
        public Aboutme getAboutme() { return aboutme; }
        public ArrayList<UserComment> getUsercommentlist() { return usercommentlist; }
        public User getUser() { return user; }
        public ArrayList<UheadImgList> getUheadimglist() { return uheadimglist; }
    }

    /** 版本信息 */
    public static class Down {
        /**
         * versioncode is a String, so comparing it as a number needs parsing first; string order
         * would put "10" before "9".
         */
        private String versioncode, versionname, downloadurl, updatelog;

        public String getVersioncode() { return versioncode; }
        public String getVersionname() { return versionname; }
        public String getDownloadurl() { return downloadurl; }
        public String getUpdatelog() { return updatelog; }
    }

    /** 关于我们 */
    public static class Aboutme {
        /**
         * Every about-us value is a raw String exactly as the server sends it, with no parsing or
         * checking here.
         */
        private String phone, web, companyaddress, agreement, policy, treatypolicy, download;

        public String getPhone() { return phone; }
        public String getWeb() { return web; }
        public String getCompanyaddress() { return companyaddress; }
        public String getAgreement() { return agreement; }
        public String getPolicy() { return policy; }
        public String getTreatypolicy() { return treatypolicy; }
        public String getDownload() { return download; }
    }
}
