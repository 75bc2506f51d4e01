/*
 * Backs a member settings screen, with network requests going one way and popups and dialogs the
 * other. Each request takes an observable from apiService, composes applySchedulers and then
 * handleResult, subscribes an HttpSubscriber built from the presenter's view and the context, and
 * hands the subscriber to addDisposable. The result reaches the view, except in
 * loadSignThenShowPopup, where it feeds showChangeSignPopup. Each popup is inflated, sized to 85%
 * of the screen width, dimmed and centred. Its confirm handler checks input, starts a request and
 * closes the popup without waiting. The two dialogs dismiss themselves before starting logout or
 * openBankAccount.
 */
package com.galderel.guis.presenter.mine;

import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galderel.guis.R;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.ProfileEditContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;
import com.galderel.guis.utils.ScreenUtils;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.WebUtils;
import com.galderel.guis.widget.ClearableEditText;

/**
 * The view used throughout is inherited from BasePresenter; the only state of its own is
 * apiService, set once in the constructor.
 */
public class MineSettingPresenter extends BasePresenter<ProfileEditContract.ProfileEditView>
        implements ProfileEditContract.ProfileEditPresenter {

    /**
     * Every request method dereferences this repository, so it must be non-null before any of them
     * runs.
     */
    private ApiRepository apiService;

    /**
     * Stores the repository as given, with no check or copy.
     */
    public MineSettingPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadMemberInfo(Context mContext) {
        // Schedulers are composed before handleResult, so result handling applies to the stream
        // already moved onto the configured threads; the same order is repeated in every request
        // method below.
        addDisposable(apiService.getMemberInfo()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<MemberInfo>(view, mContext) {
                    @Override
                    public void onNext(MemberInfo

                                               bean) {
                        // onNext only forwards to onResult, which does the work for this request.
                        onResult(

                                bean);
                    }

                    public void onResult(MemberInfo

                                          info) {
                        // A null MemberInfo skips showMemberInfo, so the view keeps whatever it
                        // showed before.
                        if (

                                info != null) {
                            // MineSettingPresenter.this.view names the presenter's view explicitly
                            // from inside the anonymous subscriber.
                            MineSettingPresenter.this.view.showMemberInfo(

                                    info);
                        }
                    }
                }));
    }

    /**
     * Calls apiService.logout(). On success the view only gets onLoggedOut(); the EmptyBean
     * carries nothing on to the view. Reached from the confirm button of showLogoutDialog.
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
                        MineSettingPresenter.this.view.onLoggedOut();
                    }
                }));
    }

    /**
     * Calls activateMember() and passes the returned string to showOpenAccountPage. Reached from
     * the confirm button of showUnopenedDialog.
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

                    // The string is passed on as received; this method does no null or empty check
                    // before showOpenAccountPage.
                    public void onResult(String url) {

                        MineSettingPresenter.this.view.showOpenAccountPage(url);
                    }
                }));
    }

    /**
     * Calls modifyPayPassword() and passes the returned string to showChangeTradePasswordPage.
     */
    @Override
    public void changeTradePassword(Context mContext) {
        // Takes no argument; which page comes back is decided by the server's reply alone.
        addDisposable(apiService.modifyPayPassword()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, mContext) {
                    @Override
                    public void onNext(String s) {
                        onResult(

                                s);
                    }

                    public void onResult(String url) {

                        MineSettingPresenter.this.view.showChangeTradePasswordPage(url);
                    }
                }));
    }

    /**
     * Sends phone to resetPhone. The view gets the server's string through showResetPhonePage, not
     * the phone itself. Callers here pass an already trimmed, 11-character value.
     */
    @Override
    public void resetPhone(Context mContext, String

            phone) {
        // phone is sent unchanged with no check here, so any caller other than submitPhoneChange
        // must validate it first.
        addDisposable(apiService.resetPhone(phone)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, mContext) {
                    @Override
                    public void onNext(String bean) {

                        onResult(bean);
                    }

                    public void onResult(String url) {

                        MineSettingPresenter.this.view.showResetPhonePage(url);
                    }
                }));
    }

    /**
     * Calls resetPayPassword() and passes the returned string to showResetTradePasswordPage.
     */
    @Override
    public void resetTradePassword(Context mContext) {
        // Same pattern as changeTradePassword, differing only in the repository call and the view
        // method.
        addDisposable(apiService.resetPayPassword()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, mContext) {
                    @Override
                    public void onNext(String s) {
                        onResult(

                                s);
                    }

                    public void onResult(String url) {

                        MineSettingPresenter.this.view.showResetTradePasswordPage(url);
                    }
                }));
    }

    /**
     * Calls resetSecretQuestion() and passes the returned string to showResetSecurityQuestionPage.
     */
    @Override
    public void changeSecurityQuestion(Context mContext) {
        // The returned string goes straight to the view without inspection.
        addDisposable(apiService.resetSecretQuestion()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, mContext) {
                    @Override
                    public void onNext(String s) {
                        onResult(

                                s);
                    }

                    public void onResult(String url) {

                        MineSettingPresenter.this.view.showResetSecurityQuestionPage(url);
                    }
                }));
    }

    /**
     * Calls bindProtocol() and passes the returned string to showProtocolPage.
     */
    @Override
    public void bindProtocol(Context mContext) {
        // Like the other page requests, nothing is stored on the presenter; only the view keeps
        // the result.
        addDisposable(apiService.bindProtocol()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(view, mContext) {
                    @Override
                    public void onNext(String s) {
                        onResult(

                                s);
                    }

                    public void onResult(String url) {

                        MineSettingPresenter.this.view.showProtocolPage(url);
                    }
                }));
    }

    @Override
    public void showAccountPopup(Context mContext, View view, MemberInfo memberInfo) {

        // mContext must be an Activity or the cast throws ClassCastException. The int cast
        // truncates, for example 1080 px times 0.85 gives 918 and 1079 px gives 917.15, stored as
        // 917.
        int width = (int) (ScreenUtils.screenWidth(((Activity) mContext)) * 0.85);
        //只设置宽度，高度自适应
        View mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_already_open_account, null);

        // A height of -2 is Android's WRAP_CONTENT value. The background behind the popup is
        // dimmed to 0.4 alpha, and showAtLocation centres it on the anchor's window with no
        // offset. The chain's result is kept so the close listener can dismiss this same window.
        final CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(mPopView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .size(width, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        // The child views are looked up in mPopView after the window is shown; they belong to that
        // inflated layout, so filling them now still updates the visible popup.
        TextView tvName=mPopView.findViewById(R.id.tv_name);
        TextView tvCard=mPopView.findViewById(R.id.tv_card);
        // memberInfo is dereferenced here, after the popup is already on screen, so callers must
        // pass a non-null object.
        tvName.setText(memberInfo.getRealName());
        tvCard.setText(memberInfo.getCertNo());
        mPopView.findViewById(R.id.rl_close).setOnClickListener(v -> dismissAccountPopup(popupWindow, v));
    }

    /**
     * Reached only from the rl_close listener of showAccountPopup; the clicked view is not
     * consulted.
     */
    private static void dismissAccountPopup(CustomPopWindow popupWindow, View v) {
        popupWindow.dissmiss();
    }

    @Override
    public void showChangePhonePopup(Context mContext, View view) {
        // Sized and configured the same way as showAccountPopup: 85% of the screen width, height
        // fitting its content.
        int width = (int) (ScreenUtils.screenWidth(((Activity) mContext)) * 0.85);
        //只设置宽度，高度自适应
        View mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_change_phone, null);

        final CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(mPopView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .size(width, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        // The lambda captures the field, not its text, so the number is read when rl_ok is tapped,
        // not when the popup opens.
        ClearableEditText etPhone = mPopView.findViewById(R.id.et_phone);
        mPopView.findViewById(R.id.rl_close).setOnClickListener(v -> dismissChangePhonePopup(popupWindow, v));
        mPopView.findViewById(R.id.rl_ok).setOnClickListener(v -> submitPhoneChange(etPhone,

                mContext, popupWindow, v));
    }

    private static void dismissChangePhonePopup(CustomPopWindow popupWindow, View v) {
        popupWindow.dissmiss();
    }

    /**
     * The text is trimmed on each read, so surrounding spaces never count toward the length or
     * reach the request.
     */
    private void submitPhoneChange(ClearableEditText etPhone,

                                   Context mContext, CustomPopWindow popupWindow, View v) {
        if (AppUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        // Only length is checked: "  12345678901 " trims to 11 characters and passes, "1234567890"
        // has 10 and gets the format toast, and 11 non-digit characters also pass.
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        // resetPhone runs asynchronously, and dissmiss() on the popup follows at once without waiting
        // for the server. On either failed check the method returns before dissmiss(), leaving the popup
        // as it is.
        resetPhone(mContext, etPhone.getText().toString().trim());
        popupWindow.dissmiss();
    }

    @Override
    public void showUnopenedDialog(Context mContext) {
        // Confirming dismisses the dialog and then calls openBankAccount. Cancelling only
        // dismisses it.
        final NormalDialog dialog = new NormalDialog(mContext);
        // The dialog is shown before its button listeners are attached; both steps happen in the
        // same call, before any tap can be handled.
        dialog.content("您未开户绑卡,是否开户?")
                .style(1)
                .titleTextSize(23.0F)
                .showAnim(new SlideBottomEnter())
                .dismissAnim(new SlideBottomExit())
                .show();
        dialog.setOnBtnClickL(() -> {
                    //取消回调
                    dismissUnopenedDialog(dialog);
                },
                () -> {
                    //确定回调
                    confirmOpenAccount(dialog, mContext);
                });
    }

    /**
     * Cancelling only closes the dialog, with no request and no view callback.
     */
    private static void dismissUnopenedDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Dismissal happens before the request starts, so the dialog is gone while openBankAccount's
     * request runs.
     */
    private void confirmOpenAccount(NormalDialog dialog, Context mContext) {
        dialog.dismiss();
        openBankAccount(mContext);
    }

    @Override
    public void showLogoutDialog(Context mContext) {
        // Confirming dismisses the dialog and then runs logout, the method that
        // calls apiService.logout().
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("是否退出登录")
                .style(1)
                .titleTextSize(23.0F)
                .showAnim(new SlideBottomEnter())
                .dismissAnim(new SlideBottomExit())
                .show();
        dialog.setOnBtnClickL(() -> {
                    //取消回调
                    dismissLogoutDialog(dialog);
                },
                () -> {
                    //确定回调
                    confirmLogout(dialog, mContext);
                });
    }

    /**
     * Cancelling leaves the session untouched; only the dialog closes.
     */
    private static void dismissLogoutDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The same order as confirmOpenAccount: the dialog closes first, then the request is started.
     */
    private void confirmLogout(NormalDialog dialog, Context mContext) {
        dialog.dismiss();
        logout(mContext);
    }

    @Override
    public void showChangeSignPopup(Context mContext, View view,String imgPath) {
        // mContext must again be an Activity for the width cast to succeed.
        int width = (int) (ScreenUtils.screenWidth(((Activity) mContext)) * 0.85);
        //只设置宽度，高度自适应
        View mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_change_sign, null);

        final CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(mPopView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .size(width, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        mPopView.findViewById(R.id.rl_close).setOnClickListener(v -> dismissChangeSignPopup(popupWindow, v));
        // The image is requested from imgPath after the popup is already showing, so the popup can
        // appear before the picture loads.
        ImageView ivSign=mPopView.findViewById(R.id.iv_change_sign);
        ImageLoader.loadImageDiskCached(mContext,imgPath,ivSign);
        // Confirming does not use imgPath; it only opens the signature settings page and closes
        // the popup.
        mPopView.findViewById(R.id.rl_ok).setOnClickListener(v -> openSignSettings(mContext, popupWindow, v));
    }

    private static void dismissChangeSignPopup(CustomPopWindow popupWindow, View v) {
        popupWindow.dissmiss();
    }

    /**
     * Static because it needs neither apiService nor the presenter's view; it uses only the
     * context and the popup passed in.
     */
    private static void openSignSettings(Context mContext, CustomPopWindow popupWindow, View v) {
        // The web page opens first, and dissmiss() is called on the popup after it.
        WebUtils.openMinePage(mContext, "设置签名", "https://www.portal.example/zqsign.html");
        popupWindow.dissmiss();
    }
    @Override
    public void loadSignThenShowPopup(Context mContext, View view) {
        // Fetches the signature image path first and only opens the popup on success, so a failed
        // request shows no popup.
        addDisposable(apiService.getSignatureImage()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<String>(this.view, mContext) {
                    @Override
                    public void onNext(String

                                               bean) {
                        onResult(

                                bean);
                    }

                    public void onResult(String

                                          url) {
                        // The returned string becomes imgPath for showChangeSignPopup; no other
                        // value reaches the popup.
                        showChangeSignPopup(mContext, view,url);

                    }
                }));
    }

    @Override
    public void showInvitePopup(Context mContext, View view) {
        // The layout is pop_my_invite, but the sizing, dimming and centring match the other
        // popups.
        int width = (int) (ScreenUtils.screenWidth(((Activity) mContext)) * 0.85);
        //只设置宽度，高度自适应
        View mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_my_invite, null);

        final CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(mPopView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .size(width, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        // Here et_phone holds the inviter's number, read at click time just as in
        // showChangePhonePopup.
        ClearableEditText etPhone = mPopView.findViewById(R.id.et_phone);
        mPopView.findViewById(R.id.rl_close).setOnClickListener(v -> dismissInvitePopup(popupWindow, v));
        mPopView.findViewById(R.id.rl_ok).setOnClickListener(v -> submitInvite(etPhone,

                mContext, popupWindow, v));
    }

    /**
     * Closing sends nothing; only the rl_ok path calls sendInvite.
     */
    private static void dismissInvitePopup(CustomPopWindow popupWindow, View v) {
        popupWindow.dissmiss();
    }

    private void submitInvite(ClearableEditText etPhone, Context mContext, CustomPopWindow popupWindow, View v) {
        // Same trimmed, 11-character rule as submitPhoneChange, with a different prompt for empty
        // input. A failed check returns before dissmiss().
        if (AppUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show("请输入邀请人手机号码");
            return;
        }
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        // The request runs asynchronously while the popup closes at once, so a failed invite is
        // reported only through HttpSubscriber after the popup is gone.
        sendInvite(mContext, etPhone.getText().toString().trim());
        popupWindow.dissmiss();
    }

    /**
     * showInvitePhone receives the phone that was sent, captured from the parameter, because the
     * EmptyBean carries nothing.
     */
    @Override
    public void sendInvite(Context mContext, String

            phone) {
        // When reached from submitInvite, phone is already trimmed and exactly 11 characters long;
        // this method itself checks nothing.
        addDisposable(apiService.invitePhone(phone)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber<EmptyBean>(view, mContext) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        onResult(bean);
                    }

                    public void onResult(EmptyBean bean) {

                        // phone is the captured method parameter, so the view shows exactly the
                        // value that was sent.
                        MineSettingPresenter.this.view.showInvitePhone(phone);
                    }
                }));
    }
}
