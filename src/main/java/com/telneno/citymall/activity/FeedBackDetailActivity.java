/*
 * Shows a single feedback entry that arrives in the intent extras under "FeedBackBean". It
 * displays the title, creation time and content, then the support reply section, which is shown
 * only when status is not "1". Each image URL is added as a full-width image. It has no presenter
 * and makes no request; all data comes from the passed bean.
 */
package com.telneno.citymall.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.FeedBackListBean;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.widget.ResizableImageView;

//意见反馈详情
public class FeedBackDetailActivity extends BaseActivity {
    /**
     * Read from the extras in initAllMembersView; it stays null when nothing was passed.
     */
    private FeedBackListBean.ListBean datasBean;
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

    @Override
    protected void initAllMembersView() {
        // Replaces the shared baseBundle with this activity's extras; the key must match the one
        // FeedBackListActivity writes.
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            datasBean = (FeedBackListBean.ListBean) baseBundle.getSerializable("FeedBackBean");
        }

        // Without a bean the views keep whatever the layout defines.
        if (datasBean == null) return;

        //反馈信息
        feedDetailTitle.setText(datasBean.getTitle());
        feedDetailTime.setText(datasBean.getCreate_time());
        feedDetailContent.setText(datasBean.getContent());

        //判断客服是否已回复该评论 status 等于1则没有回复
        if (datasBean.getStatus().equals("1")) {
            //未回复
            feedDetailKfLayout.setVisibility(View.GONE);
        } else {
            //已回复
            feedDetailKfLayout.setVisibility(View.VISIBLE);
            // Reply time and text are filled only in this branch, so for status "1" they keep
            // their layout values while hidden.
            feedDetailKfTime.setText(datasBean.getReturn_time());
            feedDetailKfContent.setText(datasBean.getReturn_content());
        }


        // A null list and an empty list are both treated as having no images.
        if (datasBean.getImage() != null) {
            if (datasBean.getImage().size() > 0) {
                for (int i = 0; i < datasBean.getImage().size(); i++) {
                    // A new view is made per URL: full width and wrap-content height, with FIT_XY
                    // stretching the bitmap to the view's bounds.
                    ResizableImageView imageView = new ResizableImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                    GlideUtils.getInstance().intoImageView(datasBean.getImage().get(i), imageView);

                    // Images are appended in list order; the layout is not cleared first, so this
                    // relies on initAllMembersView running once.
                    feedDetailImgLayout.addView(imageView);
                }
            }
        }

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because this screen only shows data that was passed in.
        return null;
    }

    @Override
    protected String provideTitle() {
        return "意见详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feed_detail;
    }
}
