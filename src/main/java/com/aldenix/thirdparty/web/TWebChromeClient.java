/*
 * Adds nothing to WebChromeClient, so every callback keeps the platform default.
 */
package com.aldenix.thirdparty.web;

import android.webkit.WebChromeClient;

public class TWebChromeClient extends WebChromeClient{
}
