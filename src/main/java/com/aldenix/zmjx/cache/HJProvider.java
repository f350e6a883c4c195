package com.aldenix.zmjx.cache;

import android.support.v4.content.FileProvider;

/**
 * FileProvider的子类别
 */

public class HJProvider extends FileProvider {
}
