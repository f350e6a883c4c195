/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.aldenix.thirdparty.wxshare;

public interface MShareListener {
}
