/*
 * Shows a paged list of quick-payment bank cards with pull-to-refresh, load-more, add and delete.
 * A shared page counter drives every fetch. onResume(), pull-to-refresh and a successful delete
 * set it to 1, load-more raises it by one, and getDataList() sends it with the page size as an
 * encrypted parameter. Page 1 replaces dataList and later pages append to it. When a later page
 * comes back empty, or the request ends without onCodeSuccess() running, the counter is stepped
 * back so the next load-more asks for the same page again.
 */
package com.telneno.citymall.activity.qyf;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.Qyf_paybanklist;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCardlistActivity2 extends BaseActivity {
    @BindView(R.id.tv_bar_more)
    TextView tvBarMore;
    @BindView(R.id.myFootprintRefresh)
    SmartRefreshLayout myFootprintRefresh;
    @BindView(R.id.myFootprintRecycler)
    RecyclerView myFootprintRecycler;
    @BindView(R.id.myFootprintDelLayout)
    LinearLayout myFootprintDelLayout;
    @BindView(R.id.myFootprintCheckAll)
    ImageView myFootprintCheckAll;
    @BindView(R.id.tv_bar_more2)
    TextView tv_bar_more2;
    @BindView(R.id.myAddressAdd)
    Button myAddressAdd;

    /**
     * dataList is passed to the adapter by reference, so it is edited in place and followed by
     * notifyDataSetChanged().
     */
    private EmptyAdapter<Qyf_paybanklist.DatasBean> adapter;
    private List<Qyf_paybanklist.DatasBean> dataList = new ArrayList<>();

    private boolean isAdmin = false;

    /**
     * One-based number of the page being requested. Load-more raises it before the fetch, and the
     * callbacks lower it again when that page brings nothing.
     */
    private int page = 1;

    private boolean checkAll = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_footprint;
    }

    @Override
    protected String provideTitle() {
        return "快捷支付";
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        myAddressAdd.setVisibility(View.VISIBLE);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting from page 1 on every resume replaces the list, so a card added on the create
        // screen appears on return.
        page = 1;
        //加载列表
        getDataList();
    }

    final void getDataList() {
        // baseMap is shared with the delete request, which leaves an id in it, so it is cleared
        // before the paging values are put in.
        baseMap.clear();
        baseMap.put("page",page);
        baseMap.put("pagesize", Const.PAGE_SIZE);
        OkGo.<BaseResponse<Qyf_paybanklist>>post(Const.Url.QYF_bankPayLists).tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<Qyf_paybanklist>>() {
                    // Set when onCodeSuccess() runs; onFinish() uses it to tell a handled response
                    // from one that never reached it.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<Qyf_paybanklist> response) {
                        loaded = true;
                        // A first page with no items marks the layout as having no more data; the
                        // list is still cleared so the empty view shows.
                        if (page == 1) {
                            if (response.data == null || response.data.getDatas() == null ||
                                    response.data.getDatas().size() == 0) {
                                myFootprintRefresh.setNoMoreData(true);
                            }
                            dataList.clear();
                            if (response.data != null && response.data.getDatas() != null) {
                                dataList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (response.data == null || response.data.getDatas() == null ||
                                    response.data.getDatas().size() == 0) {
                                toast("没有更多数据");
                                // Undoes the increment made by load-more. For example, a load-more
                                // from page 2 requests page 3; if page 3 is empty the counter
                                // returns to 2, so the next attempt asks for page 3 again.
                                page--;
                            } else {
                                dataList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // When onCodeSuccess() did not run, this undoes a load-more's increment.
                        // The empty-page case already decremented and set loaded, so the counter
                        // is not lowered twice.
                        if (!loaded && page > 1) {
                            page--;
                        }
                        // Both are called whatever started the request, so whichever spinner is
                        // showing stops.
                        myFootprintRefresh.finishRefresh();
                        myFootprintRefresh.finishLoadMore();
                    }
                });

    }

    @OnClick(R.id.myAddressAdd)
    public void onViewClicked() {
        startActivity(CarkCreateActivity2.class);
    }

    private void initAdapter() {
        // Setting the page back to 1 makes the response replace the list instead of appending to
        // it.
        myFootprintRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataList();
        });
        myFootprintRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDataList();
        });
        adapter = new EmptyAdapter<Qyf_paybanklist.DatasBean>(context, R.layout.item_my_bank, dataList) {
            @Override
            protected void convert(ViewHolder holder, final Qyf_paybanklist.DatasBean paybanklist, int position) {
                holder.setText(R.id.et_bankname, paybanklist.getBankName());
                holder.setText(R.id.et_bankno,paybanklist.getCardNo());

                // Sets a default background first. The chain below then picks bank_bg1 for CCB and
                // unknown codes, bank_bg4 for ABC, and bank_bg2 for BOC, CITIC and CMB.
                holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg1);
                if(paybanklist.getBankCode().equals( "CCB")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg1);
                }else if(paybanklist.getBankCode().equals( "BOC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }else if(paybanklist.getBankCode().equals( "ABC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg4);
                }else if(paybanklist.getBankCode().equals( "CITIC")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }else if(paybanklist.getBankCode().equals( "CMB")){
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg2);
                }else{
                    holder.setBackgroundRes(R.id.car_item_layout, R.mipmap.bank_bg1);
                }


                holder.setOnClickListener(R.id.itemAddressEdit, view -> {
                    // A tap rejected by the double-click guard is ignored, so only one
                    // confirmation dialog opens.
                    if (!ListenerUtils.checkDoubleClick(R.id.itemAddressEdit)) {
                        return;
                    }
                    AnyLayerUtils.showSystemAnyLayer(context, "是否删除银行卡？", "",
                            (layer, v) -> {

                                layer.dismiss();
                                baseMap.clear();
                                baseMap.put("id", paybanklist.getId());

                                // Sends the encrypted card id to the quick-payment delete
                                // endpoint; on success the server message is shown and the list
                                // reloads.
                                OkGo.<BlankResponse>post( Const.Url.QYF_delPayBank).tag(this)
                                        .params("parameter", GeneralUtil.encryptParams(baseMap))
                                        .execute(new JsonCallback<BlankResponse>(activity) {
                                            @Override
                                            public void onCodeSuccess(BlankResponse response) {
                                                toast(response.message);
                                                // The reload restarts from the first page so the list
                                                // is replaced.
                                                page = 1;
                                                getDataList();
                                            }
                                        });
                            });

                });
                holder.setOnClickListener(R.id.itemAddressLayout, view -> {
                });
            }
        };
        // The adapter shows this in place of rows whenever dataList is empty.
        adapter.setEmptyViewres(R.mipmap.nodate1, "还没有银行卡哦");
        myFootprintRecycler.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
                .setDividerColor(Color.parseColor("#10000000")).build());
        myFootprintRecycler.setAdapter(adapter);
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
