package com.telneno.citymall.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telneno.citymall.listener.OnConditionSelectListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * One-wheel picker over a list of entries; on 确定 the listener gets the picked position and entry.
 * A String entry is shown as it is, a bean by its name or title field (name, title or *_name).
 * Colours are given as colour resource ids.
 */
public class ConditionPickerBuilder<T> {
    private final Context context;
    private final List<T> list;
    private final OptionsPickerBuilder builder;

    public ConditionPickerBuilder(Context context, List<T> list, OnConditionSelectListener<T> listener) {
        this.context = context;
        this.list = list;
        builder = new OptionsPickerBuilder(context, (options1, options2, options3, v) ->
                listener.onConditionSelect(options1, list.get(options1)));
    }

    public ConditionPickerBuilder<T> setSubmitColor(int colorRes) {
        builder.setSubmitColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public ConditionPickerBuilder<T> setCancelColor(int colorRes) {
        builder.setCancelColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public OptionsPickerView<String> build() {
        List<String> labels = new ArrayList<>();
        for (T item : list) {
            labels.add(label(item));
        }
        OptionsPickerView<String> pickerView = builder.build();
        pickerView.setPicker(labels);
        return pickerView;
    }

    private static String label(Object item) {
        if (item instanceof String) {
            return (String) item;
        }
        for (Field field : item.getClass().getDeclaredFields()) {
            String name = field.getName();
            if (field.getType() == String.class && (name.equals("name") || name.equals("title") || name.endsWith("_name"))) {
                try {
                    field.setAccessible(true);
                    return (String) field.get(item);
                } catch (IllegalAccessException e) {
                    break;
                }
            }
        }
        return String.valueOf(item);
    }
}
