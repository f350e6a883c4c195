package com.aldenix.zmjx.widget;

/**
 * One tile of AddMediaRecyclerView. type 0 is the add tile, 1 a video, 2 an image. url is the
 * picture shown (the cover for a video), videoUrl the video itself. An item made from media that
 * is already on the server (uploaded true) carries its addresses as network URLs from the start;
 * a freshly picked file gets them from the upload through the setters.
 */
public class MediaData {
    private int type;
    private String url;
    private String videoUrl;
    private boolean uploaded;
    private String networkUrl;
    private String networkVideoUrl;

    public MediaData(int type, String url) {
        this(type, url, null, false);
    }

    public MediaData(int type, String url, boolean uploaded) {
        this(type, url, null, uploaded);
    }

    public MediaData(int type, String url, String videoUrl, boolean uploaded) {
        this.type = type;
        this.url = url;
        this.videoUrl = videoUrl;
        this.uploaded = uploaded;
        if (uploaded) {
            this.networkUrl = url;
            this.networkVideoUrl = videoUrl;
        }
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public String getNetworkUrl() {
        return networkUrl;
    }

    public void setNetworkUrl(String networkUrl) {
        this.networkUrl = networkUrl;
    }

    public String getNetworkVideoUrl() {
        return networkVideoUrl;
    }

    public void setNetworkVideoUrl(String networkVideoUrl) {
        this.networkVideoUrl = networkVideoUrl;
    }
}
