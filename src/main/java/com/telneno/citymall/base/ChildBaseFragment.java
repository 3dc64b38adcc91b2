/*
 * Raw-typed BaseFragment subclass that adds nothing, so it keeps the lazy, once-per-instance
 * setup.
 */
package com.telneno.citymall.base;

public abstract class ChildBaseFragment extends BaseFragment {

}
