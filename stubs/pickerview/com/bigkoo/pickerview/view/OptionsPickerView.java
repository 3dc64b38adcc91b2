/*
 * Draws its one to three wheels with Android NumberPicker, where the library uses its own
 * WheelView; each change of the first or second wheel refills the second and third, and a missing
 * wheel reports position 0 on submit.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView (not served by Maven Central): one to three linked wheels, the
 * second and third listing the entries under the ones picked before; 确定 hands the positions to
 * the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel(null);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> refresh());
        wheel2 = options2Items == null ? null : addWheel(null);
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldValue, newValue) -> refresh());
        }
        wheel3 = options3Items == null ? null : addWheel(null);
        fill(wheel1, options1Items);
        refresh();
    }

    private void refresh() {
        if (wheel2 != null) {
            fill(wheel2, options2Items.get(wheel1.getValue()));
        }
        if (wheel3 != null) {
            fill(wheel3, options3Items.get(wheel1.getValue()).get(wheel2.getValue()));
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    @Override
    void onSubmit() {
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), null);
    }
}
