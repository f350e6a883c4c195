package com.aldenix.zmjx.home.model;

/**
 * 邀请
 */
public class VIPUpgradeInvite {
}
