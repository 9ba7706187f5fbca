/*
 * A small stand-in written for this project, replacing JCVideoPlayer of the JieCao video
 * player library. It is a plain stand-in: it keeps the extra objects it was given and plays nothing.
 * Only the members the app calls are here.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    protected Object[] objects = new Object[0];

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setJcUserAction(JCUserAction userAction) {
    }

    /**
     * Leaves full screen when a player is in it. Nothing ever goes full screen here, so the
     * back press is never used up: false.
     */
    public static boolean backPress() {
        return false;
    }

    /** Stops every player; nothing plays here, so there is nothing to stop. */
    public static void releaseAllVideos() {
    }

    /** Keeps the extra objects (e.g. the title). */
    public boolean setUp(String url, int screen, Object... objects) {
        this.objects = objects == null ? new Object[0] : objects;
        return true;
    }
}
