/*
 * Shows one feedback entry passed in through the launching intent's extras under the key
 * FeedBackBean. It fills in the title, creation time and text, appends one image view per attached
 * image URL, and shows a reply block with reply time and content unless the status is "1". All of
 * this happens once in initAllMembersView. The screen has no presenter and makes no request of its
 * own, and images load through GlideUtils. If the extras or the bean are absent, every view keeps
 * what the layout gives it.
 */
package com.telneno.citymall.activity.kefu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FeedBackListBean;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.ResizableImageView;

public class KefuDetailActivity extends BaseActivity {

    @BindView(R.id.feedDetailTitle)
    TextView feedDetailTitle;
    @BindView(R.id.feedDetailTime)
    TextView feedDetailTime;
    @BindView(R.id.feedDetailContent)
    TextView feedDetailContent;
    @BindView(R.id.feedDetailImgLayout)
    LinearLayout feedDetailImgLayout;
    @BindView(R.id.feedDetailKfTime)
    TextView feedDetailKfTime;
    @BindView(R.id.feedDetailKfContent)
    TextView feedDetailKfContent;
    @BindView(R.id.feedDetailKfLayout)
    LinearLayout feedDetailKfLayout;

    /**
     * Filled only from the intent extras; stays null when the screen is opened without a
     * FeedBackBean entry.
     */
    private FeedBackListBean.ListBean datasBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_kefu_detail;
    }

    @Override
    protected String provideTitle() {
        return "意见详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this,true);
        // baseBundle is inherited from BaseActivity and is replaced here by the incoming extras,
        // which are null when the intent carried none.
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            datasBean = (FeedBackListBean.ListBean) baseBundle.getSerializable("FeedBackBean");
        }
        if (datasBean != null) {
            feedDetailTitle.setText(datasBean.getTitle());
            feedDetailTime.setText(datasBean.getCreate_time());
            feedDetailContent.setText(datasBean.getContent());
            // Status "1" hides the reply block, and any other value shows it with the reply time
            // and content. The history list uses the same "1" test to choose its state icon.
            if (datasBean.getStatus().equals("1")) {
                feedDetailKfLayout.setVisibility(View.GONE);
            } else {
                feedDetailKfLayout.setVisibility(View.VISIBLE);
                feedDetailKfTime.setText(datasBean.getReturn_time());
                feedDetailKfContent.setText(datasBean.getReturn_content());
            }
            if (datasBean.getImage() != null && datasBean.getImage().size() > 0) {
                // One ResizableImageView is created per URL with match_parent width (-1) and
                // wrap_content height (-2), and each is appended to feedDetailImgLayout in list
                // order.
                for (int i = 0; i < datasBean.getImage().size(); i++) {
                    ResizableImageView imageView = new ResizableImageView(context);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtils.getInstance().intoImageView(datasBean.getImage().get(i), imageView);
                    feedDetailImgLayout.addView(imageView);
                }
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
