package com.aldenix.zmjx.msg.entry;

/**
 * Push payload of type "jingBeanTask": data is the number of beans received, as text. Parsed
 * with fastjson, which fills it through the setter.
 */
public class JBeanEntry extends BaseMsgEntry {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
