// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central: the Weibo app is never
// installed here, so nothing is shared and no share ever reports success.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject {
    private ArrayList<Uri> imageList;

    public void setImageList(ArrayList<Uri> imageList) {
        this.imageList = imageList;
    }
}
