package com.lxj.xpopup.animator;

/**
 * Stand-in for XPopup (not served by Maven Central): the type of a popup's show/dismiss animator;
 * the stand-in's popups use none.
 */
public abstract class PopupAnimator {
}
