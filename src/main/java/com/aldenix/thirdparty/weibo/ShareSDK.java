/*
 * Sets up the Weibo SDK for the app. initWeibo builds an AuthInfo from the app key, redirect URL
 * and permission scope, then passes it to WbSdk.install. The class keeps no state of its own.
 */
package com.aldenix.thirdparty.weibo;

import android.content.Context;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

public class ShareSDK {
	private static String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
	private final static String REDIRECT_URL = "http://www.sina.com";
	/**
	 * Comma-separated permission names requested at authorization.
	 */
	private final static String SCOPE ="email,direct_messages_read,direct_messages_write,"
			+"friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+"follow_app_official_microblog,invitation_write";
	
	public static void initWeibo(Context ctx) {
        AuthInfo mAuthInfo = new AuthInfo(ctx, WEIBO_APP_KEY, REDIRECT_URL, SCOPE);
        WbSdk.install(ctx, mAuthInfo);
	}
}
