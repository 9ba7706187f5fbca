/*
 * A small stand-in written for this project, replacing the SinaWeibo platform class of the JShare SDK.
 * Only its name is used.
 */
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";

    private SinaWeibo() {
    }
}
