/*
 * Declares no fields or methods; WhaleVipModel stores an instance as purchaseModel.
 */
package com.aldenix.zmjx.home.ui.whalevip.model;

public class WhalePurchaseModel {
}
