/*
 * Lets the user rate and comment on each goods item of one order, then posts the result.
 * initAllMembersView reads the order from the intent and builds an EvaResp with one goods entry
 * per SKU. It binds a list whose rows write star ratings, text and uploaded image URLs into the
 * entry at their row position. Alongside, topListzong and gridImageNewAdapterList hold, per
 * position, the picked LocalMedia and the image grid adapter, kept in step with each entry's
 * images list. Two order-level rating bars set express_grade and store_gread, and the submit click
 * checks both before sending resp and opening EvaSuccessActivity.
 */
package com.telneno.citymall.activity.eva;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.telneno.citymall.R;
import com.telneno.citymall.adapter.GridImageNewAdapter;
import com.telneno.citymall.base.BaseActivity;
import com.telneno.citymall.base.BasePresenter;
import com.telneno.citymall.bean.OrderBean;
import com.telneno.citymall.network.BlankResponse;
import com.telneno.citymall.network.Const;
import com.telneno.citymall.network.JsonCallback;
import com.telneno.citymall.network.Resp.EvaResp;
import com.telneno.citymall.utils.GeneralUtil;
import com.telneno.citymall.utils.GlideEngine;
import com.telneno.citymall.utils.GlideUtils;
import com.telneno.citymall.utils.ListenerUtils;
import com.telneno.citymall.utils.OkGoInfoManager;
import com.telneno.citymall.widget.decoration.FullyGridLayoutManager;
import com.telneno.citymall.widget.decoration.LinearLayoutDividerItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.wsj.library.AndRatingBar;

/**
 * 订单评价界面
 */
public class EvaCreateActivity extends BaseActivity {

