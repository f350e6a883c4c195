/*
 * Carries a message's type; MsgHelper reads it to choose the full parse.
 */
package com.aldenix.zmjx.msg.entry;

public class BaseMsgEntry {
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
