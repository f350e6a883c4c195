package com.aldenix.zmjx.serviceimpl.model;

/**
 * Bridge args of /app/shareMaterial. imgUrls is a comma separated list; tjRemark is the text
 * shared with the media.
 */
public class ShareArgs {
    private String videoUrl;
    private String videoCoverUrl;
    private String imgUrls;
    private String tjRemark;
    private int materialId;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getTjRemark() {
        return tjRemark;
    }

    public int getMaterialId() {
        return materialId;
    }
}
