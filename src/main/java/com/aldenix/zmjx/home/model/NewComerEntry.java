/*
 * Holds two sections, a NewComerFreeOrder and a RedPackets object. Either one is null until set,
 * and the class adds no logic of its own.
 */
package com.aldenix.zmjx.home.model;

public class NewComerEntry {

    private NewComerFreeOrder newComerFreeOrder;
    private RedPackets redPackets;

    public NewComerFreeOrder getNewComerFreeOrder() {
        return newComerFreeOrder;
    }

    public void setNewComerFreeOrder(NewComerFreeOrder newComerFreeOrder) {
        this.newComerFreeOrder = newComerFreeOrder;
    }

    public RedPackets getRedPackets() {
        return redPackets;
    }

    public void setRedPackets(RedPackets redPackets) {
        this.redPackets = redPackets;
    }


}
