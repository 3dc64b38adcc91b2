/*
 * Collects a feedback title, a body and up to three images, and submits them through
 * FeedBackPresenter. The image picker is opened from the grid's add tile, and its result comes
 * back through onActivityResult. That method refills selectList, which the grid adapter displays
 * from the same list object. It also rebuilds imgList from each image's compressed path, and
 * imgList is what the submit button sends. When verification is called, the screen shows the
 * message and closes itself.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.GridImageAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.ImgBean;
import com.telneno.citymall.presenter.FeedBackPresenter;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.view.base.EntitySmsView;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements EntitySmsView<ImgBean>,
        GridImageAdapter.onAddPicClickListener {

    /**
     * Shared with GridImageAdapter and also passed to the picker as selectionData, so the picker
     * opens with the current images already ticked. It must be changed in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 上传图片
     */
    private List<String> imgList = new ArrayList<>();
    @BindView(R.id.et_yijian)
    EditText mEtYijian;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.feedBackPhone)
    EditText feedBackPhone;
    @BindView(R.id.feedBackTitle)
    EditText feedBackTitle;
    /**
     * Shows the body length as "n/300" and is updated on every edit of mEtYijian.
     */
    @BindView(R.id.feedBackNum)
    TextView feedBackNum;
    /**
     * Created in initRecycler. onActivityResult calls notifyDataSetChanged on it, so initRecycler
     * must have run before any picker result arrives.
     */
    private GridImageAdapter adapter;

    @Override
    protected void initAllMembersView() {

        // Runs before the listeners are attached so the adapter exists as early as possible.
        initRecycler();
        mEtYijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s == null) {
                    feedBackNum.setText("0/300");
                } else {
                    // Counts String.length(), which is UTF-16 units, so typing "abc" shows "3/300"
                    // and a character outside the Basic Multilingual Plane counts as 2.
                    feedBackNum.setText(s.toString().length() + "/300");
                }
            }
        });
        feedBackTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected String provideButton() {
        // Label for the extra title-bar button; the listener below opens the history list.
        return "历史记录";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {
            startActivity(FeedBackListActivity.class);
        };
    }

    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_feedback;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {

        // When ListenerUtils.checkDoubleClick rejects a repeat tap for this view id, the tap is
        // dropped and nothing is sent.
        if (!ListenerUtils.checkDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_ok:
                // content holds the title and yijian the body; they are passed to doChange in that
                // order.
                String content = feedBackTitle.getText().toString();
                String yijian = mEtYijian.getText().toString();

                // The title is checked before the body, so when both are empty only the title
                // prompt is shown.
                if (TextUtils.isEmpty(content)) {
                    toast("请输入标题");
                    return;
                }

                if (TextUtils.isEmpty(yijian)) {
                    toast("请输入内容");
                    return;
                }

                //去修改
                presenter.doChange(content, yijian, 3, imgList);

                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this picker request is handled; a cancelled pick leaves
        // the previous selection and imgList untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // The picker was seeded with selectList, so its result is the complete new selection
            // rather than the added items; replacing the list keeps deselected images from
            // lingering.
            selectList.clear();
            List<LocalMedia> temp = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(temp);

            // imgList is rebuilt to match selectList one for one. getCompressPath is used because
            // the picker is opened with isCompress(true).
            imgList.clear();
            for (int i = 0; i < selectList.size(); i++) {
                imgList.add(selectList.get(i).getCompressPath());
            }
            // The adapter reads selectList directly, so notifying it is enough to redraw the grid.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void model(ImgBean imgBean) {

    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public void verification(String msg) {
        // The screen closes after the message is shown, so the user returns to the previous
        // screen.
        toast(msg);
        finish();
    }

    @Override
    public void onAddPicClick() {
        // Opens the gallery for images only, allowing 1 to 3 picks, camera capture, preview and
        // compression. The result is delivered to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(FeedBackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .imageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(1)

                .imageSpanCount(4)

                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)

                .isCamera(true)
                .isCompress(true)
                .selectionData(selectList)

                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void initRecycler() {

        // Three-column vertical grid, which matches the three-image limit.
        mRecycleView.setLayoutManager(new FullyGridLayoutManager(FeedBackActivity.this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(FeedBackActivity.this, selectList, this);
        // Kept equal to maxSelectNum(3) in onAddPicClick.
        adapter.setSelectMax(3);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The repeat-tap check here is keyed by the item position, not by a view id.
                if (!ListenerUtils.checkDoubleClick(position)) {
                    return;
                }

                // Guards the preview call against an empty selection.
                if (selectList.size() > 0) {
                    PictureSelector.create(FeedBackActivity.this).externalPicturePreview(position, selectList, 0);
                }

            }
        });
        mRecycleView.setAdapter(adapter);
    }
}
