package com.aldenix.zmjx.home.model;

/**
 * Payload of getNewComerRedPackets. No field of it is read by the app yet.
 */
public class NewComerRedPackets {
}
