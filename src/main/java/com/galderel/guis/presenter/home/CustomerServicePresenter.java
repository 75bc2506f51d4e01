/*
 * Asks for the CALL_PHONE permission and, once it is granted, shows a dialog to confirm the
 * customer service number, then places the call directly with ACTION_CALL. If the permission is
 * refused, a toast is the only result. The whole dialog flow runs inside the permission
 * subscription, so nothing appears until the user has answered the permission prompt.
 */
package com.galderel.guis.presenter.home;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.flyco.dialog.widget.MaterialDialog;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.home.ArticleErrorView;
import com.galderel.guis.contract.home.ArticlePresenter;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 联系客服
 */
public class CustomerServicePresenter extends BasePresenter<ArticleErrorView> implements ArticlePresenter {
    private ApiRepository api;

    public CustomerServicePresenter(ApiRepository api) {
        this.api = api;
    }

    /**
     * 拨打客服电话
     * @param customServicePhone 客服电话
     */
    public void callCustomerService(final String customServicePhone, Context context) {
        // The context must be an Activity: RxPermissions is built from it by a cast, which throws
        // ClassCastException for an application context.
        new RxPermissions((Activity) context)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        // 询问是否拨号
                        MaterialDialog dialog = new MaterialDialog(context);
                        dialog.content("确定拨打客服电话" + customServicePhone + "？")
                                .btnText("取消", "确定")
                                .showAnim(new BounceTopEnter())
                                .show();
                        // The listeners follow the btnText order, so the first one answers 取消 and
                        // the second 确定.
                        dialog.setOnBtnClickL(new OnBtnClickL[]{() -> {// dismiss
                                    dialog.dismiss();
                                }, () -> {// 跳转拨打页面
                                    dialog.dismiss();
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customServicePhone));
                                    // ACTION_CALL dials without the user pressing call, so
                                    // CALL_PHONE must still be held when 确定 is clicked. If the
                                    // grant was withdrawn while the dialog was open, the click
                                    // only closes the dialog.
                                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    context.startActivity(intent);
                                }}
                        );
                    } else {
                        ToastUtils.showLong("拨打电话功能被禁止使用");
                    }
                });
    }
}
