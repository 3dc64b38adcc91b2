/*
 * Performance detail screen that rebuilds a list of rows on each resume. initTopData clears
 * yejilayout and posts to VcmmonthPrize. For each entry in the returned data list it inflates one
 * of two row layouts: an entry whose origin name is "date_month" becomes a time row, and any other
 * entry becomes a name/value/icon row whose value is styled by its strong flag. The response's
 * content text is then shown under the list.
 */
package com.telneno.citymall.activity.tuangou;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Yejiinfobean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GlideUtils;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Yejiinfotivity extends BaseActivity {
    @BindView(R.id.coutenttv)
    TextView coutenttv;
    @BindView(R.id.yejilayout)
    LinearLayout yejilayout;

    @Override
    protected String provideTitle() {
        return "业绩信息";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {


    }


    /**
     * Reloading in onResume rather than once at creation refreshes the figures every time the user
     * returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initTopData();
    }

    private void initTopData() {
        // Rows are cleared before the request, so each resume starts from an empty list instead of
        // adding duplicates below the old rows.
        yejilayout.removeAllViews();
        OkGo.<BaseResponse<Yejiinfobean>>post(Const.Url.VcmmonthPrize).tag(this)
                .execute(new JsonCallback<BaseResponse<Yejiinfobean>>(activity) {
                    @Override
                    public void onCodeSuccess(BaseResponse<Yejiinfobean> response) {
                        if (response.data != null) {
                            if (response.data.getData().size() > 0) {
                                for (int i = 0; i < response.data.getData().size(); i++) {
                                    // Prefixing "" lets a null origin name compare as the text
                                    // "null" instead of throwing, so such entries take the
                                    // normal-row branch.
                                    if (("" + response.data.getData().get(i).getOrigin_name()).equals("date_month")) {
                                        // With a null parent, the layout params on the row's root
                                        // element are not applied, and addView gives the row the
                                        // container's default params.
                                        View view = LayoutInflater.from(Yejiinfotivity.this).inflate(R.layout.item_jixiao2, null, false);
                                        TextView name = view.findViewById(R.id.name);
                                        name.setText("时间：" + response.data.getData().get(i).getValue());
                                        yejilayout.addView(view);
                                    } else {

                                        View view = LayoutInflater.from(Yejiinfotivity.this).inflate(R.layout.item_jixiao, null, false);
                                        TextView name = view.findViewById(R.id.name);
                                        TextView value = view.findViewById(R.id.value);
                                        ImageView img = view.findViewById(R.id.img);
                                        name.setText(response.data.getData().get(i).getName());

                                        value.setText(response.data.getData().get(i).getValue());
                                        GlideUtils.getInstance().intoImageView(response.data.getData().get(i).getImg(), img);
                                        // A strong value of exactly "1" makes the value bold in
                                        // read_dot_bg colour; any other value resets it to normal
                                        // weight and text_surface colour.
                                        if (response.data.getData().get(i).getStrong().equals("1")) {

                                            value.setTypeface(null, Typeface.BOLD);
                                            value.setTextColor(getResources().getColor(R.color.read_dot_bg));
                                        } else {
                                            value.setTypeface(null, Typeface.NORMAL);
                                            value.setTextColor(getResources().getColor(R.color.text_surface));
                                        }
                                        yejilayout.addView(view);
                                    }
                                }
                            }
                            // Set after the loop, so the content text still appears when the data
                            // list is empty.
                            coutenttv.setText("" + response.data.getContent());
                        }

                    }
                });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myjixiaoinfo;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }





    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {

        };
    }

    /**
     * EventBus subscriber for String events, delivered on the main thread; its body does nothing
     * with the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppExit(String message) {
    }
}
