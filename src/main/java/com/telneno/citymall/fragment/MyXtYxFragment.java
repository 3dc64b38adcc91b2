/*
 * Shows a paged, pull-to-refresh list of member records fetched from the server, with each row's
 * phone number masked and tappable to open the dialer. The page counter, the shared list and the
 * adapter are fields, so refresh, load-more and the request callback all work on the same state.
 * Refresh resets the page to 1 and replaces the list, while load-more raises the page first and
 * appends. The callback steps the page back when a later page yields nothing usable, and always
 * ends both the refresh and the load-more animations.
 */
package com.telneno.citymall.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BaseFragment;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.XtItemBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.StringUtil;
import com.telneno.citymall.widget.CircleImageView;
import com.telneno.citymall.widget.decoration.LinearLayoutSpaceItemDecoration;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyXtYxFragment extends BaseFragment {


    private SmartRefreshLayout publicRefresh;
    private RecyclerView publicRecycler;
    /**
     * One-based page number sent with each request; load-more raises it before the request, and
     * the callback lowers it again when that page fails or the list already holds every row.
     */
    private int page=1;
    private EmptyAdapter<XtItemBean.ListBean> adapter;
    /**
     * Backing list handed to the adapter; it is cleared or appended in place and then announced
     * with notifyDataSetChanged, never replaced.
     */
    private List<XtItemBean.ListBean> beanList=new ArrayList<>();
    /**
     * Argument from getInstance; when it equals "2" the request's onFinish hides a dialog on the
     * host, which must then be a BaseActivity.
     */
    private String certok;


    /**
     * The String is stored with putSerializable and read back with getString, which works because
     * the stored object is a String.
     */
    public static MyXtYxFragment getInstance(String certok) {
        MyXtYxFragment fragment=new MyXtYxFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("certok",certok);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.public_refresh_recycler;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void findViewByViewId(View view) {
        this.publicRecycler=view.findViewById(R.id.publicRecycler);
        this.publicRefresh=view.findViewById(R.id.publicRefresh);
    }

    @Override
    protected void initAllMembersView() {
        // Must be non-null, because onFinish calls equals on it.
        certok=getArguments().getString("certok");
        // Listeners and the adapter are set up before the first request, so the callback always
        // has an adapter to notify.
        initAdapter();
        getList();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    /**
     * Sends the current page and the page size, encrypted into a single "parameter" field; baseMap
     * is a shared map, so it is cleared first to drop keys left by other calls.
     */
    public void getList(){
        baseMap.clear();
        baseMap.put("page",page);
        baseMap.put("pageSize", Const.PAGE_SIZE_10);
        OkGo.<BaseResponse<XtItemBean>>post(Const.Url.USER_MY_XT)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<XtItemBean>>() {
                    // Per-request flag, set only when onCodeSuccess runs, which lets onFinish tell
                    // a usable response from a failed one.
                    private boolean loaded;

                    @Override
                    public void onCodeSuccess(BaseResponse<XtItemBean> response) {
                        loaded=true;
                        // The first page replaces the list; an empty or missing result also tells
                        // the layout there is no more data.
                        if (page==1){
                            if (null==response.data.getDatas()||response.data.getDatas().size()==0){
                                publicRefresh.setNoMoreData(true);
                            }
                            beanList.clear();
                            if (null!=response.data.getDatas()){
                                beanList.addAll(response.data.getDatas());
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // The total row count arrives as text and is parsed here. Example:
                            // total "25" and a page size of 10 leaves 25 rows after page 3, so a
                            // load-more for page 4 toasts and steps the page back to 3.
                            if (beanList.size()>=Integer.parseInt(response.data.getTotalrows())){
                                toast("没有更多数据");
                                page--;
                            }
                            else if (null!=response.data.getDatas()) {
                                beanList.addAll(response.data.getDatas());
                                adapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // When no usable response arrived for a later page, the increment from
                        // load-more is undone, so the same page is asked for next time.
                        if (!loaded&&page>1){
                            page--;
                        }
                        if (certok.equals("2")){
                            ((BaseActivity)requireActivity()).hideDyDialog();
                        }

                        // Both animations are ended whichever gesture started the request.
                        publicRefresh.finishRefresh();
                        publicRefresh.finishLoadMore();

                    }
                });

    }

    private void initAdapter() {
        publicRefresh.setOnRefreshListener(refreshLayout -> {
            page=1;
            getList();
        });
        publicRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getList();
        });
        (adapter = new EmptyAdapter<XtItemBean.ListBean>(mContext, R.layout.item_myxt, beanList) {
            @Override
            protected void convert(ViewHolder holder, XtItemBean.ListBean item, int position) {
                // Masking keeps the first three and last four characters, so "13812345678" becomes
                // "138*****5678"; a null number or one under four characters throws, and the raw
                // value is shown instead.
                if (null==item){return;}
                holder.setText(R.id.itemMyXtName,item.getNickName());
                String phone=item.getTel();
                try {
                    phone=item.getTel().substring(0,3)+"*****"+item.getTel().substring(item.getTel().length()-4);

                } catch (Exception e) {

                }
                holder.setText(R.id.itemMyXtPhone,phone);
                // The tag view is hidden when there is no level name, so a recycled row never
                // shows a stale tag.
                if (StringUtil.isEmpty(item.getLevel_name())){
                    holder.setVisible(R.id.itemMyXtag,false);
                }else {
                    holder.setVisible(R.id.itemMyXtag,true);
                    holder.setText(R.id.itemMyXtag,item.getLevel_name()+"");
                }
                // Appending an empty string turns each value into text for setText.
                holder.setText(R.id.yeji1,item.getGroup_level_order_bits_all()+"");
                holder.setText(R.id.yeji2,item.getGroup_order_bits_all()+"");
                holder.setText(R.id.yeji3,item.getGroup_bits_all()+"");
                holder.setText(R.id.itemMyXtTime,item.getCreate_date());

                CircleImageView itemMyXtHead=holder.getView(R.id.itemMyXtHead);
                GlideUtils.getInstance().intoHeadImageView(item.getImage_head(),itemMyXtHead);
                // Both the masked text and the icon open the dialer with the full, unmasked
                // number; ACTION_DIAL only pre-fills it and does not place the call.
                holder.setOnClickListener(R.id.itemMyXtPhone, view -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+item.getTel()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                holder.setOnClickListener(R.id.itemMyXtPhoneimg, view -> {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+item.getTel()));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            }
        }).setEmptyView();
        // Adds a fixed 5-unit gap between rows.
        LinearLayoutSpaceItemDecoration decoration = new LinearLayoutSpaceItemDecoration.Builder()
                .setSpaceSize(5)
                .build();
        publicRecycler.addItemDecoration(decoration);
        publicRecycler.setAdapter(adapter);

    }
}
