/*
 * Withdraw contract: the presenter withdraws an amount to a card with a verify type, and it loads
 * the bank list and the free fee counts. It shows popups for choosing a bank or a verify method,
 * and a dialog for a TiXianProBean2. requestWithdraw sends a member number, an order number and a
 * code, and confirmWithdraw2 takes the same arguments as withdraw. The view receives each result
 * through its own call.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;
import android.view.View;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.EmptyBean;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.core.Model.mine.FreeFeeNumBean;
import com.galderel.guis.core.Model.mine.TiXianProBean;
import com.galderel.guis.core.Model.mine.TiXianProBean2;

import java.util.List;

/**
 * 提现
 * ================================================
 */
public interface WithdrawContract {
    interface WithdrawPresenter extends Presenter {

        void withdraw(Context context, long amount, String cardId, String verifyType);
        /**
         * Takes the banks to list in the popup and the view it is anchored to.
         */
        void showBankListPopup(Context context, View anchorView, List<BankBean> banks);
        void showVerifyMethodPopup(Context context, View anchorView, String type);
        void getBankList(Context context);
        void getFreeFeeNums(Context context);
        void showWithdrawDialog(Context context, TiXianProBean2 mBean);
        void requestWithdraw(Context context, String memberNo, String orderNo, String code);
        void confirmWithdraw2(Context context, long amount, String cardId, String verifyType);
    }

    interface WithdrawView extends ErrorView {
        void onWithdrawFailed();
        void showSelectedBank(int position);
        void showBanks(List<BankBean> banks);
        void showFreeFeeNums(List<FreeFeeNumBean> freeFeeNums);
        void onWithdrawSucceeded(EmptyBean empty);
        void showWithdrawInfo2(TiXianProBean2 tiXianProBean2);
        void showWithdrawInfo(TiXianProBean tiXianProBean);
        /**
         * The chosen verify method comes as its label and its type, "PASSWORD" or "SHORT_MESSAGE".
         */
        void showVerifyMethod(String label, String verifyType);
    }
}
