package com.aldenix.zmjx.find.model;

/**
 * Answer of checkOnline: whether the AI assistant's WeChat is bound online, and the assistant's
 * switches. isOpen and autoCircle are int flags, 1 meaning on.
 */
public class CheckOnline {

    private boolean isOnLine;
    private RobotVOBean robotVO;

    public boolean isIsOnLine() {
        return isOnLine;
    }

    public RobotVOBean getRobotVO() {
        return robotVO;
    }

    public static class RobotVOBean {
        private int isOpen;
        private int autoCircle;

        public int getIsOpen() {
            return isOpen;
        }

        public int getAutoCircle() {
            return autoCircle;
        }
    }
}
