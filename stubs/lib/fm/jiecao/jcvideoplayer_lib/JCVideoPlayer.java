/*
 * A small stand-in written for this project, replacing JCVideoPlayer of the JieCao video
 * player library. It is a plain stand-in: it keeps what it was given and plays nothing.
 * Only the members the app calls are here.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    /** The one listener of all players' events. */
    protected static JCUserAction jcUserAction;

    protected String url = "";
    protected int currentScreen;
    protected Object[] objects = new Object[0];

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setJcUserAction(JCUserAction userAction) {
        jcUserAction = userAction;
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

    /** Keeps the video's address, the screen mode and the extra objects (e.g. the title). */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url == null ? "" : url;
        this.currentScreen = screen;
        this.objects = objects == null ? new Object[0] : objects;
        return true;
    }
}
