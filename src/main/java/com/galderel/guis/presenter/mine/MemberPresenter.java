/*
 * Serves the member edit screen with two yes/no dialogs, four requests whose string reply opens an
 * in-app page, and a member info load. The bind-card dialog's confirm button leads into
 * openBankAccount, so that request can start from the dialog or from a direct call. The real-name
 * dialog sends nothing and hands control back through view.startRealNameVerification. Every
 * request goes through applySchedulers and singleResult, is observed by an HttpSubscriber built
 * from the view and context, and is passed to addDisposable.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MemberEditContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.WebUtils;

/**
 * Member edit presenter. Four actions each fetch a string from the server and pass it to
 * WebUtils.openMinePage with a fixed label. Nothing else is done with that string.
 */
public class MemberPresenter extends BasePresenter<MemberEditContract.MemberEditView> implements MemberEditContract.MemberEditPresenter {

    /**
     * Set once in the constructor and used by every request method. It is never reassigned in this
     * class.
     */
    private ApiRepository apiService;

    public MemberPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

    @Override
    public void showBindCardDialog(Context context) {
        NormalDialog dialog = new NormalDialog(context);
        // Style 1 and title size 23 are the same values showRealNameDialog uses, so both prompts
        // look alike.
        dialog.content("您未开户绑卡,是否开户?").style(1).titleTextSize(23.0F).show();
        // The dialog is already shown when these are attached. The first lambda only dismisses.
        // The second dismisses and then starts openBankAccount.
        dialog.setOnBtnClickL(new OnBtnClickL[]{
            /*取消*/
            () -> dismissBindDialog(dialog),
            /*绑卡*/
            () -> confirmBindCard(dialog, context)
        });
    }

    /**
     * Static because it needs only the dialog. Cancelling sends no request and calls nothing on
     * the view.
     */
    private static void dismissBindDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Dismisses before the request starts, so the dialog is gone whether or not activation
     * succeeds.
     */
    private void confirmBindCard(NormalDialog dialog, Context context) {
        dialog.dismiss();
        openBankAccount(context);
    }

    @Override
    public void openBankAccount(Context context) {
        // The reply is cast to String in onNext, so this endpoint must yield a String after
        // singleResult. Any other type fails there with a ClassCastException.
        addDisposable(apiService.activateMember()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    void handleResult(String result) {
                        // The reply is passed on unchanged with the label 开户绑卡. No empty or null
                        // check is made before the page is opened.
                        WebUtils.openMinePage(context, "开户绑卡", result);
                    }
                })
        );
    }

    /**
     * Same pipeline as openBankAccount. Only the endpoint, modifyPayPassword, and the label 修改交易密码
     * differ.
     */
    @Override
    public void changeTradePassword(Context context) {
        addDisposable(apiService.modifyPayPassword()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    void handleResult(String result) {
                        WebUtils.openMinePage(context, "修改交易密码", result);
                    }
                })
        );
    }

    /**
     * Same pipeline again, with resetPayPassword and the label 重置交易密码.
     */
    @Override
    public void resetTradePassword(Context context) {
        addDisposable(apiService.resetPayPassword()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    void handleResult(String result) {
                        WebUtils.openMinePage(context, "重置交易密码", result);
                    }
                })
        );
    }

    /**
     * Same pipeline again, with resetSecretQuestion and the label 修改密保问题. All four labels are
     * inline strings, so a label is changed where it is passed.
     */
    @Override
    public void changeSecurityQuestion(Context context) {
        addDisposable(apiService.resetSecretQuestion()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    void handleResult(String result) {
                        WebUtils.openMinePage(context, "修改密保问题", result);
                    }
                })
        );
    }

    /**
     * There is no onError override, so a failed load gets only HttpSubscriber's handling and no
     * member-info callback reaches the view.
     */
    @Override
    public void loadMemberInfo(Context context) {
        addDisposable(apiService.getMemberInfo()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.singleResult())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((MemberInfo) o);
                    }

                    // Unlike MemberInfoPresenter2, a null result is ignored here and the view is
                    // left unchanged.
                    void handleResult(MemberInfo result) {
                        if (result != null) {
                            view.showMemberInfo(result);
                        }
                    }
                })
        );
    }

    @Override
    public void showRealNameDialog(Context context) {
        NormalDialog dialog = new NormalDialog(context);
        // Same dialog style as the bind-card prompt, with the real-name message.
        dialog.content("您尚未实名认证,是否认证?").style(1).titleTextSize(23.0F).show();
        // Index 0 only closes the dialog. Index 1 closes it and then asks the view to start
        // verification. Swapping the two lambdas swaps what the buttons do.
        dialog.setOnBtnClickL(new OnBtnClickL[]{
            /*取消*/
            () -> dismissRealNameDialog(dialog),
            /*实名认证*/
            () -> startRealNameAuth(dialog)
        });
    }

    /**
     * Static, like dismissBindDialog. Cancelling here has no other effect.
     */
    private static void dismissRealNameDialog(NormalDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Only dismisses and calls view.startRealNameVerification. No request is sent from this
     * presenter for real-name verification.
     */
    private void startRealNameAuth(NormalDialog dialog) {
        dialog.dismiss();
        view.startRealNameVerification();
    }
}
