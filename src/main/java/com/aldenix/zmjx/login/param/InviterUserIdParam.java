/*
 * Carries one inviter user id string, which is set through its only setter.
 */
package com.aldenix.zmjx.login.param;

/**
 * @description 绑定邀请人用户id param
 */
public class InviterUserIdParam {
    private String inviteUserId;

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }
}
