/*
 * Serializable doctor detail. Scalar getters return fields as stored and may give null, while the
 * two list getters create an empty list on first use.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 医生详情
 */
public class Doctor implements Serializable {
    private String dimgurl, dname, dposition, dhospital, dscore, dtitle, ddesc, dnotice, dbusinesslink;
    private ArrayList<UserComment> duserask;
    private ArrayList<String> ducomment;

    public String getDimgurl() { return dimgurl; }
    public String getDname() { return dname; }
    public String getDposition() { return dposition; }
    public String getDhospital() { return dhospital; }
    public String getDscore() { return dscore; }
    public String getDtitle() { return dtitle; }
    public String getDdesc() { return ddesc; }
    public String getDnotice() { return dnotice; }
    public String getDbusinesslink() { return dbusinesslink; }

    /** Never null: the detail page binds an empty Doctor before the reply arrives. */
    public ArrayList<UserComment> getDuserask() {
        // The lazily created list is stored in the field, so later calls return the same instance
        // and additions made through it persist.
        if (duserask == null) duserask = new ArrayList<UserComment>();
        return duserask;
    }

    /**
     * Same lazy default as getDuserask, applied to the plain string list.
     */
    public ArrayList<String> getDucomment() {
        if (ducomment == null) ducomment = new ArrayList<String>();
        return ducomment;
    }
}
