/*
 * Picker entry that shows only its title and keeps its id apart, so two entries with the same
 * title look alike in the picker.
 */
package com.telneno.citymall.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CitySelectBean implements IPickerViewData {

    private String id;
    private String title;

    public CitySelectBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
