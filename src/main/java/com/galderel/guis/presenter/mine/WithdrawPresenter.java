/*
 * Runs the withdrawal flow for the view. Popups let the user pick a bank card, reported back as a
 * list position, and a verification type, reported as a label plus the literal PASSWORD or
 * SHORT_MESSAGE. confirmWithdraw2 shows a fee dialog whose confirm calls withdraw, which picks one
 * of two endpoints by that literal; the SHORT_MESSAGE result type, TiXianProBean2, is what
 * showWithdrawDialog takes, and its code entry ends in requestWithdraw. Every request passes
 * through applySchedulers and a result transformer and is registered with addDisposable, and each
 * successful result goes to the view. The dialog field is the only state besides the repository.
 */
package com.galderel.guis.presenter.mine;

import com.example.zhouwei.library.CustomPopWindow;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galderel.guis.R;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.WithdrawContract;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.core.Model.mine.FreeFeeNumBean;
import com.galderel.guis.core.Model.mine.TiXianProBean;
import com.galderel.guis.core.Model.mine.TiXianProBean2;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.ui.mine.adapter.PopBankListAdapter;
import com.galderel.guis.widget.TiXianDialog;
import com.galderel.guis.widget.TiXianFeeDialog;

import java.util.List;

/**
 * Presenter for withdrawing: picking a card and a verification type, confirming the fee, and
 * submitting the SMS code.
 */
