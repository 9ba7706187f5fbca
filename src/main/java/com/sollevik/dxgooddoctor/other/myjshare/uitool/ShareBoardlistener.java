package com.sollevik.dxgooddoctor.other.myjshare.uitool;

/**
 * Called when a platform on the share board is tapped.
 */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform);
}
