// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), not served by Maven Central: there is no MiPush service
// here, so nothing is registered and no message or command result is ever delivered.
package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * The result of a push command such as "register" or "set-account"; result code 0 is success.
 */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
