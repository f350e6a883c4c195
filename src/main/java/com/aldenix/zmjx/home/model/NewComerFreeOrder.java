package com.aldenix.zmjx.home.model;

/**
 * Payload of getNewComerRegisterJingBeanPopupVO (the newcomer popup). No field of it is read by the app yet.
 */
public class NewComerFreeOrder {
}
