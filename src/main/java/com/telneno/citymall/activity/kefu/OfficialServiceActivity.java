/*
 * Lets the user submit a feedback entry with a title, body and up to three images, and shows the
 * kefu_tel and wechat_official contact values fetched from the server. On start it wires the image
 * grid, requests the config with type 50, and attaches live character counters to both text
 * fields. Images chosen through PictureSelector land in selectList, which the grid displays, and
 * their compressed paths go to imgList, which the submit request uploads. The phone row opens the
 * dialer, the offServiceWeiXin row copies its text to the clipboard, and the title-bar button
 * opens KefuHistoryListActivity.
 */
package com.telneno.citymall.activity.kefu;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.GridImageAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficialServiceActivity extends BaseActivity implements GridImageAdapter.onAddPicClickListener {


    @BindView(R.id.offServiceTitle)
    EditText offServiceTitle;
    @BindView(R.id.offServiceTitleNum)
    TextView offServiceTitleNum;
    @BindView(R.id.offServiceContent)
    EditText offServiceContent;
    @BindView(R.id.offServiceContentNum)
    TextView offServiceContentNum;
    @BindView(R.id.offServiceImg)
    RecyclerView offServiceImg;
    @BindView(R.id.offServicePhone)
    LinearLayout offServicePhone;
    @BindView(R.id.offServicePhonetv)
    TextView offServicePhonetv;
    @BindView(R.id.offServiceWeiXin)
    LinearLayout offServiceWeiXin;
    @BindView(R.id.offServiceWeiXintv)
    TextView offServiceWeiXintv;
    @BindView(R.id.offServiceEtPhone)
    EditText offServiceEtPhone;

    /**
     * Picker results; this is also the grid adapter's data and the picker's preselection, so it is
     * changed in place and never reassigned.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed file paths of selectList in the same order, rebuilt on every picker result; these
     * are the files the submit request attaches.
     */
    private List<String> imgList = new ArrayList<>();
    private GridImageAdapter adapter;

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this,true);
        initRecycler();
        getUserBackData();
        offServiceContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 300 without trimming the text.
                // Example: 42 typed characters show "42/300", and clearing the field shows
                // "0/300".
                if (TextUtils.isEmpty(s)) {
                    offServiceContentNum.setText("0/300");
                } else {
                    offServiceContentNum.setText(s.toString().length() + "/300");
                }
            }
        });
        offServiceTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the title against 15; for example, 7 characters show "7/15".
                if (TextUtils.isEmpty(s)) {
                    offServiceTitleNum.setText("0/15");
                } else {
                    offServiceTitleNum.setText(s.toString().length() + "/15");
                }
            }
        });
    }

    @Override
    public void onAddPicClick() {
        // Each pick allows up to three images and passes the current selection in, so the picker
        // opens with it already checked.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .maxSelectNum(3)
                .selectionData(selectList)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The result is the complete new selection, so both lists are rebuilt from
                        // it rather than appended to.
                        selectList.clear();
                        selectList.addAll(result);
                        imgList.clear();
                        for (int i = 0; i < selectList.size(); i++) {
                            imgList.add(selectList.get(i).getCompressPath());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void initRecycler() {
        // Three columns line up with the three-image limit set on the picker and on the adapter.
        offServiceImg.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, selectList, this);
        adapter.setSelectMax(3);
        adapter.setDefaultAdd(R.mipmap.icon_kefu_img_add);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A false result from ListenerUtils.checkDoubleClick for this position drops the
                // tap.
                if (!ListenerUtils.checkDoubleClick(position)){
                    return;
                }
                // The preview opens at the tapped index over the whole selection; with nothing
                // selected the tap is ignored.
                if (selectList.size() > 0) {
                    PictureSelector.create(activity).externalPicturePreview(position, selectList, 0);
                }
            }
        });
        offServiceImg.setAdapter(adapter);
    }

    @OnClick({R.id.offServiceOk, R.id.offServicePhone, R.id.offServiceWeiXin})
    public void onViewClicked(View view) {
        // The same guard, keyed by view id, covers all three buttons.
        if (!ListenerUtils.checkDoubleClick(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.offServiceOk:

                // Title and body must both be non-empty, and the title is checked first. Each
                // missing one stops the submit with a toast, while images are optional.
                String title = offServiceTitle.getText().toString();
                String feed = offServiceContent.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    toast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(feed)) {
                    toast("请输入内容");
                    return;
                }
                doChange(title,feed,imgList);
                break;
            case R.id.offServicePhone:
                String tel0 = offServicePhonetv.getText().toString();
                if (!TextUtils.isEmpty(tel0)) {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call. Nothing happens while the fetched number is empty.
                    Intent phoneIntent =
                            new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + tel0));
                    startActivity(phoneIntent);
                }
                break;
            case R.id.offServiceWeiXin:
                // Copies whatever offServiceWeiXintv shows at the moment, which is the fetched
                // value once getUserBackData has filled it.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(offServiceWeiXintv.getText().toString());
                toast("复制成功");
                break;
            default:
                break;
        }
    }

    /**
     * Posts the title, the body and a fixed type of 30 (the type value the history list requests)
     * as one encrypted parameter, plus the picked images as file parts. The screen closes only on
     * success, and the progress dialog is hidden on any outcome.
     */
    public void doChange(String title,String feed, List<String> imgList) {
        showDyDialog();
        baseMap.clear();
        baseMap.put("title", title);
        baseMap.put("content", feed);
        baseMap.put("type", 30);
        PostRequest<BlankResponse> post = OkGo.post(Const.Url.CHANGE_TEL);
        post.params("parameter", GeneralUtil.encryptParams(baseMap));
        if (this.imgList != null && this.imgList.size() != 0) {
            for (int i = 0; i < imgList.size(); i++) {
                // Each image gets its own part name built from its index; for example, two picked
                // images go out as fileName0 and fileName1 with their compressed paths.
                post.params("fileName" + i, new File(imgList.get(i)));
            }
        }
        post.execute(new JsonCallback<BlankResponse>() {
            @Override
            public void onCodeSuccess(BlankResponse bean) {
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDyDialog();
            }
        });
    }

    private void getUserBackData() {
        // This dialog is hidden in onCodeSuccess after parsing, and in onFinish on every outcome.
        showDyDialog();
        baseMap.clear();
        baseMap.put("type", 50);
        OkGo.<BaseResponse>post(Const.Url.REGISTCONFIG)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse>() {
                    @Override
                    public void onCodeSuccess(BaseResponse bean) {

                        try {
                            // bean.data is turned into text by string concatenation and parsed as
                            // JSON. Both keys are read before either view is set, so if either is
                            // missing getString throws and neither view changes.
                            JSONObject object = new JSONObject("" + bean.data);
                            String tel_kefu   = object.getString("kefu_tel");
                            String weichart_kefu = object.getString("wechat_official");
                            offServiceWeiXintv.setText(""+weichart_kefu);
                            offServicePhonetv.setText(""+tel_kefu);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        hideDyDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideDyDialog();
                    }
                });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_official_service;
    }

    @Override
    protected String provideTitle() {
        return "官方客服";
    }

    @Override
    protected String provideButton() {
        return "历史记录";
    }

    @Override
    protected View.OnClickListener moreClickListener() {
        return view -> startActivity(KefuHistoryListActivity.class);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
