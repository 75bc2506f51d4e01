/*
 * Drives the member screens. It fetches member info and the account-opening address through
 * `ApiRepository`, and shows confirmation dialogs for dialing customer service, opening a bank
 * account and real-name verification. Each network call passes through the shared scheduler and
 * result-handling transformers. Each subscription is registered with `addDisposable`. Results go
 * to the view as one of three things: the member info or a failure callback, the opening page
 * address, or a request to start verification. In every dialog the first button listener cancels
 * and the second confirms.
 */
package com.galderel.guis.presenter;

import com.flyco.dialog.listener.OnBtnClickL;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.MemberContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

/**
 * description:用户信息处理
 */
public class MemberPresenter extends BasePresenter<MemberContract.MemberView> implements MemberContract.PresenterView {

    
    private ApiRepository api;

    public void callServicePhone(Context context, String phoneNumber) {
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("确定拨打客服电话" + phoneNumber + "？")
                .btnText("取消", "确定")
                .showAnim(new BounceTopEnter())
                .show();
        // Listeners are bound by position: the first matches the "取消" button and the second the
        // "确定" button set in btnText.
        dialog.setOnBtnClickL(new OnBtnClickL[]{()-> dismissDialog(dialog),
                ()-> dialService(dialog, phoneNumber, context)});

    }

    private static void dialService(MaterialDialog dialog, String phoneNumber, Context context) {
        dialog.dismiss();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    private static void dismissDialog(MaterialDialog dialog) {
        dialog.dismiss();
    }

    public MemberPresenter(ApiRepository api) {
        this.api = api;

    }

    public void getMemberInfo(Context context) {

        // Schedulers are applied before handleResult. HttpSubscriber gets the view and context,
        // and onError below calls super first so its own error handling runs before the failure
        // callback.
        addDisposable(api.getMemberInfo().compose(ApiTransformers.schedulers()).compose(ApiTransformers.handleResult()).subscribeWith(new HttpSubscriber(view, context) {
            @Override
            public void onNext(Object o) {
                // The result arrives untyped; getMemberInfo is expected to yield a MemberInfo, and
                // the cast relies on that.
                handleMemberInfo((MemberInfo) o);
            }

            public void handleMemberInfo(MemberInfo memberInfo) {
                // A null result is handled like an error: both end in onMemberInfoFailed.
                if (memberInfo != null) {
                    MemberPresenter.this.view.showMemberInfo(memberInfo);
                } else {
                    MemberPresenter.this.view.onMemberInfoFailed();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                MemberPresenter.this.view.onMemberInfoFailed();
            }
        }));
    }

    public void showIdentificationDialog(Context context) {
        NormalDialog dialog = new NormalDialog(context);
        dialog.content("您未开户绑卡,是否开户?")
                .style(1)
                .titleTextSize(23.0f)
                .show();
        // Same positional wiring: the first listener only closes the dialog, and the second closes
        // it and starts the account-opening request.
        dialog.setOnBtnClickL(new OnBtnClickL[]{()->dismissBindDialog(dialog),()->confirmBind(dialog,context)});

    }

    private static void dismissBindDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then sends the request. On success the returned page address is opened.
     */
    private void confirmBind(NormalDialog dialog,Context context) {
        dialog.dismiss();
        openBankAccount(context);
    }

    public void openBankAccount(Context context) {
        // The address arrives untyped and is cast to String. Only onNext is overridden, so
        // failures are left entirely to HttpSubscriber and the view gets no separate failure
        // callback.
        addDisposable(api.activateMember().compose(ApiTransformers.schedulers()).compose(ApiTransformers.handleResult()).subscribeWith(new HttpSubscriber(view, context) {
            @Override
            public void onNext(Object o) {
                handleOpenAccountUrl((String) o);
            }

            public void handleOpenAccountUrl(String url) {
                MemberPresenter.this.view.showOpenAccountPage(url);
            }
        }));

    }

    public void showRealNameDialog(Context context) {
        NormalDialog dialog = new NormalDialog(context);
        dialog.content("您尚未实名认证,是否认证?")
                .style(1)
                .titleTextSize(23.0f)
                .show();
        // The first listener only closes the dialog; the second closes it and hands off to the
        // view's verification flow.
        dialog.setOnBtnClickL(new OnBtnClickL[]{()->dismissRealNameDialog(dialog),()->confirmRealName(dialog)});


    }

    private static void dismissRealNameDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Confirming only closes the dialog and starts the real-name verification; no request is sent.
     */
    private void confirmRealName(NormalDialog dialog) {
        dialog.dismiss();
        view.startRealNameVerification();

    }
}
