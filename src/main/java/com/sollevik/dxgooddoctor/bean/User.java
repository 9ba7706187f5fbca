/*
 * Serializable login record that MyApplication copies field by field into and out of
 * SharedPreferences.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;

/**
 * 登录用户；uid 为 "0" 表示未登录
 */
public class User implements Serializable {
    /**
     * uid is public and also reachable through its accessors. MyApplication stores a null uid as
     * "0", the logged-out value.
     */
    public String uid;
    private String utelphone, upwd, uface, uname;

    public String getUid() { return uid; }
    public String getUtelphone() { return utelphone; }
    public String getUpwd() { return upwd; }
    public String getUface() { return uface; }
    public String getUname() { return uname; }

    public void setUid(String uid) { this.uid = uid; }
    public void setUtelphone(String utelphone) { this.utelphone = utelphone; }
    public void setUpwd(String upwd) { this.upwd = upwd; }
    public void setUface(String uface) { this.uface = uface; }
    public void setUname(String uname) { this.uname = uname; }
}
