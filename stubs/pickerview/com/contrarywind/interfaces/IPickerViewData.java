package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView (not served by Maven Central): an option item that gives its own
 * text; other items show String.valueOf(item).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
