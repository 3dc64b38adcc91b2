package com.zhy.adapter.recyclerview.base;

import java.util.ArrayList;
import java.util.List;

// Stand-in for zhy base-adapter (not served by Maven Central): keeps the row types in the order added; the view type is the index.
public class ItemViewDelegateManager<T> {
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public void addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    public int getItemViewType(T item, int position) {
        // This stub takes the first match in the order added, while the library searches from the
        // last added, so two matching delegates may get different view types.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void convert(ViewHolder holder, T item, int position) {
        for (ItemViewDelegate<T> delegate : delegates) {
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }
}
