// Stand-in for the Alibaba auth SDK's Session (com.ali.auth.third), not served by Maven Central: no Taobao
// account is ever signed in, so a session carries no user and no auth code.
package com.ali.auth.third.core.model;

/**
 * The signed-in Taobao user's session.
 */
public class Session {
    /** The top-platform auth code of the signed-in user; null with no user. */
    public String topAuthCode;
}
