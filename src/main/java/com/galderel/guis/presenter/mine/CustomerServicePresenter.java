/*
 * Confirms the customer service number in a dialog and, on 确定, opens the system dialer with the
 * number filled in; 取消 only closes the dialog. No permission is requested, because ACTION_DIAL
 * leaves placing the call to the user.
 */
package com.galderel.guis.presenter.mine;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyco.dialog.widget.MaterialDialog;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MineErrorContract;
import com.galderel.guis.contract.mine.MinePresenterContract;
import com.galderel.guis.core.http.ApiRepository;

public class CustomerServicePresenter extends BasePresenter<MineErrorContract>
        implements MinePresenterContract {


    private ApiRepository apiService;

    public CustomerServicePresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void callCustomerService(Context context, String phone) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("确定拨打客服电话"+phone+"？")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .show();
        // The two listeners pair with the btnText buttons in order: index 0 is 取消 and index 1 is
        // 确定.
        dialog.setOnBtnClickL(new OnBtnClickL[]{
                () -> dismissDialog(dialog),
                () -> dialPhone(dialog, phone, context)});
    }
    private static void dismissDialog(MaterialDialog dialog) {
        dialog.dismiss();
    }
    /**
     * Closes the dialog first, so it is gone when the user comes back from the dialer.
     */
    private static void dialPhone(MaterialDialog dialog, String phone, Context context) {
        dialog.dismiss();
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

}
