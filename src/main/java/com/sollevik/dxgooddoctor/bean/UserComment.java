/*
 * Serializable, read-only user comment with title, content, author name and date, all kept as text
 * and null until filled.
 */
package com.sollevik.dxgooddoctor.bean;

import java.io.Serializable;

/**
 * 用户评论
 */
public class UserComment implements Serializable {
    private String uctitle, uccontent, ucname, ucdate;

    public String getUctitle() { return uctitle; }
    public String getUccontent() { return uccontent; }
    public String getUcname() { return ucname; }
    public String getUcdate() { return ucdate; }
}