public class WithdrawPresenter extends BasePresenter<WithdrawContract.WithdrawView>
        implements WithdrawContract.WithdrawPresenter {

    /**
     * Set once by the constructor; all requests here use it.
     */
    private ApiRepository apiService;
    /**
     * Holds the dialog from the latest showWithdrawDialog call; each call replaces it.
     */
    TiXianDialog dialog;

    public WithdrawPresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }


    @Override
    public void withdraw(Context context, long amount, String cardId, String verifyType) {
        // A null verifyType throws NullPointerException. Any value other than the two exact
        // literals, for example "password" in lower case, matches neither branch, so no request is
        // sent and the view hears nothing.
        if (verifyType.equals("PASSWORD")){
            // The password path calls withdraw and expects a TiXianProBean, which goes to
            // showWithdrawInfo.
            addDisposable(apiService.withdraw(amount,cardId,verifyType)
                    .compose(ApiTransformers.applySchedulers())
                    .compose(ApiTransformers.handleResult())
                    .subscribeWith(new HttpSubscriber(view,context) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((TiXianProBean) o);
                        }

                        public void onSuccess(TiXianProBean data) {
                            view.showWithdrawInfo(data);
                        }
                    })
            );
        }else if (verifyType.equals("SHORT_MESSAGE")){
            // The SMS path calls withdrawV2 and expects a TiXianProBean2, the type
            // showWithdrawDialog needs for the later code step.
            addDisposable(apiService.withdrawV2(amount,cardId,verifyType)
                    .compose(ApiTransformers.applySchedulers())
                    .compose(ApiTransformers.handleResult())
                    .subscribeWith(new HttpSubscriber(view,context) {
                        @Override
                        public void onNext(Object o) {
                            onSuccess((TiXianProBean2) o);
                        }

                        public void onSuccess(TiXianProBean2 data) {
                            view.showWithdrawInfo2(data);
                        }
                    })
            );
        }
    }

    @Override
    public void showBankListPopup(Context context, View anchorView, List<BankBean> banks) {
        View bankListPop = LayoutInflater.from(context).inflate(R.layout.pop_bank_list, null);
        // The -1 and -2 sizes are Android's MATCH_PARENT and WRAP_CONTENT values: full width,
        // height fitted to the content. The popup is placed with Gravity.BOTTOM relative to
        // anchorView's window, over a background darkened with alpha 0.4.
        CustomPopWindow bankListPopupWindow= new CustomPopWindow.PopupWindowBuilder(context).setView(bankListPop)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4F)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        // The lambda parameter named view shadows the presenter's view field, but it is only
        // passed to dismissPopup.
        bankListPop.findViewById(R.id.rl_cancel).setOnClickListener(view -> dismissPopup(bankListPopupWindow,view));
        RecyclerView bankListRv = bankListPop.findViewById(R.id.rv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The vertical LinearLayoutManager must be set before the RecyclerView can lay out the
        // adapter's rows.
        bankListRv.setLayoutManager(mLayoutManager);
        PopBankListAdapter localAdapter =new PopBankListAdapter();
        bankListRv.setAdapter(localAdapter);
        localAdapter.setNewData(banks);
        // Only the tapped position is passed back, so the view must index into the same banks list
        // it passed in here.
        localAdapter.setOnItemClickListener((adapter, v, position) -> onBankSelected(bankListPopupWindow,adapter,v,position));
    }
    private static void dismissPopup(CustomPopWindow bankListPopupWindow, View tv) {
        bankListPopupWindow.dissmiss();
    }

    /**
     * The view gets the position before the popup is closed.
     */
    private void onBankSelected(CustomPopWindow bankListPopupWindow,BaseQuickAdapter adapter, View v, int position) {
        view.showSelectedBank(position);
        bankListPopupWindow.dissmiss();
    }



    @Override
    public void showVerifyMethodPopup(Context context, View anchorView, String type) {
        View verifyPop = LayoutInflater.from(context).inflate(R.layout.pop_tixian_yanzheng, null);
        CustomPopWindow verifyPopupWindow= new CustomPopWindow.PopupWindowBuilder(context).setView(verifyPop)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4F)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // type only decides which check mark is visible. Any unrecognised value hides both, and a
        // null type throws NullPointerException.
        if (type.equals("PASSWORD")){
            // INVISIBLE hides a check mark but keeps its space, so the rows do not shift between
            // the three cases.
            verifyPop.findViewById(R.id.iv_pass).setVisibility(View.VISIBLE);
            verifyPop.findViewById(R.id.iv_msg).setVisibility(View.INVISIBLE);
        }else if (type.equals("SHORT_MESSAGE")){
            verifyPop.findViewById(R.id.iv_pass).setVisibility(View.INVISIBLE);
            verifyPop.findViewById(R.id.iv_msg).setVisibility(View.VISIBLE);
        }else {
            verifyPop.findViewById(R.id.iv_pass).setVisibility(View.INVISIBLE);
            verifyPop.findViewById(R.id.iv_msg).setVisibility(View.INVISIBLE);
        }

        // Here too the lambda parameter shadows the view field; verifyByPassword and verifyBySms
        // still reach the presenter's view because they are separate methods.
        verifyPop.findViewById(R.id.tv_pass).setOnClickListener(view -> verifyByPassword(verifyPopupWindow,view));
        verifyPop.findViewById(R.id.tv_msg).setOnClickListener(view -> verifyBySms(verifyPopupWindow,view));
        verifyPop.findViewById(R.id.rl_cancel).setOnClickListener(view -> closePopup(verifyPopupWindow,view));
    }

    private void verifyByPassword(CustomPopWindow verifyPopupWindow,View v) {
        verifyPopupWindow.dissmiss();
        // The second argument is the same literal that withdraw branches on. If the two ever
        // differ, withdraw sends nothing.
        view.showVerifyMethod("密码验证","PASSWORD");
    }

    private void verifyBySms(CustomPopWindow verifyPopupWindow,View v) {
        // Sends the SHORT_MESSAGE literal, which makes withdraw take the withdrawV2 path.
        verifyPopupWindow.dissmiss();
        view.showVerifyMethod("短信验证","SHORT_MESSAGE");
    }
    private static void closePopup(CustomPopWindow verifyPopupWindow, View v) {
        verifyPopupWindow.dissmiss();
    }

    @Override
    public void getBankList(Context context) {
        // handleListResult is used because the payload is a list; the result goes to showBanks
        // unchanged.
        addDisposable(apiService.getBankList()
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast to List<BankBean>: a wrong element type only fails when
                        // an element is read.
                        onSuccess((List) o);
                    }

                    public void onSuccess(List<BankBean> data) {
                        view.showBanks(data);
                    }
                })
        );
    }

    @Override
    public void getFreeFeeNums(Context context) {
        // "FREE_CHARGE_NUM" is the key sent to the server, and the list items are read as
        // FreeFeeNumBean.
        addDisposable(apiService.getFreeFeeNums("FREE_CHARGE_NUM")
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((List) o);
                    }

                    public void onSuccess(List<FreeFeeNumBean> data) {
                        // The list goes to the view as received, with no empty check, so an empty
                        // list is also shown.
                        view.showFreeFeeNums(data);
                    }
                })
        );
    }

    @Override
    public void showWithdrawDialog(Context context,  TiXianProBean2 mBean) {
        // The new dialog is stored in the dialog field, replacing any reference from an earlier
        // call.
        View tixianView = View.inflate ( context, R.layout.pop_tixian, null );
        // Nothing here dismisses a dialog from an earlier call before the field is replaced.
        dialog = new TiXianDialog ( context, tixianView );
        // The code typed into the dialog is sent with mBean's member and order numbers. mBean must
        // still be non-null when the listener fires.
        dialog.setOnCertainlyListener ( (code) -> withdrawWithCode (context, mBean,code) );
        dialog.show ();
    }

    /**
     * memberNo and orderNo are read from mBean only when the code is submitted; a null mBean
     * throws NullPointerException at that point, not when the dialog opens.
     */
    private void withdrawWithCode(Context context,TiXianProBean2 mBean,String code) {
        // try to withdraw
        requestWithdraw ( context,mBean.getMemberNo (),mBean.getOrderNo (),code);
    }

    @Override
    public void requestWithdraw(Context context,String memberNo,String orderNo,String code) {
        // The fourth argument is always 1 from this class. Success reaches the view through
        // onWithdrawSucceeded and failure through onWithdrawFailed.
        addDisposable(apiService.confirmJialianAction(memberNo,orderNo,code,1)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes an EmptyBean payload; the bean is passed on to the view
                        // unread.
                        onSuccess((EmptyBean) o);
                    }

                    public void onSuccess(EmptyBean data) {
                        view.onWithdrawSucceeded(data);
                    }


                    // super.onError runs first, so the shared error handling happens before the
                    // view update.
                    @Override
                    public void onError(Throwable t) {
                        super.onError ( t );
                        view.onWithdrawFailed ();
                    }
                })
        );
    }

    /**
     * A withdrawal starts only from onConfirm. It uses the card, amount and verify type captured
     * here, after the fee dialog is dismissed.
     */
    @Override
    public void confirmWithdraw2(Context context,long amount,String cardId,String verifyType) {
        View feeView = View.inflate ( context, R.layout.pop_tixian_fee, null );
        // amount goes to the fee dialog and is also captured by the listener below, so the value
        // shown for confirming is the value withdrawn.
        TiXianFeeDialog feeDialog = new TiXianFeeDialog ( context, feeView,amount );
        feeDialog.setOnCertainlyListener (new TiXianFeeDialog.FeeDialogListener() {


            @Override
            public void onConfirm() {
                feeDialog.dismiss ();
                // verifyType must be one of withdraw's two literals here, or confirming sends
                // nothing.
                withdraw ( context,amount,cardId,verifyType );

            }

            @Override
            public void onCancel() {
                // Cancelling only closes the dialog; no request is sent.
                feeDialog.dismiss ();
            }
        });
        feeDialog.show ();
    }


}
