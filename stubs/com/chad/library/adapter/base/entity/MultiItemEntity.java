// Replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, with only the members the app calls.
package com.chad.library.adapter.base.entity;

/** A list item that picks its own row type for BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}
