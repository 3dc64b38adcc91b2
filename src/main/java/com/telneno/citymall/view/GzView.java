/*
 * Adds three string-list callbacks to the paged list view; only focus also carries an int stype.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.view.base.ArrayView;

import java.util.List;

public interface GzView<M> extends ArrayView<M> {

    void focus(List<String> data,int stype);

    void cancel(List<String> data);

    void like(List<String> data);
}
