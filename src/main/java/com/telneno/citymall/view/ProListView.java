/*
 * Adds to the paged list view a string-list callback with two ints, type and pos.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.view.base.ArrayView;

import java.util.List;

public interface ProListView<T> extends ArrayView<T> {

    void model(List<String> data, int type, int pos);
}
