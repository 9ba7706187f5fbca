/*
 * A small stand-in written for this project, replacing ShareParams of the JShare SDK.
 * Only the members the app calls are here.
 */
package cn.jiguang.share.android.api;

/** What to share: type, title, text, image file and link. */
public class ShareParams {

    private int shareType;
    private String title;
    private String text;
    private String imagePath;
    private String url;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
