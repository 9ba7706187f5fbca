/*
 * A small stand-in written for this project, replacing JCUserAction of the JieCao video player
 * library. Only the members the app uses are here.
 */
package fm.jiecao.jcvideoplayer_lib;

/** Receives the player's events. */
public interface JCUserAction {

    void onEvent(int type, String url, int screen, Object... objects);
}
