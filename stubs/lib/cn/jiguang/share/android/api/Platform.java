/*
 * A small stand-in written for this project, replacing Platform of the JShare SDK.
 * Only the members the app calls are here.
 */
package cn.jiguang.share.android.api;

/** A share platform. */
public class Platform {
}
