/*
 * Drives the member account popups with a request flow shared by every network method here.
 * loadMemberInfo, logout, openBankAccount, loadSignThenShowPopup and sendInvite each run an
 * ApiRepository call through applySchedulers and then handleResult. Each registers its
 * subscription with addDisposable and passes the emitted value from onNext through onResult to one
 * view method or popup. The dialog methods chain into requests: confirming showUnopenedDialog
 * calls openBankAccount, and a valid phone in showInvitePopup calls sendInvite. The signature
 * result from loadSignThenShowPopup opens showChangeSignPopup, whose confirm button opens a web
 * page. apiService and the inherited view field are the only state, read when each callback fires.
 */
package com.galderel.guis.presenter.mine;

import com.flyco.dialog.widget.NormalDialog;
import android.content.Context;
import android.view.View;

import com.galderel.guis.R;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.AccountSettingContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.widget.MineAccountDialog;
import com.galderel.guis.widget.MineChangeSignDialog;
import com.galderel.guis.widget.MineInvitePhoneDialog;

/**
 * Presenter behind AccountSettingContract. It shows its popups through MineAccountDialog,
 * MineInvitePhoneDialog and MineChangeSignDialog, and it never casts the Context to Activity.
 */
public class MineDialogPresenter extends BasePresenter<AccountSettingContract.AccountSettingView>
        implements AccountSettingContract.AccountSettingPresenter {

    /**
     * Set once by the constructor and read by every request method; nothing here checks it for
     * null, so a null repository fails at the first request.
     */
    private ApiRepository apiService;

    public MineDialogPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadMemberInfo(Context mContext) {
        // The two compose steps run in this order for every request in this class, and the
        // disposable is handed to addDisposable before any value arrives.
        addDisposable(apiService.getMemberInfo()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<MemberInfo>(view, mContext) {
                    @Override
                    public void onNext(MemberInfo

                                               bean) {
                        // onResult carries no @Override, so it is a plain method of the anonymous
                        // subscriber and is reached only through this onNext call.
                        onResult(

                                bean);
                    }

                    public void onResult(MemberInfo

                                          info) {
                        // A null result reaches no view method, so showMemberInfo always gets a
                        // non-null MemberInfo.
                        if (

                                info != null) {
                            // Qualified with MineDialogPresenter.this so the call goes to the
                            // presenter's inherited view field, not to a member of the anonymous
                            // HttpSubscriber.
                            MineDialogPresenter.this.view.showMemberInfo(

                                    info);
                        }
                    }
                }));
    }

    /**
     * Calls apiService.logout(). On success the view only gets onLoggedOut().
     */
    @Override
    public void logout(Context mContext) {
        addDisposable(apiService.logout()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<EmptyBean>(view, mContext) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        onResult(bean);
                    }

                    public void onResult(EmptyBean bean) {
                        // The EmptyBean is ignored; success alone triggers onLoggedOut.
                        MineDialogPresenter.this.view.onLoggedOut();
                    }
                }));
    }

    /**
     * The string returned by activateMember() goes to showOpenAccountPage. Reached from the confirm
     * button of showUnopenedDialog.
     */
    @Override
    public void openBankAccount(Context mContext) {
        addDisposable(apiService.activateMember()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, mContext) {
                    @Override
                    public void onNext(String s) {
                        onResult(s);
                    }

                    public void onResult(String url) {

                        // Unlike loadMemberInfo, there is no null check, so the string goes to the
                        // view exactly as emitted.
                        MineDialogPresenter.this.view.showOpenAccountPage(url);
                    }
                }));
    }

    @Override
    public void showUnopenedDialog(Context mContext) {
        // A new dialog is built on each call, so repeated calls stack separate dialogs, each with
        // its own listeners.
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("您未开户绑卡,是否开户?")
                .style(1)
                .titleTextSize(23.0F)
                .show();
        // Listeners are attached after show(). The first lambda is the cancel callback and the
        // second is the confirm callback, as the inline comments mark.
        dialog.setOnBtnClickL(() -> {
                    //取消回调
                    dismissUnopenedDialog(dialog);
                },
                () -> {
                    //确定回调
                    confirmOpenAccount(dialog, mContext);
                });
    }

    private static void dismissUnopenedDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    private void confirmOpenAccount(NormalDialog dialog, Context mContext) {
        // The dialog is dismissed before the request starts, so it is already gone while
        // activateMember runs.
        dialog.dismiss();
        openBankAccount(mContext);
    }

    /**
     * Requests getSignatureImage and opens the change-sign dialog with the returned string as the
     * image URL.
     */
    @Override
    public void loadSignThenShowPopup(Context mContext) {
        addDisposable(apiService.getSignatureImage()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, mContext) {
                    @Override
                    public void onNext(String

                                               bean) {
                        onResult(

                                bean);
                    }

                    public void onResult(String

                                          url) {
                        // Calls this presenter's showChangeSignPopup with the captured mContext,
                        // so the popup uses the same Context that started the request.
                        showChangeSignPopup(mContext,  url);
                    }
                }));
    }

    /**
     * Sends phone to invitePhone. showInvitePhone gets the submitted phone back, not data from the
     * EmptyBean.
     */
    @Override
    public void sendInvite(Context mContext, String

            phone) {
        addDisposable(apiService.invitePhone(phone)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<EmptyBean>(view, mContext) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        onResult(bean);
                    }

                    public void onResult(EmptyBean bean) {

                        // phone is the enclosing method parameter, captured by the anonymous
                        // subscriber, so the view gets exactly the string that was submitted.
                        MineDialogPresenter.this.view.showInvitePhone(phone);
                    }
                }));
    }

    @Override
    public void showUnverifiedDialog(Context mContext) {
        final NormalDialog dialog = new NormalDialog(mContext);
        // The confirm path only hands off to the view through confirmRealName, unlike
        // showUnopenedDialog, which starts a request.
        dialog.content("您尚未实名认证,是否认证?")
                .style(1)
                .titleTextSize(23.0F)
                .show();
        dialog.setOnBtnClickL(() -> {
                    //取消回调
                    dismissUnverifiedDialog(dialog);
                },
                () -> {
                    //确定回调
                    confirmRealName(dialog);
                });
    }

    private static void dismissUnverifiedDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Only dismisses the dialog and calls view.startRealNameVerification(). No request is made
     * here.
     */
    private void confirmRealName(NormalDialog dialog) {
        dialog.dismiss();
        view.startRealNameVerification();
    }

    /**
     * memberInfo must be non-null, because its name and cert number are read before the dialog
     * exists.
     */
    @Override
    public void showAccountPopup(Context mContext, MemberInfo memberInfo) {
        // Inflated with a null parent; the view is then passed to MineAccountDialog together with
        // the name and cert number.
        View mPopView = View.inflate(mContext, R.layout.pop_already_open_account, null);
        MineAccountDialog dialog=new MineAccountDialog(mContext,mPopView,memberInfo.getRealName(),memberInfo.getCertNo());
        dialog.setOnCertainlyListener(new MineAccountDialog.OnCertainlyListener() {
            @Override
            public void onOk() {
                // onOk is the only callback set here, and it only closes the dialog.
                dismissAccountPopup(dialog);
            }
        });
        dialog.show();
    }

    private static void dismissAccountPopup(MineAccountDialog dialog) {
       dialog.dismiss();
    }



    /**
     * 弹出邀请好友
     */
    @Override
    public void showInvitePopup(Context mContext) {
        View mPopView = View.inflate(mContext, R.layout.pop_my_invite, null);
        // Nothing is read from the dialog's fields here; the phone arrives as the onConfirm
        // argument.
        MineInvitePhoneDialog dialog=new MineInvitePhoneDialog(mContext,mPopView);
        dialog.setOnCertainlyListener(new MineInvitePhoneDialog.OnCertainlyListener() {

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String phone) {
                // phone is checked exactly as the dialog passes it, with no trim here, so spaces
                // count toward the 11 characters. A failed check leaves the dialog open. It is
                // dismissed only before a valid sendInvite call.
                if (AppUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入邀请人手机号码");
                    return;
                }
                // Only the length is checked, not the characters: "12345678901" passes,
                // "1234567890" (10 characters) shows the format toast, and "abcdefghijk" also
                // passes.
                if (phone.length() != 11) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }
                // Dismissing comes first, and sendInvite then runs asynchronously; its result
                // reaches the view through showInvitePhone.
                dialog.dismiss();
                sendInvite(mContext,phone);
            }
        });
        dialog.show();
    }

    /**
     * 签名图片
     */
    @Override
    public void showChangeSignPopup(Context mContext,String imgUrl) {
        View mPopView = View.inflate(mContext,R.layout.pop_change_sign, null);
        // imgUrl is passed straight to the dialog with no check, so an empty or null URL reaches
        // MineChangeSignDialog unchanged.
        MineChangeSignDialog dialog=new MineChangeSignDialog(mContext,mPopView,imgUrl);
        dialog.setOnCertainlyListener(new MineChangeSignDialog.OnCertainlyListener() {

            @Override
            public void onCancel() {
                // Cancel only closes the dialog; no request or page is opened.
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The dialog is dismissed before the web page opens, the reverse of the order in
                // MineSettingPresenter.openSignSettings.
                dialog.dismiss();
                // Opens a fixed web page with a fixed title; nothing from imgUrl or the dialog is
                // passed to it.
                WebUtils.openMinePage(mContext, "设置签名", "https://www.portal.example/zqsign.html");
            }
        });
        dialog.show();

    }
}
