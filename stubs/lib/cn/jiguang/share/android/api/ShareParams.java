/*
 * A small stand-in written for this project, replacing ShareParams of the JShare SDK.
 * Only the members the app calls are here.
 */
package cn.jiguang.share.android.api;

/** What to share: type, title, text, image file and link. */
public class ShareParams {

    public void setShareType(int shareType) {
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }
}
