/*
 * Shows every review of one goods item, whose id comes from the "goodsId" intent extra. Setup
 * builds the row adapter first and then posts the encrypted goods_id to the review-list URL. On
 * success the shared dataList is refilled in place and the adapter redrawn. Each row binds avatar,
 * name, spec, text, time, a grid of thumbnails that open an image viewer, and a like control whose
 * new state comes back from the server. The list request and the like request share baseMap, and
 * each clears it before filling it.
 */
package com.telneno.citymall.activity.eva;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.EmptyAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.EvaListBean;
import com.telneno.citymall.bean.EvaZanBean;
import com.telneno.citymall.network.BaseResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.SmartGlideImageLoader;
import com.telneno.citymall.widget.SquareImageView;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.telneno.citymall.widget.decoration.GridSpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodEvaListActivity extends BaseActivity {

    @BindView(R.id.evaListRecycler)
    RecyclerView evaListRecycler;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<EvaListBean.DatasBean> dataList = new ArrayList<>();
    private EmptyAdapter<EvaListBean.DatasBean> adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return "";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_eva_list;
    }

    @Override
    protected String provideTitle() {
        return "全部评价";
    }

    @Override
    protected void initAllMembersView() {
        BarUtils.setStatusBarLightMode(this, true);
        // The response callback calls methods on adapter, so the adapter must exist before the
        // request is sent.
        initAdapter();
        getDataList(getIntent().getStringExtra("goodsId"));

    }

    private void getDataList(String goods_id) {
        // baseMap is also used by the like request, so it is cleared to drop any leftover
        // comment_id.
        baseMap.clear();
        baseMap.put("goods_id", goods_id);

        OkGo.<BaseResponse<EvaListBean>>post(Const.Url.GOOD_EVA_LIST)
                .tag(this)
                .params("parameter", GeneralUtil.encryptParams(baseMap))
                .execute(new JsonCallback<BaseResponse<EvaListBean>>() {
                    @Override
                    public void onCodeSuccess(BaseResponse<EvaListBean> response) {
                        // A response with null data leaves the current list and view untouched.
                        if (response.data != null) {
                            dataList.clear();
                            dataList.addAll(response.data.getDatas());
                            // The empty-view message is set only when the server returns zero
                            // reviews.
                            if (dataList.size() == 0) {
                                adapter.setEmptyView("暂无评价", R.color.c33);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    private void initAdapter() {
        adapter = new EmptyAdapter<EvaListBean.DatasBean>(context, R.layout.item_good_eva, dataList) {
            @Override
            protected void convert(ViewHolder holder, final EvaListBean.DatasBean bean, int position) {
                GlideUtils.getInstance().intoCircleImageView(bean.getMember_image_head(), holder.getView(R.id.itemGoodEvaHead));
                holder.setText(R.id.itemGoodEvaName, bean.getMember_nickName());
                holder.setText(R.id.itemGoodEvaTag, bean.getGoods_attr_specs());
                holder.setText(R.id.itemGoodEvaContent, bean.getGoods_content());
                // An is_zan of "0" shows the gray icon, and any other value shows the red one.
                holder.setImageResource(R.id.itemGoodEvaLikeImg, bean.getIs_zan().equals("0") ? R.mipmap.icon_eva_like_gray : R.mipmap.icon_eva_like_red);

                // The image grid is shown only when the review has at least one image URL.
                if (null != bean.getImages() && bean.getImages().size() != 0) {
                    RecyclerView view = holder.getView(R.id.itemGoodEvaImg);
                    view.setVisibility(View.VISIBLE);
                    // Images are laid out in three columns, matching the span count given to the
                    // spacing decoration below.
                    view.setLayoutManager(new FullyGridLayoutManager(context, 3));
                    // recycled rows already carry the spacing decoration
                    if (view.getItemDecorationCount() == 0) {
                        // The 10 dp spacing is converted to pixels for the current screen density.
                        view.addItemDecoration(new GridSpaceItemDecoration(3, SizeUtils.dp2px(10), false));
                    }
                    view.setAdapter(new CommonAdapter<String>(context, R.layout.public_list_img, bean.getImages()) {
                        @Override
                        protected void convert(ViewHolder holder, final String s, int position) {
                            final SquareImageView view = holder.getView(R.id.itemPublicImg);
                            GlideUtils.getInstance().intoRoundImageView(s, view, 4);
                            view.setOnClickListener(v -> {
                                // The double-click guard is keyed by the thumbnail's view id, and
                                // every thumbnail in every row has that same id.
                                if (!ListenerUtils.checkDoubleClick(view.getId())) {
                                    return;
                                }
                                // The viewer opens from the tapped thumbnail with that image's
                                // URL, and its save button is hidden.
                                new XPopup.Builder(GoodEvaListActivity.this.getContext()).asImageViewer(view, s, new SmartGlideImageLoader())
                                        .isShowSaveButton(false).show();
                            });
                        }
                    });
                }

                final TextView view = holder.getView(R.id.itemGoodEvaLike);
                // The creation time is shown as a span relative to the current moment, not as an
                // absolute time.
                holder.setText(R.id.itemGoodEvaTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreatetime()));
                view.setText(bean.getZan_num());
                // The like state is not changed locally; the server's reply is stored in the
                // row's bean, and the rebind shows its count and icon.
                holder.setOnClickListener(R.id.itemGoodEvaLikeLayout, v -> {
                    if (!ListenerUtils.checkDoubleClick(R.id.itemGoodEvaLikeLayout)) {
                        return;
                    }

                    // baseMap is cleared so the goods_id from the list request is not sent along
                    // with comment_id.
                    baseMap.clear();
                    baseMap.put("comment_id", bean.getId());

                    OkGo.<BaseResponse<EvaZanBean>>post(Const.Url.GOOD_EVA_ZAN)
                            .tag(this)
                            .params("parameter", GeneralUtil.encryptParams(baseMap))
                            .execute(new JsonCallback<BaseResponse<EvaZanBean>>() {
                                @Override
                                public void onCodeSuccess(BaseResponse<EvaZanBean> response) {
                                    if (response.data != null) {
                                        // The server's count and flag replace the bean's values,
                                        // so the redraw shows the server's state. For example, a
                                        // flag of "0" brings back the gray icon.
                                        bean.setZan_num(response.data.getCount());
                                        bean.setIs_zan(response.data.getFlag());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                });

            }
        };

        adapter.setEmptyView2("");

        evaListRecycler.setAdapter(adapter);

    }
}