  @BindView(R.id.evaCreateSwitch)
  Switch evaCreateSwitch;
  @BindView(R.id.evaCreateWuLiu)
  AndRatingBar evaCreateWuLiu;
  @BindView(R.id.evaCreateService)
  AndRatingBar evaCreateService;
  @BindView(R.id.orderDetailGoodList)
  RecyclerView orderDetailGoodList;
  /**
   * Order read from the intent; its id is sent on submit and its goods_skus list drives the rows.
   */
  private OrderBean.DatasBean orderBean;
  /**
   * Request body being filled in; stays null when the order has no goods SKUs, in which case
   * submit creates an empty one.
   */
  EvaResp resp;
  /**
   * Indexed by row position: the LocalMedia picked for that goods item, in the same order as the
   * URLs in resp's images list for that position.
   */
  List<List<LocalMedia>> topListzong = new ArrayList<>();
  /**
   * Image grid adapters, looked up by row position and reused on later binds of that row.
   */
  List<GridImageNewAdapter> gridImageNewAdapterList = new ArrayList<>();
  /**
   * Both grades stay 0 until the matching rating bar reports a value, and 0 blocks submit.
   */
  private int express_grade = 0;
  private int store_gread = 0;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_eva_create;
  }

  @Override
  protected String provideTitle() {
    return "发表评价";
  }

  @Override
  protected String provideButton() {
    return "";
  }

  @Override
  protected void initAllMembersView() {
    BarUtils.setStatusBarLightMode(this, true);
    // A missing OrderBean extra closes the screen before any view is set up.
    orderBean = (OrderBean.DatasBean) getIntent().getSerializableExtra("OrderBean");
    if (orderBean == null) {
      finish();
      return;
    }
    // Each SKU gets a goods entry with the placeholder content and an empty images list, plus an
    // empty media list at the same index, so index i in the adapter, resp goods and topListzong
    // all mean the same item.
    if (orderBean.getGoods_skus() != null && orderBean.getGoods_skus().size() > 0) {
      resp = new EvaResp();
      ArrayList<EvaResp.GoodsBean> list = new ArrayList<>();
      for (int i = 0; i < orderBean.getGoods_skus().size(); i++) {
        EvaResp.GoodsBean bean = new EvaResp.GoodsBean();
        bean.setGoods_id(orderBean.getGoods_skus().get(i).getGoods_id());
        bean.setGoods_content("系统默认评价");
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        bean.setImages(new ArrayList<>());
        topListzong.add(mediaList);
        list.add(bean);
      }
      resp.setGoods(list);
      orderDetailGoodList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
      orderDetailGoodList.setAdapter(new CommonAdapter<OrderBean.DatasBean.GoodsSkusBean>(context,
          R.layout.item_creat_evac, orderBean.getGoods_skus()) {

        @Override
        protected void convert(ViewHolder holder, final OrderBean.DatasBean.GoodsSkusBean bean, final int position) {
          ImageView img = holder.getView(R.id.evaCreateGoodImg);
          GlideUtils.getInstance().intoRoundImageView(bean.getGoods_img(), img, 2);//圆角
          //商品名称
          holder.setText(R.id.evaCreateTitle, bean.getGoods_name());
          //商品规格
          if (!TextUtils.isEmpty(bean.getAttr_specs())) {
            holder.getView(R.id.evaCreateTag).setVisibility(View.VISIBLE);
            holder.setText(R.id.evaCreateTag, bean.getAttr_specs());
          }
          AndRatingBar ratingBar = holder.getView(R.id.evaCreateGoods);
          //商品评分
          ratingBar.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar simpleRatingBar, float rating, boolean fromUser) {
              // Stored as text, e.g. a rating of 4.5 is stored as "4.5".
              resp.getGoods().get(position).setGoods_grade(rating + "");
            }
          });
          //商品评价
          EditText editText = holder.getView(R.id.evaCreateContent);
          // Rows are recycled, so the watcher from the previous bind, kept in the view tag, is
          // removed first; otherwise it would keep writing into another position's entry and would
          // fire on the setText below.
          Object oldWatcher = editText.getTag(R.id.evaCreateContent);
          if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
          }
          String content = resp.getGoods().get(position).getGoods_content();
          // The placeholder set at creation is shown as an empty box, but it stays in resp until
          // the user types.
          if (content == null || "系统默认评价".equals(content)) {
            content = "";
          }
          editText.setText(content);
          holder.setText(R.id.evaCreateContentNum, content.length() + "/200");
          // Attached only after setText, so showing the empty box does not replace the placeholder
          // in resp; once the user edits, the text is stored as typed, and clearing it stores "".
          TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              if (TextUtils.isEmpty(s)) {
                holder.setText(R.id.evaCreateContentNum, "0/200");
              } else {
                holder.setText(R.id.evaCreateContentNum, s.length() + "/200");
              }
              resp.getGoods().get(position).setGoods_content(s + "");
            }
          };
          editText.setTag(R.id.evaCreateContent, watcher);
          editText.addTextChangedListener(watcher);
          //初始化图片
          RecyclerView recyclerView = holder.getView(R.id.evaCreateImaList);
          int mode = FullyGridLayoutManager.VERTICAL;
          recyclerView.setLayoutManager(new FullyGridLayoutManager(EvaCreateActivity.this, 4, mode, false));
          // Reuses the adapter already made for this position, so the picked images are kept when
          // the row is bound again.
          GridImageNewAdapter adapter = gridImageNewAdapterList.size() > position? gridImageNewAdapterList.get(position):null;
          if (adapter == null) {
            List<LocalMedia> mData = topListzong.get(position);
            GridImageNewAdapter.ImageGridListener gridListener = new GridImageNewAdapter.ImageGridListener() {
              @Override
              public void onItemClick(int position2) {
                // Previews the tapped image from this item's picked media list.
                PictureSelector.create(activity).externalPicturePreview(position2, topListzong.get(position), 0);
              }

              @Override
              public void onAddPicClick() {
                // Opens the gallery for one compressed image; with maxSelectNum 1, only a result
                // of exactly one item is handled.
                PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCompress(true)
                    .maxSelectNum(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                      @Override
                      public void onResult(List<LocalMedia> imgList) {
                        if (null != imgList && imgList.size() == 1) {
                          // The image is added only after its upload returns a URL. The URL and
                          // the LocalMedia are appended together, so the two lists stay
                          // index-aligned.
                          OkGoInfoManager.getInstance().fileUpLoad(imgList.get(0), url -> {
                            resp.getGoods().get(position).getImages().add(url);
                            topListzong.get(position).add(imgList.get(0));
                            gridImageNewAdapterList.get(position).notifyDataSetChanged();
                          });
                        }
                      }

                      @Override
                      public void onCancel() {
                      }
                    });
              }

              @Override
              public void onDelClick(int mPosition) {
                // Removing the same index from both lists keeps them aligned before the grid is
                // redrawn.
                resp.getGoods().get(position).getImages().remove(mPosition);
                topListzong.get(position).remove(mPosition);
                gridImageNewAdapterList.get(position).notifyDataSetChanged();
              }
            };
            adapter = new GridImageNewAdapter(EvaCreateActivity.this, mData, gridListener);//activity关联
            gridImageNewAdapterList.add(adapter);
          }
          // Set on every bind, including for reused adapters; 5 is passed as the selection limit.
          gridImageNewAdapterList.get(position).setDefaultAdd(R.mipmap.icon_eva_img_add);
          gridImageNewAdapterList.get(position).setSelectMax(5);
          recyclerView.setAdapter(gridImageNewAdapterList.get(position));
        }
      });
      orderDetailGoodList.addItemDecoration(new LinearLayoutDividerItemDecoration.Builder()
          .setDividerHeight(SizeUtils.dp2px(10)).setDividerColor(Color.parseColor("#f8f8f8")).build());
    }
    // Ratings are truncated to int, e.g. 4.5 becomes 4 and 0.5 becomes 0, which submit treats as
    // unrated.
    evaCreateWuLiu.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
      @Override
      public void onRatingChanged(AndRatingBar simpleRatingBar, float rating, boolean fromUser) {
        EvaCreateActivity.this.express_grade = (int) rating;
      }
    });
    evaCreateService.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
      @Override
      public void onRatingChanged(AndRatingBar simpleRatingBar, float rating, boolean fromUser) {
        EvaCreateActivity.this.store_gread = (int) rating;
      }
    });
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @OnClick({R.id.evaCreateSubmit})
  public void onViewClicked(View view) {
    // Returns without acting when ListenerUtils.checkDoubleClick rejects this click.
    if (!ListenerUtils.checkDoubleClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.evaCreateSubmit:
        if (express_grade == 0 || store_gread == 0) {
          toast("请对物流和商家服务评价");
          return;
        }
        // resp is null only when the order had no goods SKUs; then only the order-level fields are
        // sent.
        if (resp == null) {
          resp = new EvaResp();
        }
        resp.setStore_order_id(orderBean.getId());//订单id
        resp.setExpress_grade("" + express_grade);//配送评分
        resp.setStore_grade("" + store_gread);//商家服务评分
        // Tagging with the activity lets OkGo cancel this request by that tag.
        PostRequest request = (PostRequest) OkGo.post(Const.Url.ORDER_EVA_CREATE).tag(this);
        // The whole resp, including goods contents, grades and image URLs, goes through
        // GeneralUtil.encryptParams into one "parameter" field.
        request.params("parameter", GeneralUtil.encryptParams(resp), new boolean[0]);
        request.execute(new JsonCallback<BlankResponse>(activity) {
          @Override
          public void onCodeSuccess(BlankResponse response) {
            // A success response with null data leaves the screen open and shows nothing.
            if (response.data != null) {
              toast("评价成功");
              startActivity(new Intent(EvaCreateActivity.this, EvaSuccessActivity.class));
              // Posts the plain string "updateorderinfo" on the default EventBus for any
              // subscriber listening for it.
              EventBus.getDefault().post("updateorderinfo");
              finish();
            }
          }
        });
        break;
      default:
    }
  }
}
