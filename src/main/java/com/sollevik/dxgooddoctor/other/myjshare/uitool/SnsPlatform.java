package com.sollevik.dxgooddoctor.other.myjshare.uitool;

/**
 * One share target on the share board. showWord is a string resource name (or the label itself),
 * icon is a drawable resource name, platformName is the SDK's platform name.
 */
public class SnsPlatform {
    public final String showWord;
    public final String platformName;
    public final String icon;

    public SnsPlatform(String showWord, String platformName, String icon) {
        this.showWord = showWord;
        this.platformName = platformName;
        this.icon = icon;
    }
}
