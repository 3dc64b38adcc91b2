/*
 * Shows group statistics. On every resume the activity posts to the statistics endpoint and fills
 * its text fields with the returned figures, showing "0" for any blank value. One number counts up
 * from 0 over two seconds, level counts go into a recycler list, and a price series is plotted as
 * a line chart with dates on the X axis. init_tubiao sets up the chart's axes and formatters. The
 * X-axis formatter reads datyarray, so the array must be sized before the chart is drawn.
 */
package com.telneno.citymall.activity.tuangou;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.ShujifenxiAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Shujufenxi2;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ShujufenxiActivity extends BaseActivity {

    @BindView(R.id.myBbToday)
    TextView myBbToday;
    @BindView(R.id.myBbToday1)
    TextView myBbToday1;
    @BindView(R.id.myBbToday2)
    TextView myBbToday2;
    @BindView(R.id.myBbToday3)
    TextView myBbToday3;
    @BindView(R.id.shengyuzhongbei)
    TextView shengyuzhongbei;
    @BindView(R.id.bianha)
    TextView bianha;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.chartTall)
    LineChart chartTall;
    /**
     * Holds the X-axis date labels, indexed by entry position.
     */
    String[] datyarray;

    /**
     * Holds the price strings, parallel to datyarray.
     */
    String[] tizhongarray;
    /**
     * Read from the intent with a default of 0.
     */
    int type=0;
    @Override
    protected void initAllMembersView() {
        type=getIntent().getIntExtra("type",0);
        // The font from assets is applied only to myBbToday.
        Typeface t = Typeface.createFromAsset(getAssets(), "fonts/text-style-1.otf");
        myBbToday.setTypeface(t);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume rather than once means returning to the screen refreshes every
        // figure.
        getAcctInfoData();

    }


    @Override
    protected String provideTitle() {
        return "数据分析";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shujufenxi;
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        // The header button's listener does nothing when clicked.
        return view -> {
        };
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "";
    }
    private void init_tubiao(LineChart chartTall) {

        XAxis xl = chartTall.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置X轴显示在底部
        // A granularity of 1 places labels only at whole-number x values, which are the entry
        // indices.
        xl.setGranularity(1f); // 设置X轴刻度间隔为1
        // 设置X轴标签格式化器为自定义格式化器
        xl.setValueFormatter(new ValueFormatter() {
            // The value is truncated to an index, so 2.0 shows datyarray[2]; -1 or any index at or
            // past the array length shows an empty label.
            @Override
            public String getFormattedValue(float value) {
                // 获取整数值作为索引
                int index = (int) value;
                // 确保索引在有效范围内
                if (index >= 0 && index < datyarray.length) {
                    return datyarray[index];
                } else {
                    return ""; // 如果索引超出范围，返回空字符串
                }
            }
        });

        YAxis leftAxis = chartTall.getAxisLeft();// 左侧 Y轴
        // Always prints four decimals, so 0.12 shows as "0.1200".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat format = new DecimalFormat("0.0000");
                return format.format(value);

            }
        });

        // The right axis gets the same format, though it is disabled further down.
        YAxis axisLeft = chartTall.getAxisRight();
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat format = new DecimalFormat("0.0000");
                return format.format(value);

            }
        });
        // The last formatter set is the one used, and it does the same index lookup as the first.
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 获取整数值作为索引
                int index = (int) value;
                // 确保索引在有效范围内
                if (index >= 0 && index < datyarray.length) {
                    return datyarray[index];
                } else {
                    return ""; // 如果索引超出范围，返回空字符串
                }
            }
        });

        float left = 20f;
        float top = 10f;
        float right = 30f;
        float bottom = 20f;
        chartTall.setExtraOffsets(left, top, right, bottom);
        // These viewport calls are repeated in getAcctInfoData after the data is set.
        chartTall.setVisibleXRangeMaximum(6);// 最多同时显示 6 个 X 轴单位
        chartTall.moveViewToX(6);// 视图移动到 X=6
        chartTall.getDescription().setEnabled(false);// 不显示描述文本

        YAxis rAxis = chartTall.getAxisRight();

        rAxis.setEnabled(false);

        chartTall.animateY(2000);//Y轴单边动画

        chartTall.invalidate();
    }

    private void getAcctInfoData() {

        OkGo.<BaseResponse<Shujufenxi2>>post(Const.Url.GroupdataStatistics)
                .tag(this)
                .execute(new JsonCallback<BaseResponse<Shujufenxi2>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<Shujufenxi2> response) {
                        if (null != response.data) {
                            // A blank points_pool animates from 0 to 0, and a value that is not an
                            // integer makes parseInt throw NumberFormatException; "1500" counts
                            // from 0 to 1500 linearly over 2000 ms.
                            ValueAnimator animator = ValueAnimator.ofInt(0, Integer.parseInt(TextUtils.isEmpty(response.data.getPoints_pool()) ? "0" : response.data.getPoints_pool() + ""));
                            animator.setDuration(2000);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                private final NumberFormat numberFormat = NumberFormat.getNumberInstance();

                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int animatedValue = (int) animation.getAnimatedValue();
                                    // Each frame writes the raw integer with no grouping
                                    // separators.
                                    bianha.setText(animatedValue + "");
                                }
                            });
                            animator.start();

                            shengyuzhongbei.setText(TextUtils.isEmpty(response.data.getU_beans_total_all()) ? "0" : response.data.getU_beans_total_all() + "");
                            myBbToday.setText(TextUtils.isEmpty(response.data.getAll_bits()) ? "0" :  response.data.getAll_bits());
                            myBbToday1.setText(TextUtils.isEmpty(response.data.getFreeze_package_release()) ? "0" : response.data.getFreeze_package_release());
                            myBbToday2.setText(TextUtils.isEmpty(response.data.getU_beans_destroy_amt()) ? "0" : response.data.getU_beans_destroy_amt());
                            myBbToday3.setText(TextUtils.isEmpty(response.data.getU_beans_cankao_amt()) ? "0" :  response.data.getU_beans_cankao_amt());
                            // Level counts are passed to the recycler adapter as returned.
                            ShujifenxiAdapter adapter = new ShujifenxiAdapter(response.data.getLevel_cnt_data());
                            rv_list.setAdapter(adapter);

                            // Both arrays are sized to the series before init_tubiao, so the label
                            // formatter sees the correct length.
                            datyarray = new String[response.data.getU_beans_data().size()];
                            tizhongarray = new String[response.data.getU_beans_data().size()];
                            init_tubiao(chartTall);
                            List<Entry> entries = new ArrayList<>();
                            for (int i = 0; i < response.data.getU_beans_data().size(); i++) {
                                datyarray[i] = response.data.getU_beans_data().get(i).getDate() ;
                                tizhongarray[i] = response.data.getU_beans_data().get(i).getPrice();

                                // x is the index and y is the parsed price, so the pair ("d1",
                                // "1.25") becomes Entry(0, 1.25); an unparsable price throws
                                // NumberFormatException and a null price throws
                                // NullPointerException.
                                entries.add(new Entry(i, Float.parseFloat(response.data.getU_beans_data().get(i).getPrice())));
                            }
                            LineDataSet dataSet = new LineDataSet(entries, "价格");
                            dataSet.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                    // Point labels use four decimals in the default locale.
                                    return String.format("%.4f", value);
                                }
                            });
                            dataSet.setColor(Color.rgb(22, 117, 247));

                            dataSet.setValueTextColor(Color.RED);

                            LineData lineData = new LineData(dataSet);
                            chartTall.setData(lineData);
                            // After setData, the visible window is limited to six X units and the
                            // view is moved to x = 6.
                            chartTall.setVisibleXRangeMaximum(6);// 最多同时显示 6 个 X 轴单位
                            chartTall.moveViewToX(6);// 视图移动到 X=6
                            chartTall.invalidate();

                        }
                    }
                });

    }

}
