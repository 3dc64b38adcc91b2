/*
 * Screen for reporting a user, a video or a comment. The intent's "type" picks the title. The view
 * lists report reasons fetched from the server; the user picks one reason, types an optional note
 * and attaches uploaded images, and the title-bar button sends all of it through
 * ReportVideoPresenter. Two pieces of shared state tie the parts together: mContent holds the
 * chosen reason text, and topIdList holds the uploaded image URLs that submission needs. When
 * model is called, the screen shows a success toast and closes.
 */
package com.telneno.citymall.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.adapter.GridImageNewAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.bean.RepReasonBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.presenter.ReportVideoPresenter;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.view.base.EntityView;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReportVideoActivity extends BaseActivity<ReportVideoPresenter> implements EntityView<List<String>> {
    @BindView(R.id.et_advice)
    EditText et_advice;
    @BindView(R.id.feedBackNum)
    TextView feedBackNum;

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    private String mVideoId;
    private String memberIds = "";
    private String mFilePath;
    private String mContent;

    private GridImageNewAdapter imgAdapter;
    /**
     * topList and topIdList stay index-aligned: each finished upload appends the picked media to
     * topList and its returned URL to topIdList, and a deletion removes the same position from
     * both.
     */
    private List<LocalMedia> topList = new ArrayList<>();
    private List<String> topIdList = new ArrayList<>();

    private View mFooterView;

    private String videoId;
    String type;
    private String commentId;

    @Override
    protected void initAllMembersView() {
        // All four extras are read as they are; provideTitle maps "memberIds", "videoId" and
        // "commentId" to titles and any other value to an empty title.
        mVideoId = getIntent().getStringExtra("videoId");
        memberIds = getIntent().getStringExtra("memberIds");
        commentId = getIntent().getStringExtra("commentId");
        type=getIntent().getStringExtra("type");
        // Both adapters are created before getList runs, because its success callback calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        initAdapter();
        getList();
        et_advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 300, so 12 characters give "12/300"; the counter
                // only displays the length and does not cut the text.
                if (s == null) {
                    feedBackNum.setText("0/300");
                } else {
                    feedBackNum.setText(s.toString().length() + "/300");
                }
            }
        });
    }

    private void initRecycler() {
        // Three-column grid for the attached images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);

        imgAdapter = new GridImageNewAdapter(this, topList, new GridImageNewAdapter.ImageGridListener() {

            @Override
            public void onItemClick(int pos) {
                // Previews the tapped image among all attached ones.
                PictureSelector.create(activity)
                        .externalPicturePreview(pos, topList, 0);
            }

            @Override
            public void onAddPicClick() {
                // Each tap picks one compressed image; more images come from more taps.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> localMedia) {
                                // Only a result with exactly one item is uploaded, and the lists
                                // change only when fileUpLoad hands back the image URL, so an
                                // image whose callback never fires is not attached.
                                if (localMedia != null && localMedia.size() == 1) {
                                    OkGoInfoManager.getInstance().fileUpLoad(localMedia.get(0), imageUrl -> {
                                        topIdList.add(imageUrl);
                                        topList.add(localMedia.get(0));
                                        imgAdapter.notifyDataSetChanged();
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onDelClick(int position) {
                // Removes the same index from both lists to keep them aligned.
                topList.remove(position);
                topIdList.remove(position);
                imgAdapter.notifyDataSetChanged();
            }
        });
        imgAdapter.setDefaultAdd(R.mipmap.icon_eva_img_add);
        // Passes 5 to the adapter as its image limit.
        imgAdapter.setSelectMax(5);
        mRecycleView.setAdapter(imgAdapter);
    }

    @Override
    protected String provideButton() {
        return "提交";
    }

    @Override
    protected String provideTitle() {
        // The title follows the report type; an unrecognised type yields an empty title.
        if (type.equals("memberIds")){
            return "用户举报";
        }else if (type.equals("videoId")){
            return "视频举报";

        }else if (type.equals("commentId")){
            return "评价举报";
        }
      return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_video;
    }

    @Override
    public ReportVideoPresenter createPresenter() {
        return new ReportVideoPresenter(getContext());
    }

    @Override
    public void model(List<String> data) {
        // The returned list is not used; success only shows a toast and closes the screen.
        toast("举报成功");
        finish();
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return v -> {
            String content = et_advice.getText().toString().trim();
            // At least one uploaded image URL is required; with none, a toast is shown and no
            // request is sent.
            if (topIdList.size() <= 0) {
                Toast.makeText(this, "请至少上传一张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // mContent is the selected reason text and content is the trimmed note, which may be
            // empty.
            presenter.reportVideo(commentId, mVideoId, mContent, content, topIdList,type, memberIds);
        };

    }

    @BindView(R.id.publicRecycler)
    RecyclerView publicRecycler;
    private EmptyAdapter<String> adapter;
    /**
     * Flattened reason texts shown in the reason grid; selectindex indexes into this list.
     */
    List<String> report_second = new ArrayList<>();

    private List<RepReasonBean> beanList = new ArrayList<>();

    public void getList() {
        // baseMap is emptied, so the request carries the encrypted form of an empty parameter map.
        baseMap.clear();
        OkGo.<BaseResponse<List<RepReasonBean>>>post(Const.Url.REP_REASON).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<List<RepReasonBean>>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<List<RepReasonBean>> response) {
                        // beanList is replaced while report_second is appended to, so each group's
                        // second-level texts follow one another in server order.
                        beanList.clear();
                        beanList.addAll(response.data);
                        for (int i = 0; i < response.data.size(); i++) {
                            report_second.addAll(response.data.get(i).getSecond());
                        }
                        adapter.notifyDataSetChanged();
                        // Defaults the chosen reason to the first entry, which matches selectindex
                        // 0 and the checked first row; with no reasons, mContent keeps its
                        // previous value.
                        if (!report_second.isEmpty()) {
                            mContent = report_second.get(0);
                        }

                    }

                });
    }

    private void initAdapter() {

        adapter = new EmptyAdapter<String>(context, R.layout.item_report_item, report_second) {
            @Override
            protected void convert(ViewHolder holder, String telData, int position) {
                CheckBox checkBox = holder.getView(R.id.report_chekbox);
                holder.setText(R.id.tv_name, telData);
                // Only the row at selectindex is checked, which gives single-choice behaviour over
                // the whole list.
                if (position == selectindex) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                holder.setOnClickListener(R.id.itemReportItem, v -> {//选中
                            // Returns early when ListenerUtils.checkDoubleClick returns false for
                            // this view id.
                            if (!ListenerUtils.checkDoubleClick(R.id.itemReportItem)) return;
                            selectindex = position;
                            mContent = report_second.get(selectindex);

                            // Redraws every row so the previously checked box clears.
                            notifyDataSetChanged();
                        }
                );
            }
        };

        // Two-column grid; its layout manager takes its context from the image RecyclerView.
        publicRecycler.setLayoutManager(
                new GridLayoutManager(mRecycleView.getContext(), 2, GridLayoutManager.VERTICAL, false));
        publicRecycler.setAdapter(adapter);
    }

    /**
     * Position of the chosen reason in report_second, starting at the first entry.
     */
    int selectindex = 0;


}
