package com.lxj.xpopup.core;

/**
 * Stand-in for XPopup (not served by Maven Central): the options a Builder gives its popup.
 */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoFocusEditText = true;
    public boolean moveUpToKeyboard = true;
}
