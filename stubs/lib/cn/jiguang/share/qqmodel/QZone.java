/*
 * A small stand-in written for this project, replacing the QZone platform class of the JShare SDK.
 * Only its name is used.
 */
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";

    private QZone() {
    }
}
