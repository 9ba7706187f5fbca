/*
 * A small stand-in written for this project, replacing the QQ platform class of the JShare SDK.
 * Only its name is used.
 */
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";

    private QQ() {
    }
}
