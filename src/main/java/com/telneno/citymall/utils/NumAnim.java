/*
 * Animates a TextView counting from a start value up to start plus endNum. startAnim stores the
 * start value and a unit label in static fields, splitnum builds the ascending sequence, and a
 * Counter posts itself on the view to show one value per tick through showjieguo, which also hides
 * the unit label. Because the start value and label are static, a newer call replaces them for any
 * animation still running.
 */
package com.telneno.citymall.utils;

import android.view.View;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class NumAnim {

    private static final int COUNTPERS = 100;
    static Float kaishi = 2000.0f;
    static TextView danweitv;

    public static void startAnim(TextView danweitv,Float kaishi,TextView textView, float endNum, long drTime) {
        NumAnim.kaishi=kaishi;
        NumAnim.danweitv=danweitv;
        // A zero target shows 0 at once, without the start value and without hiding the unit
        // label.
        if (0 == endNum) {
            textView.setText(NumUtil.NumberFormat(endNum, 0));
            return;
        }

        // At 100 values per second, e.g. drTime 2000 gives count = 2000 / 1000 * 100 = 200.
        Float[] arrays = splitnum(endNum, (int) (drTime / 1000f * COUNTPERS));

        Counter counter = new Counter(textView, arrays, drTime);
        textView.removeCallbacks(counter);
        textView.post(counter);
    }

    // Builds ascending values from kaishi to kaishi + num using random steps
    private static Float[] splitnum(float num, int count) {
        Random random = new Random();
        float max = num * 2;
        float next;
        float remaining = num;
        List<Float> nums = new LinkedList();
        nums.add(kaishi);
        float sum = 0;
        do {
            // Each step is random in [0, 2 * num / count), averaging num / count, so about count
            // values are produced before remaining goes negative.
            float step = random.nextFloat() * max / count;
            next = NumUtil.NumberFormatFloat(step, 2);
            System.out.println("next:" + next);
            remaining -= step;
            if (remaining >= 0) {
                sum=NumUtil.NumberFormatFloat(sum + next, 2);
                nums.add(sum+kaishi);
            }
        } while (remaining >= 0);
        // Appending the exact target makes the last value kaishi + num, e.g. 2050 for kaishi 2000
        // and num 50, whatever the rounded random sum reached.
        nums.add(num+kaishi);
        return nums.toArray(new Float[0]);

    }

    static class Counter implements Runnable {
        private int index = 0;
        private final TextView view;
        private Float[] nums;
        private long pertime = 0;

        Counter(TextView view, Float[] nums, long time) {
            this.view = view;
            this.nums = nums;
            // Spreads the total time evenly by integer division, e.g. 2000 ms over 202 values
            // gives 9 ms per tick.
            pertime = time / nums.length;
        }

        @Override
        public void run() {
            if (index > nums.length - 1) {
                view.removeCallbacks(this);
                return;
            }

            showjieguo(view,NumUtil.NumberFormat(nums[index++],  0));

            view.removeCallbacks(this);
            view.postDelayed(this, pertime);
        }

    }
    public static void showjieguo(TextView textView ,String jieguo) {
        double jieguodouble = 0;
        try {
            jieguodouble = Double.parseDouble(jieguo + "");
        } catch (Exception e) {
        }
        // Concatenating a double always shows a decimal part, e.g. 2050.0; if parsing threw, 0.0
        // is shown.
        textView.setText(jieguodouble+"");
        danweitv.setVisibility(View.GONE);
    }

}
