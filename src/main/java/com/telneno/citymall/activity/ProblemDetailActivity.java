/*
 * Shows the title and HTML content of one CommonProblemBean.DatasBean passed in the starting
 * intent's extras under the key CommonProblemBean.
 */
package com.telneno.citymall.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CommonProblemBean;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ProblemDetailActivity extends BaseActivity {

    @BindView(R.id.problemDetailTitle)
    TextView problemDetailTitle;
    @BindView(R.id.problemDetailContent)
    HtmlTextView problemDetailContent;

    /**
     * Stays null when the intent carries no extras or no value under that key.
     */
    private CommonProblemBean.DatasBean datasBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    protected String provideTitle() {
        return "问题详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        // Missing extras or a missing entry leave both views as the layout defines them, and no
        // request is made.
        baseBundle = getIntent().getExtras();
        if (baseBundle != null) {
            datasBean = (CommonProblemBean.DatasBean) baseBundle.getSerializable("CommonProblemBean");
        }
        if (datasBean != null) {
            problemDetailTitle.setText(datasBean.getTitle());
            // HtmlHttpImageGetter lets images referenced in the HTML load over HTTP into the same
            // view.
            problemDetailContent.setHtml(datasBean.getContent(), new HtmlHttpImageGetter(problemDetailContent));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
