// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), not served by Maven Central: the Weibo app is never
// installed here, so nothing is shared and no share ever reports success.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
