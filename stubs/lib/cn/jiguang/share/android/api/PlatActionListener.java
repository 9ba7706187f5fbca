/*
 * A small stand-in written for this project, replacing PlatActionListener of the JShare SDK.
 */
package cn.jiguang.share.android.api;

import java.util.HashMap;

/** The outcome of a share. */
public interface PlatActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
