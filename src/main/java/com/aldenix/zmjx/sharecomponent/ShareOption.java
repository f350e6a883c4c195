/*
 * Plain holder of the values a ShareService reads for a share. ShareComponent.shareVideo fills in
 * activity before passing the option on.
 */
package com.aldenix.zmjx.sharecomponent;

import android.app.Activity;

import com.aldenix.thirdparty.weibo.WeiboShare;

import java.util.List;

public class ShareOption {
    public Activity activity;
    public String forwords;
    public int platform;
    public List<String> imageList;
    public WeiboShare weiboShare;
    public String videoUrl;
}
