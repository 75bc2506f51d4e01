/*
 * Backs the trade-order detail screen. It loads the type parameters and the order detail, edits
 * the order's remark, closes the order and fetches pay info to open a payment screen, and it shows
 * dialogs for calling customer service and confirming a cancel. The network calls share one chain:
 * applySchedulers, handleResult, an HttpSubscriber on the view, and addDisposable. Each success
 * casts the payload to its expected type. The remark flow runs showRemarkPopup, then saveRemark,
 * then updateOrder, and the returned detail refreshes the view.
 */
package com.galderel.guis.presenter.mine;

import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.Gson;
import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.TradeOrderDetailContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderDetailBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppPrefs;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.PayHelper;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.widget.ClearableEditText;

/**
 * Presenter for one trade order: type parameters, order detail, remark, closing, cancel prompt and
 * payment.
 */
public class OrderDetailPresenter extends BasePresenter<TradeOrderDetailContract.TradeOrderDetailView>
        implements TradeOrderDetailContract.TradeOrderDetailPresenter {


    private ApiRepository apiService;

    public OrderDetailPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }


    /**
     * On success the view is shown the parameters first; then they are kept in
     * MyApplication.typeParams and saved to AppPrefs as Gson JSON. A null payload does nothing: no
     * view call, no caching and no failure callback.
     */
    @Override
    public void loadTypeParam(Context context) {
        addDisposable(apiService.getTypeParams()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((TypeParamBean) o);
                    }

                    public void onSuccess(TypeParamBean data) {
                        if (data!=null){
                            view.showParam(data);
                            MyApplication.getInstance().typeParams = data;
                            AppPrefs.saveParam ( new Gson().toJson ( data ) );
                        }
                    }

                    // super.onError runs first, so HttpSubscriber's own error handling happens
                    // before the view's failure callback.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onParamLoadFailed();
                    }
                }));
    }

    /**
     * The callbacks are listed in the same order as the button texts, so cancel only dismisses and
     * confirm dials. The phone is used as given in both the prompt and the tel: URI.
     */
    @Override
    public void callCustomerService(Context context, String phone) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("确定拨打客服电话"+phone+"？")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL[]{
                () -> dismissDialog(dialog),
                () -> dialPhone(dialog, phone, context)});
    }
    private static void dismissDialog(MaterialDialog dialog) {
        dialog.dismiss();
    }
    private static void dialPhone(MaterialDialog dialog, String phone, Context context) {
        dialog.dismiss();
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }


    @Override
    public void confirmCancelOrder(Context context) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("是否取消订单?")
                .btnText("否", "是")
                .showAnim(new BounceTopEnter())
                .show();
        // The first callback only dismisses. The second dismisses and calls view.onCancelConfirmed;
        // this presenter sends no request here.
        dialog.setOnBtnClickL(new OnBtnClickL[]{
                () -> closeDialog(dialog),
                () -> cancelOrder(dialog)});
    }

    private static void closeDialog(MaterialDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Dismisses before notifying the view, so the dialog is gone when onCancelConfirmed runs.
     */
    private void cancelOrder(MaterialDialog dialog) {
        dialog.dismiss();
        view.onCancelConfirmed();
    }


    /**
     * Built like the unbind popup, with a dark background at alpha 0.4, shown at the bottom,
     * focusable and closed on an outside touch. The ok button does not send anything itself;
     * saveRemark validates first.
     */
    @Override
    public void showRemarkPopup(Context context,long orderId, View anchorView) {
        View orderAddRemarkPop = LayoutInflater.from(context).inflate(R.layout.pop_order_add_remark, null);
        CustomPopWindow addRemarkPopupWindow= new CustomPopWindow.PopupWindowBuilder(context).setView(orderAddRemarkPop)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4F)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        orderAddRemarkPop.findViewById(R.id.rl_cancel).setOnClickListener(v -> dismissPopup(addRemarkPopupWindow,v));
        orderAddRemarkPop.findViewById(R.id.rl_ok).setOnClickListener(v -> saveRemark(orderAddRemarkPop,addRemarkPopupWindow,context,orderId,v));
    }
    private static void dismissPopup(CustomPopWindow addRemarkPopupWindow, View v) {
        addRemarkPopupWindow.dissmiss();
    }
    /**
     * Reads the trimmed remark from et_remark. An empty or emoji-bearing remark shows a toast and
     * returns with the popup still open for editing. Only a valid remark closes the popup and is
     * sent, so '  note  ' goes out as 'note'.
     */
    private void saveRemark(View orderAddRemarkPop, CustomPopWindow addRemarkPopupWindow, Context context,long orderId, View v) {
        ClearableEditText mEtRemark= orderAddRemarkPop.findViewById(R.id.et_remark);
        if (AppUtils.isEmpty(mEtRemark.getText().toString().trim())){
            ToastUtils.show("备注不能为空!");
            return ;
        }
        // Checked only after the empty test, so an empty remark gets the empty-remark toast.
        if (AppUtils.containsEmoji(mEtRemark.getText().toString().trim())){
            ToastUtils.show("备注不能含有特殊符号!");
            return;
        }
        addRemarkPopupWindow.dissmiss();
        updateOrder(context,orderId,mEtRemark.getText().toString().trim());

    }



    /**
     * As in loadTypeParam, super.onError runs before the view's failure call.
     */
    @Override
    public void loadOrderDetail(Context context, long id) {
        addDisposable(apiService.getOrderDetail(id)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((MineTradeOrderDetailBean) o);
                    }

                    // A null detail gets the same onDetailLoadFailed call as a failed request.
                    public void onSuccess(MineTradeOrderDetailBean data) {
                        if (data!=null){
                            view.showOrderDetail(data);
                        }else {
                            view.onDetailLoadFailed();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onDetailLoadFailed();
                    }
                }));
    }

    /**
     * The response is cast to MineTradeOrderDetailBean and replaces the shown detail, while a null
     * detail gives an update-failed toast. There is no onError override, so a failed request gets
     * no view callback.
     */
    @Override
    public void updateOrder(Context context, long id, String remark) {
        addDisposable(apiService.updateOrderRemark(id,remark)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((MineTradeOrderDetailBean) o);
                    }

                    public void onSuccess(MineTradeOrderDetailBean data) {
                        if (data!=null){
                            view.showOrderDetail(data);
                        }else {
                            ToastUtils.show("更新失败!");
                        }

                    }
                }));
    }

    /**
     * Only success reaches the view, through onOrderClosed, and errors are left to HttpSubscriber.
     */
    @Override
    public void closeOrder(Context context,long orderId) {
        addDisposable(apiService.closeOrder(orderId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((EmptyBean) o);
                    }

                    public void onSuccess(EmptyBean data) {
                        view.onOrderClosed();
                    }
                }));
    }


    /**
     * payType is not sent with the request. It only chooses between the native pay activity and
     * the web page once the pay info string arrives.
     */
    @Override
    public void payOrder(Context context,long orderId,String payType) {
        addDisposable(apiService.getPayInfo(orderId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((String) o);
                    }

                    public void onSuccess(String data) {
                        // An empty payload calls onPayFailed, the same as a failed request. Every
                        // other path opens either the native pay activity or a web page.
                        if (AppUtils.isNotEmpty(data)){
                            // The native path needs three things: a supported payType, a true
                            // result from com.example.a.a.a on the context, and an '=' in the
                            // payload. When any test fails, the web page opens with data as its
                            // address. context is cast to Activity here, so a supported payType
                            // needs an Activity context.
                            if (PayHelper.isSupportedPayType(payType)){
                                if (com.example.a.a.a((Activity) context)){
                                    if(data.contains("=")){
                                        // Takes everything after the last '='. For 'a=1&order=778'
                                        // this gives '778', and a payload ending in '=' gives an
                                        // empty id.
                                        String orderID = data.substring(data.lastIndexOf("=") + 1, data.length());
                                        Log.e("orderID",data);
                                        Log.e("orderID",orderID);
                                        PayHelper.startPayActivity((Activity) context, orderID);
                                    }else {
                                        WebUtils.openCookieWebPage(context,"去支付",data);
                                    }
                                }else {
                                    WebUtils.openCookieWebPage(context,"去支付",data);
                                }
                            } else{
                                //不支持的支付方式 使用网页支付
                                WebUtils.openCookieWebPage(context,"去支付",data);
                            }

                        }else {
                            view.onPayFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.onPayFailed();
                    }
                }));

    }


}
