/*
 * Shows a list of Gongneangitem entries fetched from the server and turns a tap on an entry into a
 * second query. getDataList reloads the list on every resume. It refills dataList in place, so the
 * adapter built in initAdapter, which holds that same list, sees the change. A tap calls
 * getmessageList with the entry's id and name, and the size of that response decides whether a
 * video player, a web page or another list screen opens. baseMap and baseBundle belong to the base
 * class and are cleared before each use.
 */
package com.telneno.citymall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.activity.good.GoodvodActivity;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.CommonProblemBean;
import com.telneno.citymall.bean.Gongneangitem;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PingtailistActivity extends BaseActivity {

    @BindView(R.id.myAddressRecycler)
    RecyclerView myAddressRecycler;

    /**
     * Backing list handed to the adapter by reference; change it only in place, because assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<Gongneangitem> dataList = new ArrayList<>();
    private EmptyAdapter<Gongneangitem> adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected String provideTitle() {
        return "平台介绍";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    /**
     * initAdapter must have run before any getDataList response arrives, because that callback
     * calls adapter.notifyDataSetChanged.
     */
    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this,true);
        initAdapter();
    }

    @Override
    protected void onResume() {
        // Refetches on every resume, so coming back from a screen opened by a tap shows fresh
        // data; the layout's add view is hidden each time.
        super.onResume();
        findViewById(R.id.myAddressAdd).setVisibility(View.GONE);
        getDataList();
    }

    private void getDataList() {
        // Posts with no parameters and tags the request with this activity so OkGo can cancel it
        // by tag.
        OkGo.<BaseResponse<List<Gongneangitem>>>post(Const.Url.GONGNENG_LIST)
                .tag(this).execute(new JsonCallback<BaseResponse<List<Gongneangitem>>>() {

            @Override
            public void onCodeSuccess(BaseResponse<List<Gongneangitem>> response) {
                // A null data field leaves the current rows untouched, while an empty list clears
                // them.
                if (response.data != null) {
                    dataList.clear();
                    dataList.addAll(response.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initAdapter() {
        (adapter = new EmptyAdapter<Gongneangitem>(context, R.layout.item_my_pingtai, dataList) {
            @Override
            protected void convert(ViewHolder holder, Gongneangitem model, int position) {
                View itemAddressLayout = holder.getView(R.id.itemAddressLayout);
                ImageView imgioc = holder.getView(R.id.imgioc);
                holder.setText(R.id.itemAddressNick,model.getName());
                itemAddressLayout.setTag(model.getId()+"");
                GlideUtils.getInstance().intoImageView(model.getIcon(),imgioc);

                holder.setOnClickListener(R.id.itemAddressLayout, v -> {
                   getmessageList(model.getId()+"",model.getName());
                });
            }
        }).setEmptyViewres(R.mipmap.nodate1, "还没有数据");
        // #10000000 is ARGB with alpha 0x10, that is 16/255, so the divider is about 6% opaque
        // black.
        myAddressRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10000000"))
                .build());
        myAddressRecycler.setAdapter(adapter);
    }



    /**
     * Queries page 1 of the message list for the given type and opens a screen based on how many
     * entries come back. With one entry that has a video URL, GoodvodActivity opens with that URL
     * as vodurl. With one entry and no video URL, WebViewActivity opens with its url and title.
     * With two or more, XinwenActivity receives type and titlest so it can query the list itself.
     * With none, or null data, a toast is shown.
     */
    public void getmessageList(String type, String titlest) {
        // baseMap is shared with other requests, so it is cleared first to keep stale keys out of
        // the encrypted parameter.
        baseMap.clear();
        baseMap.put("page", 1);
        baseMap.put("type", type);

        OkGo.<BaseResponse<CommonProblemBean>>post(Const.Url.MESSAGE_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<CommonProblemBean>>() {

                    @Override
                    public void onCodeSuccess(BaseResponse<CommonProblemBean> response) {

                        if (response.data != null && response.data.getDatas()!=null && response.data.getDatas().size() != 0) {
                            if (response.data.getDatas().size() == 1) {

                                if (!StringUtil.isEmpty(response.data.getDatas().get(0).getVideo_url())) {

                                    Intent intent1 = new Intent(PingtailistActivity.this, GoodvodActivity.class);
                                    intent1.putExtra("imgurl","");
                                    intent1.putExtra("vodurl",response.data.getDatas().get(0).getVideo_url());
                                    startActivity(intent1);


                                } else {
                                    baseBundle.clear();
                                    baseBundle.putString("url", response.data.getDatas().get(0).getUrl());
                                    baseBundle.putString("title", response.data.getDatas().get(0).getTitle());
                                    startActivity(WebViewActivity.class, baseBundle);
                                }

                            } else {
                                baseBundle.clear();
                                baseBundle.putString("type", type);
                                baseBundle.putString("titlest", titlest);
                                startActivity(XinwenActivity.class, baseBundle);
                            }
                        }else {
                            toast("暂无数据");
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
