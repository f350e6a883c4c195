package com.aldenix.zmjx.serviceimpl.model;

/**
 * Bridge args of /thirdparty/convertLink: the platform whose link is converted.
 */
public class LinkConvertArgs {
    private int platform;

    public int getPlatform() {
        return platform;
    }
}
