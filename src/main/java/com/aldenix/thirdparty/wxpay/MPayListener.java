/*
 * Receives the end state of a WeChat payment: an error with a code and text, a cancel, or a
 * success.
 */
package com.aldenix.thirdparty.wxpay;

public interface MPayListener {
	void onPayError(int errCode, String errInfo);
	void onPayCancel();
	void onPaySuccess();
}
