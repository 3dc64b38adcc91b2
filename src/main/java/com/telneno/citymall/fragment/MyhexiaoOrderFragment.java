/*
 * Shows a paged list of orders fetched from the url passed in the arguments, optionally filtered
 * by a status type, with pull-to-refresh and load-more. page holds the page to request next.
 * getList captures page for each request, so the callbacks can undo a load-more increment that
 * produced no data without undoing a refresh that happened in the meantime. When showerweima is
 * set, rows with status "10" reveal a scan icon that opens a dialog with a QR code of the order
 * id.
 */
package com.telneno.citymall.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderHeXiaoBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.AnyLayerUtils;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.ZXingUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyhexiaoOrderFragment extends BaseFragment {

    private RecyclerView publicRecycler;
    private SmartRefreshLayout publicRefresh;
    /**
     * Page to request next: it is reset to 1 on resume and on refresh, incremented before a
     * load-more, and stepped back when that load yields nothing.
     */
    private int page = 1;
    private EmptyAdapter<OrderHeXiaoBean.DatasBean> adapter;
    private List<OrderHeXiaoBean.DatasBean> beanList = new ArrayList<>();
    /**
     * Status filter; 0 leaves the status key out of the request.
     */
    private int type = 0;
    boolean showerweima = false;
    String url;

    /**
     * The three values are read back in initAllMembersView under the same keys.
     */
    public static MyhexiaoOrderFragment getInstance(int type, Boolean showerweima,String url) {
        MyhexiaoOrderFragment sf = new MyhexiaoOrderFragment();
        Bundle b = new Bundle();
        b.putSerializable("type", type);
        b.putSerializable("showerweima", showerweima);
        b.putSerializable("url", url);
        sf.setArguments(b);
        return sf;
    }


    @Override
    protected void findViewByViewId(View view) {
        publicRecycler = view.findViewById(R.id.publicRecycler);
        publicRefresh = view.findViewById(R.id.publicRefresh);
    }


    @Override
    protected void initAllMembersView() {

        type = getArguments().getInt("type");
        showerweima = getArguments().getBoolean("showerweima");
        url = getArguments().getString("url");
        initAdapter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, replacing whatever pages
        // were loaded before.
        page = 1;
        getList();
    }

    public void getList() {
        baseMap.clear();
        if (type != 0) {
            baseMap.put("status", type);
        }
        // Captured so the callbacks know which page this response belongs to, even if page has
        // changed since.
        final int requestPage = page;
        baseMap.put("page", page);
        baseMap.put("pagesize", Const.PAGE_SIZE_10);

        PostRequest postRequest = OkGo.post(url);
        postRequest.tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap));
        postRequest.execute(new JsonCallback<BaseResponse<OrderHeXiaoBean>>() {
            // Set only in the success callback, so onFinish can tell a request that failed.
            private boolean pageLoaded;

            @Override
            public void onCodeSuccess(BaseResponse<OrderHeXiaoBean> response) {
                pageLoaded = true;
                // A first-page response replaces the list; empty or missing data marks no more
                // data so that load-more stops.
                if (requestPage == 1) {
                    if (response.data == null || response.data.getDatas() == null || response.data.getDatas().size() == 0) {
                        publicRefresh.setNoMoreData(true);
                    } else {
                        publicRefresh.setNoMoreData(false);
                    }
                    beanList.clear();
                    if (response.data != null && response.data.getDatas() != null) {
                        beanList.addAll(response.data.getDatas());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Later pages stop when data is missing or the list already holds totalrows
                    // items, and totalrows must parse as an integer. page is stepped back only if
                    // nothing changed it meanwhile: with page 3 requested and page still 3, it
                    // returns to 2.
                    if (response.data == null || beanList.size() == Integer.parseInt(response.data.getTotalrows())) {
                        toast("没有更多数据");
                        if (page == requestPage) {
                            page--;
                        }
                    } else if (response.data.getDatas() != null) {
                        beanList.addAll(response.data.getDatas());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A later page whose request ended without a success callback also steps page
                // back: a failed load of page 2 leaves page at 1, so the next load-more asks for
                // page 2 again.
                if (!pageLoaded && requestPage > 1 && page == requestPage) {
                    page--;
                }
                // Both indicators are finished, whichever one started the request.
                publicRefresh.finishRefresh();
                publicRefresh.finishLoadMore();
            }
        });

    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });

        adapter = new EmptyAdapter<OrderHeXiaoBean.DatasBean>(mContext, R.layout.item_my_order_hexiao, beanList) {
            @Override
            protected void convert(ViewHolder holder, OrderHeXiaoBean.DatasBean bean, int position) {
                ImageView saomao=holder.getView(R.id.saomao);
                // Rows are recycled, so the icon is hidden and, with showerweima, the time text is
                // cleared before the status decides what to show.
                saomao.setVisibility(View.GONE);
                if (showerweima)
                    holder.setText(R.id.timehexiao, "");
                // Status "10" shows one label and, with showerweima, the scan icon; "90" shows the
                // other label and, with showerweima, the verify time.
                if (bean.getStatus().equals("10")) {
                    holder.setText(R.id.shenhezt, "未核销");
                    if (showerweima)
                        saomao.setVisibility(View.VISIBLE);
                } else if (bean.getStatus().equals("90")) {
                    holder.setText(R.id.shenhezt, "已核销");
                    if (showerweima) {
                        saomao.setVisibility(View.GONE);
                        holder.setText(R.id.timehexiao, "核销时间：" + bean.getVerify_time());
                    }
                }
                holder.setText(R.id.xiadantime, "下单时间：" + bean.getCreatetime());
                holder.setText(R.id.price, "实付款：" + bean.getSell_price());
                holder.setText(R.id.itemMyOrderGoodName, bean.getGoods_name());
                holder.setText(R.id.itemMyOrderGoodTag, "规格：" + bean.getAttr_specs());
                holder.setText(R.id.itemMyOrderGoodNum, "x" + bean.getBuy_num());
                // The scan icon opens the QR dialog for this row's id.
                holder.getView(R.id.saomao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMyStyle(bean.getId());
                    }
                });

                GlideUtils.getInstance().intoRoundImageView(bean.getGoods_img(), (ImageView) holder.getView(R.id.itemMyOrderGoodHead), 2);
            }
        };
        adapter.setEmptyView2("");
        publicRecycler.setAdapter(adapter);
    }

    private void showMyStyle(String hexiaobianhao) {
        AnyLayerUtils.showBindCenterAnyLayer(getActivity(), R.layout.dialog_erweima, (layer -> {
            TextView bianhao = layer.getView(R.id.bianhao);
            bianhao.setText(hexiaobianhao);
            ImageView ewm=  layer.getView(R.id.promotionErWm);
            // The QR code encodes the order id as text, sized by ZXingUtils.Px2Dp from 800 in both
            // directions.
            Bitmap bitmap=ZXingUtils.createQRImage(hexiaobianhao,ZXingUtils.Px2Dp(getActivity(),800),ZXingUtils.Px2Dp(getActivity(),800));
            ewm.setImageBitmap(bitmap);

            layer.getView(R.id.ui_dialog_gg_confirm).setOnClickListener(v -> {
                // A tap that ListenerUtils.checkDoubleClick rejects leaves the dialog open.
                if (!ListenerUtils.checkDoubleClick(v.getId())) {
                    return;
                }
                layer.dismiss();
            });
        }));
    }

    /**
     * There is no presenter; the requests are made directly from this fragment.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
