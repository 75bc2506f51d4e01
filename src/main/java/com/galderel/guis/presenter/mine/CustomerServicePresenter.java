package com.galderel.guis.presenter.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyco.dialog.d.b_2;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MineErrorContract;
import com.galderel.guis.contract.mine.MinePresenterContract;
import com.galderel.guis.core.http.ApiRepository;

/**
 * Presenter that only confirms before opening the dialer for the customer service number.
 */
public class CustomerServicePresenter extends BasePresenter<MineErrorContract>
        implements MinePresenterContract {


    private ApiRepository apiService;

    public CustomerServicePresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void callCustomerService(Context context, String phone) {
        // The dialer opens only from the second callback. ACTION_DIAL fills in the number and does
        // not place the call, so no CALL_PHONE permission is needed.
        b_2 dialog = new b_2(context);
        dialog.a("确定拨打客服电话"+phone+"？")
                .a("取消", "确定")
                .a(new com.flyco.a.a.a())
                .show();
        // The first callback only dismisses; the second dismisses and then dials.
        dialog.a(new com.flyco.dialog.b.a[]{
                () -> dismissDialog(dialog),
                () -> dialPhone(dialog, phone, context)});
    }
    private static void dismissDialog(b_2 dialog) {
        dialog.dismiss();
    }
    private static void dialPhone(b_2 dialog, String phone, Context context) {
        dialog.dismiss();
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

}
