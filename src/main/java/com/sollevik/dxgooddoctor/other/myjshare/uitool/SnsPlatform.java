package com.sollevik.dxgooddoctor.other.myjshare.uitool;

/**
 * One share target on the share board. showWord is a string resource name (or the label itself),
 * icon and grayIcon are drawable resource names, platformName is the SDK's platform name.
 */
public class SnsPlatform {
    public final String showWord;
    public final String platformName;
    public final String icon;
    public final String grayIcon;
    public final int index;

    public SnsPlatform(String showWord, String platformName, String icon, String grayIcon, int index) {
        this.showWord = showWord;
        this.platformName = platformName;
        this.icon = icon;
        this.grayIcon = grayIcon;
        this.index = index;
    }
}
