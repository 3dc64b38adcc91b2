package com.zhy.adapter.recyclerview.base;

// Stand-in for zhy base-adapter (not served by Maven Central): one row type of a MultiItemTypeAdapter, its layout and how it binds.
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
