/*
 * A small stand-in written for this project, replacing the SinaWeiboMessage platform class of the JShare SDK.
 * Only its name is used.
 */
package cn.jiguang.share.weibo;

public class SinaWeiboMessage {
    public static final String Name = "SinaWeiboMessage";

    private SinaWeiboMessage() {
    }
}
