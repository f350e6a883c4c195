/*
 * Callback for a trade outcome: onSuccess with no data, or onError with a numeric code and a
 * message.
 */
package com.aldenix.thirdparty.web;

public interface TradeCallback {
	
	
	void onSuccess();
	
	void onError(int code, String msg);
}
