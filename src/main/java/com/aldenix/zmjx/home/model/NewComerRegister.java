package com.aldenix.zmjx.home.model;

/**
 * Payload of finishNewComerReigster. No field of it is read by the app yet.
 */
public class NewComerRegister {
}
