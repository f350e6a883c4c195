/*
 * Shares text, or text with several images, to the installed Weibo client through a single
 * WbShareHandler that is created and registered on first use and then reused. checkShareEnable
 * lets callers check beforehand that the client is installed and, for more than one image, that it
 * supports multiple images; a failed check shows a toast. doResultIntent passes the Intent with
 * the client's reply to the handler together with the caller's WbShareCallback.
 */
package com.aldenix.thirdparty.weibo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.ArrayList;

public class WeiboShare {

	/**
	 * Bound to the first Activity it is built with; later calls that pass another Activity reuse
	 * it.
	 */
	private WbShareHandler wbShareHandler;

	public WeiboShare(Activity act) {
		registerHandler(act);
	}
	
	/**
	 * The null check makes the repeated calls from the constructor and each send method harmless,
	 * so registerApp runs once per instance.
	 */
	private void registerHandler(Activity act) {
		if (wbShareHandler == null) {
			wbShareHandler = new WbShareHandler(act);
			wbShareHandler.registerApp();
		}
	}

	public boolean checkShareEnable(Activity act) {
		if (!WbSdk.isWbInstall(act)) {
            Toast.makeText(act, "请您安装微博客服端", Toast.LENGTH_SHORT).show();
            return false;
        }
		return true;
	}
	
	public boolean checkShareEnable(Activity act, int imageNum) {
        if (!WbSdk.isWbInstall(act)) {
            Toast.makeText(act, "请您安装微博客服端", Toast.LENGTH_SHORT).show();
            return false;
        }
        // No image or a single image skips the version check; imageNum 3 fails only when the
        // client lacks multi-image support.
        if (imageNum > 1 && !WbSdk.supportMultiImage(act)) {
            Toast.makeText(act, "您的微博版本不支持多图转发，请先升级！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
	}

	private TextObject getTextObj(String content) {
		TextObject textObject = new TextObject();
		textObject.text=content;
		return textObject;
	}
	
	public void sendText(Activity act, String text) {
		registerHandler(act);
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
		weiboMessage.textObject = getTextObj(text);
		wbShareHandler.shareMessage(weiboMessage, true);
	}
	
	public void sendMultiImages(Activity act, ArrayList<Uri> uris, String text) {
		registerHandler(act);
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
		weiboMessage.textObject = getTextObj(text);
		weiboMessage.multiImageObject = getMultiImageObject(uris);
		wbShareHandler.shareMessage(weiboMessage, true);
	}
	
	public void doResultIntent(Intent data, WbShareCallback callback) {
		// 接收微博客户端返回的数据
		if (wbShareHandler == null) return;
		wbShareHandler.doResultIntent(data, callback);
	}
	
	private MultiImageObject getMultiImageObject(ArrayList<Uri> uris) {
		MultiImageObject multiImageObject = new MultiImageObject();
		multiImageObject.setImageList(uris);
		return multiImageObject;
	}
}
