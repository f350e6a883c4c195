// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), not served by Maven Central: there is no MiPush service
// here, so nothing is registered and no message or command result is ever delivered.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * A pushed notification or pass-through message.
 */
public class MiPushMessage {
    private String title;
    private String content;
    private final Map<String, String> extra = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    // The MiPush service fills a message before it calls the receiver (here only a test that plays it).
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra.clear();
        if (extra != null) {
            this.extra.putAll(extra);
        }
    }
}
