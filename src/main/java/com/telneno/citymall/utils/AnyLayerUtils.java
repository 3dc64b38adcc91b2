/*
 * Wraps the AnyLayer dialog builder in static one-call helpers. Each helper picks a layout, the
 * dimmed background R.color.dialog_bg, a gravity and an animation, and whether outside taps or
 * Back can cancel, then shows the dialog at once. Content is filled either by fixed code in the
 * prompt helpers or by passing the Layer to one of the nested callback interfaces from the
 * library's data-binding step, where layer.getView can reach the inflated views. Buttons are wired
 * by id: a registered dismiss id closes the layer, while confirm clicks go to the caller with the
 * Layer, which decides what happens next.
 */
package com.telneno.citymall.utils;

import android.content.Context;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneno.citymall.R;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class AnyLayerUtils {

    /**
     * Bottom sheet that slides in from the bottom and can't be cancelled by outside taps or Back.
     * No dismiss id is registered, so the layout is bound only by listener.onBind, and any way of
     * closing it has to be wired there.
     */
    public static void showBindBottomAnyLayer(Context context, int layoutId, final BindListener listener) {
        AnyLayer.dialog(context)
            .contentView(layoutId)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.BOTTOM)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    // The binding step is where the inflated views exist, so BindListener.onBind
                    // is the place to look them up with layer.getView and attach handlers.
                    listener.onBind(layer);
                }
            }).show();
    }

    /**
     * Centered variant that sets no cancel flags and no animation style, so outside-tap and Back
     * behaviour stay at the library's defaults.
     */
    public static void showBindCenterAnyLayer(Context context, int layoutId, final BindListener listener) {
        AnyLayer.dialog(context)
            .contentView(layoutId)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onBind(layer);
                }
            })
            .show();
    }
    /**
     * Centered dialog whose outside-tap and Back cancellation both follow cancelable, with a close
     * handler registered for R.id.tv_dismiss on top of whatever the listener binds.
     */
    public static void show_fenxang(Context context, int layoutId, boolean cancelable, final BindListener listener) {
        AnyLayer.dialog(context)
            .contentView(layoutId)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .cancelableOnTouchOutside(cancelable)
            .cancelableOnClickKeyBack(cancelable)
            .onClickToDismiss(R.id.tv_dismiss)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onBind(layer);
                }
            })
            .show();
    }
    /**
     * Same as the three-argument centered overload, but both cancel paths are tied to cancelable;
     * with false the layer stays open until code bound in onBind dismisses it.
     */
    public static void showBindCenterAnyLayer(Context context, int layoutId, boolean cancelable, final BindListener listener) {
        AnyLayer.dialog(context)
            .contentView(layoutId)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .cancelableOnTouchOutside(cancelable)
            .cancelableOnClickKeyBack(cancelable)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onBind(layer);
                }
            })
            .show();
    }

    /**
     * Bottom overload with cancelable after layoutId; unlike the other two bottom overloads it
     * requests no bottom slide animation.
     */
    public static void showBindBottomAnyLayer(Context context, int layoutId, boolean cancelable, final BindListener listener) {
        AnyLayer.dialog(context)
            .contentView(layoutId)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.BOTTOM)
            .cancelableOnTouchOutside(cancelable)
            .cancelableOnClickKeyBack(cancelable)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onBind(layer);
                }
            }).show();
    }


    /**
     * Mind the argument order: cancelable comes before layoutId here, so
     * showBindBottomAnyLayer(ctx, true, id, l) gets the bottom slide animation while
     * showBindBottomAnyLayer(ctx, id, true, l) does not; otherwise this matches the first bottom
     * overload with the cancel lock made optional.
     */
    public static void showBindBottomAnyLayer(Context context,boolean cancelable, int layoutId, final BindListener listener) {
        AnyLayer.dialog(context)
                .contentView(layoutId)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(cancelable)
                .cancelableOnClickKeyBack(cancelable)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        listener.onBind(layer);
                    }
                }).show();
    }


    /**
     * Generic two-button prompt on R.layout.pop_system: tv_dismiss simply closes it, while
     * tv_affirm is only forwarded to listener, so closing after a confirm is up to the listener
     * through the Layer it receives.
     */
    public static void showSystemAnyLayer(Context context, final String title, final String content, final SystemClickListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_system)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    TextView tvTitle = layer.getView(R.id.tv_title);
                    TextView tvContent = layer.getView(R.id.tv_content);
                    View tvContentLay = layer.getView(R.id.tv_contentlayout);
                    tvTitle.setText(title);
                    // An empty content (by StringUtil.isEmpty) hides the whole tv_contentlayout
                    // wrapper, so a title-only prompt keeps no empty content area; otherwise the
                    // text is set and the wrapper made VISIBLE.
                    if (StringUtil.isEmpty(content)){
                        tvContentLay.setVisibility(View.GONE);
                    }else {
                        tvContent.setText(content);
                        tvContentLay.setVisibility(View.VISIBLE);
                    }
                }
            })
            .onClickToDismiss(R.id.tv_dismiss)
            .onClick(new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    listener.onClick(layer,v);
                }
            }, R.id.tv_affirm)
            .show();
    }

    /**
     * Same flow as showSystemAnyLayer on R.layout.pop_system2, except that an empty content hides
     * only tv_content itself rather than a wrapper layout.
     */
    public static void showSystemAnyLayer2(Context context, final String title, final String content, final SystemClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_system2)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        tvTitle.setText(title);
                        if (StringUtil.isEmpty(content)){
                            tvContent.setVisibility(View.GONE);
                        }else {
                            tvContent.setText(content);
                        }
                    }
                })
                .onClickToDismiss(R.id.tv_dismiss)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        listener.onClick(layer,v);
                    }
                }, R.id.tv_affirm)
                .show();
    }
    /**
     * Loads url into an embedded WebView on R.layout.pop_system3, puts title in tv_title and uses
     * content as the label of the CheckBox R.id.cb; tv_dismiss closes, and tv_affirm goes to
     * listener, which can read the CheckBox through the layer.
     */
    public static void showSystemAnyLayer3(Context context,final String url, final String title, final String content, final SystemClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_system3)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {

                        WebView popwebview = (WebView) layer.getView(R.id.popwebview);
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        tvTitle.setText(title);

                        popwebview.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
                        // Together with the wide viewport, overview mode zooms the page out to fit
                        // the WebView's width; LOAD_NO_CACHE makes each dialog fetch the page from
                        // the network rather than from a stored copy.
                        popwebview.getSettings().setLoadWithOverviewMode(true);
                        popwebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        popwebview.setWebViewClient(new WebViewClient(){
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view,String url){
                                view.loadUrl(url);
                                return true;
                            }
                        });
                        // JavaScript is enabled before loadUrl so that scripts on the first page
                        // run.
                        popwebview.getSettings().setJavaScriptEnabled(true);
                        popwebview.loadUrl(url);


                        CheckBox cb = (CheckBox) layer.getView(R.id.cb);
                        cb.setText(content);
                    }
                })
                .onClickToDismiss(R.id.tv_dismiss)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        listener.onClick(layer,v);
                    }
                }, R.id.tv_affirm)
                .show();
    }
    /**
     * titleview is a drawable resource id shown in the ImageView R.id.titleview; otherwise this
     * matches showSystemAnyLayer2 on R.layout.pop_shihu_system, including hiding tv_content for
     * empty content.
     */
    public static void showShiHuAnyLayer(final int titleview,Context context, final String title, final String content, final SystemClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_shihu_system)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        ImageView titleview1 = (ImageView) layer.getView(R.id.titleview);
                        titleview1.setImageResource(titleview);
                        tvTitle.setText(title);
                        if (StringUtil.isEmpty(content)){
                            tvContent.setVisibility(View.GONE);
                        }else {
                            tvContent.setText(content);
                        }
                    }
                })
                .onClickToDismiss(R.id.tv_dismiss)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        listener.onClick(layer,v);
                    }
                }, R.id.tv_affirm)
                .show();
    }

    /**
     * Single-button notice on R.layout.pop_system_ok that can't be cancelled by outside taps or
     * Back and registers no dismiss id, so the only way out is whatever the listener does on
     * tv_affirm; content is set even when empty.
     */
    public static void showSystemOkAnyLayer(Context context, final String title, final String content, final SystemClickListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_system_ok)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    TextView tvTitle = layer.getView(R.id.tv_title);
                    TextView tvContent = layer.getView(R.id.tv_content);
                    tvTitle.setText(title);
                    tvContent.setText(content);
                }
            })
            .onClick(new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    listener.onClick(layer,v);
                }
            }, R.id.tv_affirm)
            .show();
    }

    /**
     * Same locked single-button notice on R.layout.pop_system_ok2, but content is a Spanned, so
     * its spans are kept when set on tv_content.
     */
    public static void showSystemOkAnyLayer2(Context context, final String title, final Spanned content, final SystemClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_system_ok2)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        tvTitle.setText(title);
                        tvContent.setText(content);
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        listener.onClick(layer,v);
                    }
                }, R.id.tv_affirm)
                .show();
    }

    /**
     * Two-button prompt on R.layout.pop_system with custom labels: left becomes the text of
     * tv_affirm, the button forwarded to listener, and right the text of tv_dismiss, the button
     * that closes. Empty content hides tv_content itself, and tv_contentlayout is left as the
     * layout defines it.
     */
    public static void showSystemAnyLayer(Context context, final String title, final String content, final String left,final String right, final SystemClickListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_system)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    TextView tvTitle = layer.getView(R.id.tv_title);
                    TextView tvContent = layer.getView(R.id.tv_content);
                    TextView tvAffirm = layer.getView(R.id.tv_affirm);
                    TextView tvDismiss = layer.getView(R.id.tv_dismiss);
                    tvTitle.setText(title);
                    if (StringUtil.isEmpty(content)){
                        tvContent.setVisibility(View.GONE);
                    }else {
                        tvContent.setText(content);
                    }
                    tvAffirm.setText(left);
                    tvDismiss.setText(right);
                }
            })
            .onClickToDismiss(R.id.tv_dismiss)
            .onClick(new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    listener.onClick(layer,v);
                }
            }, R.id.tv_affirm)
            .show();
    }

    /**
     * Centered R.layout.pop_system_login dialog that can't be cancelled by outside taps or Back
     * and has no built-in button wiring; SystemBindListener.onBind has to attach every handler,
     * including whatever closes it.
     */
    public static void showLoginAnyLayer(Context context, final SystemBindListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_system_login)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onBind(layer);
                }
            })
            .show();
    }

    /**
     * Bottom sheet with the caller's layout and cancel behaviour left at the library's defaults;
     * ShareClickListener.onShowing runs from the binding step, so the share buttons are looked up
     * and wired there.
     */
    public static void showShareAnyLayer(Context context, int layoutId, final ShareClickListener listener) {
        AnyLayer.dialog(context)
            .contentView(layoutId)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.BOTTOM)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onShowing(layer);
                }
            })
            .show();
    }

    /**
     * Locked centered dialog on R.layout.pop_face with no binding step: tv_dismiss goes to
     * onCancel and tv_affirm to onClick, and no dismiss id is registered, so each callback has to
     * close the Layer it receives if the dialog should go away.
     */
    public static void showFaceAnyLayer(Context context, final FaceClickListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_face)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.CENTER)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .onClick(new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    listener.onCancel(layer);
                }
            }, R.id.tv_dismiss)
            .onClick(new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    listener.onClick(layer, v);
                }
            }, R.id.tv_affirm)
            .show();
    }

    /**
     * Bottom payment sheet on R.layout.pop_pay; popPayClose closes it, and
     * PayClickListener.onDataBind receives the layer to fill in and wire the rest.
     */
    public static void showPayAnyLayer(Context context, final PayClickListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_pay)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.BOTTOM)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onDataBind(layer);
                }
            })
            .onClickToDismiss(R.id.popPayClose)
            .show();
    }
    /**
     * Same bottom-sheet setup as showPayAnyLayer, but on R.layout.pop_order_pay.
     */
    public static void showOrderPayAnyLayer(Context context, final PayClickListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_order_pay)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.BOTTOM)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onDataBind(layer);
                }
            })
            .onClickToDismiss(R.id.popPayClose)
            .show();
    }
    /**
     * Same setup again on R.layout.pop_bank, reusing the popPayClose close id and
     * PayClickListener.
     */
    public static void showaddcark(Context context, final PayClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_bank)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        listener.onDataBind(layer);
                    }
                })
                .onClickToDismiss(R.id.popPayClose)
                .show();
    }
    /**
     * Takes an already built contentView instead of a layout id; popPayClose is still registered,
     * so a view without that id gets no built-in close button.
     */
    public static void showOrderPayAnyLayer2(Context context, View contentView, final PayClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(contentView)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        listener.onDataBind(layer);
                    }
                })
                .onClickToDismiss(R.id.popPayClose)
                .show();
    }
    /**
     * Bottom sheet on R.layout.pop_order_config, closed through pupOrderCancel, with the rest
     * bound by BindListener.onBind.
     */
    public static void showShopOrderConfig(Context context, final BindListener listener) {
        AnyLayer.dialog(context)
            .contentView(R.layout.pop_order_config)
            .backgroundColorRes(R.color.dialog_bg)
            .gravity(Gravity.BOTTOM)
            .animStyle(DialogLayer.AnimStyle.BOTTOM)
            .bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    listener.onBind(layer);
                }
            })
            .onClickToDismiss(R.id.pupOrderCancel)
            .show();
    }
    /**
     * Centered dialog on R.layout.pop_update_kefu with the ZOOM animation, closed by
     * popGoodTadItemAddCancel, with its content bound via PayClickListener.onDataBind.
     */
    public static void showUpdatekefu(Context context, final PayClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_update_kefu)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .animStyle(DialogLayer.AnimStyle.ZOOM)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        listener.onDataBind(layer);
                    }
                })
                .onClickToDismiss(R.id.popGoodTadItemAddCancel)
                .show();
    }

    /**
     * Same ZOOM setup and close id as showUpdatekefu, on R.layout.pop_erweima.
     */
    public static void showerweima(Context context, final PayClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.pop_erweima)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .animStyle(DialogLayer.AnimStyle.ZOOM)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        listener.onDataBind(layer);
                    }
                })
                .onClickToDismiss(R.id.popGoodTadItemAddCancel)
                .show();
    }

    /**
     * Receives tv_affirm clicks from the prompt helpers: v is the clicked view and layer the open
     * dialog, which can be dismissed or used to read other views.
     */
    public interface SystemClickListener {
        void onClick(Layer layer, View v);
    }

    /**
     * Used only by showFaceAnyLayer, whose two buttons both route here instead of closing on their
     * own.
     */
    public interface FaceClickListener {
        void onCancel(Layer layer);

        void onClick(Layer layer, View v);
    }

    /**
     * onShowing is called from the binding step of showShareAnyLayer, once the layer's views can
     * be looked up.
     */
    public interface ShareClickListener {
        void onShowing(Layer layer);
    }

    /**
     * Same single onBind(Layer) shape as BindListener, used only by showLoginAnyLayer.
     */
    public interface SystemBindListener {
        void onBind(Layer layer);
    }

    /**
     * Called from the binding step of the generic layout helpers, show_fenxang and
     * showShopOrderConfig.
     */
    public interface BindListener {
        void onBind(Layer layer);
    }

    /**
     * onDataBind is called from the binding step of showPayAnyLayer, showOrderPayAnyLayer,
     * showaddcark, showOrderPayAnyLayer2, showUpdatekefu and showerweima.
     */
    public interface PayClickListener {
        void onDataBind(Layer layer);
    }

}
