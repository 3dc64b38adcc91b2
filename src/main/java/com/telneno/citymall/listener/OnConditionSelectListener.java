/*
 * Callback that receives a position and the object of type T chosen at it.
 */
package com.telneno.citymall.listener;

public interface OnConditionSelectListener<T> {

    void onConditionSelect(int position, T obj);
}
