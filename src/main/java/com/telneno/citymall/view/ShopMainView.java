/*
 * Adds nothing to EntityView and only names a view with a single model callback.
 */
package com.telneno.citymall.view;

import com.telneno.citymall.view.base.EntityView;

public interface ShopMainView<T> extends EntityView<T> {
}
