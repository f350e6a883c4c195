/*
 * Request data holding an inviter code and its token, both plain strings with getters and setters
 * and no checks.
 */
package com.aldenix.zmjx.home.model;

public class InviterRequest {

    private String inviterCodeToken;
    private String inviterCode;

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public String getInviterCodeToken() {
        return inviterCodeToken;
    }

    public void setInviterCodeToken(String inviterCodeToken) {
        this.inviterCodeToken = inviterCodeToken;
    }
}
