/*
 * Declares an empty class with no fields and no methods, so instances carry no data.
 */
package com.aldenix.zmjx.home.model;

public class VipRenewInfo {
}
