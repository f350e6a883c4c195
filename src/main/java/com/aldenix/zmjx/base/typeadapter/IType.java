/*
 * Items given to the type adapter report their view type through getViewType.
 */
package com.aldenix.zmjx.base.typeadapter;

public interface IType {

    int getViewType();
}
