package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (not served by Maven Central): wheels for the year, month, day,
 * hour, minute and second that setType turned on, kept inside the range date; 确定 hands the time
 * to the listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheelOf = new NumberPicker[FIELDS.length];
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        startDate = options.startDate != null ? options.startDate : date(1900, 0, 1, 0, 0, 0);
        endDate = options.endDate != null ? options.endDate : date(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) {
                int index = i;
                wheelOf[i] = addWheel(LABELS[i]);
                wheelOf[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheel(index, newValue));
            }
        }
        setDate(selected);
    }

    public void setDate(Calendar date) {
        selected = (Calendar) date.clone();
        refresh();
    }

    private void onWheel(int index, int value) {
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[index], FIELDS[index] == Calendar.MONTH ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[index], value);
        }
        refresh();
    }

    private void refresh() {
        if (selected.before(startDate)) {
            selected = (Calendar) startDate.clone();
        } else if (selected.after(endDate)) {
            selected = (Calendar) endDate.clone();
        }
        int[] min = {startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {endDate.get(Calendar.YEAR), 12, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheelOf[i] != null) {
                wheelOf[i].setMinValue(min[i]);
                wheelOf[i].setMaxValue(max[i]);
                wheelOf[i].setValue(selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
    }

    @Override
    void onSubmit() {
        // This stub hands over the Calendar's time as it stands, milliseconds included, while the
        // library parses its wheels' text with a "yyyy-MM-dd HH:mm:ss" format and so gives whole
        // seconds.
        options.timeSelectListener.onTimeSelect(selected.getTime(), null);
    }

    private static Calendar date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
