/*
 * Serializable holder pairing a frame image path with a time value; toString prints both, quoting
 * the time too.
 */
package com.aldenix.zmjx.videoclip;

import java.io.Serializable;

public class VideoEditInfo implements Serializable{

    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
