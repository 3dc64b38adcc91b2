/*
 * Shows a list of entries fetched from the server for the current member and lets the user remove
 * one entry with a button tap in its row. The activity owns the list field and hands it to the
 * adapter, so every server result is applied by changing that same list in place and then
 * notifying the adapter. onResume reloads the whole list each time the screen becomes visible. A
 * row button tap arrives through setBtnClick, which posts an operate request and drops that row
 * only after the server answers with data.
 */
package com.telneno.citymall.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.telneno.citymall.R;
import com.telneno.citymall.adapter.HeiMingDanListAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.base.UserInfo;
import com.telneno.citymall.bean.HeiMingDanListBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeiMingDanListActivity extends BaseActivity implements HeiMingDanListAdapter.OnHeiClickListener {


    @BindView(R.id.listView)
    ListView listView;
    HeiMingDanListAdapter adapter;
    /**
     * Backing list shared by reference with the adapter; it must be changed in place with clear,
     * addAll and remove, not reassigned, or the adapter would keep showing the old list.
     */
    List<HeiMingDanListBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        // The activity is passed twice, once as the context and once as the OnHeiClickListener
        // that receives row button and item taps.
        adapter = new HeiMingDanListAdapter(this, list, this);
        listView.setAdapter(adapter);

    }

    @Override
    protected String provideTitle() {
        return "黑名单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_heimingdan_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initAllMembersView refreshes the list on every return
        // to this screen.
        getHeiMingDanList();
    }

    /**
     * Posts the member id, encrypted into a single "parameter" field, and replaces the list
     * contents on success; a null data payload leaves the current rows untouched.
     */
    public void getHeiMingDanList() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        // Tagging the request with the activity lets it be found or cancelled by that tag.
        OkGo.<BaseResponse<HeiMingDanListBean>>post(Const.Url.BLACK_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BaseResponse<HeiMingDanListBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<HeiMingDanListBean> response) {
                        if (response.data != null) {
                            list.clear();
                            list.addAll(response.data.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * positon must be a valid index into list, because list.get runs before any request is sent.
     */
    public void JieChuLaHeiUser(int positon) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", UserInfo.getInstance().getMemberId());
        map.put("type", "18");//取消拉黑参数18
        // The row object is captured now, not the index, so the success callback removes this item
        // by identity even if positions shift before the response arrives.
        final HeiMingDanListBean.ListBean item = list.get(positon);
        map.put("memberIds", item.getMemberId());
        OkGo.<BaseResponse<HeiMingDanListBean>>post(Const.Url.VIDEO_OPERATE)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(map))
                .execute(new JsonCallback<BaseResponse<HeiMingDanListBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<HeiMingDanListBean> response) {
                        if (response.data != null) {
                            list.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void setBtnClick(int position) {
        JieChuLaHeiUser(position);
    }

    @Override
    public void setItemClick(int position) {

    }
}
