package com.aldenix.zmjx.login.model;

/**
 * Payload of getToken (Taobao authorisation). Callers only look at the envelope's success, no
 * field of it is read yet.
 */
public class TokenModel {
}
