/*
 * Member editing contract: each presenter method takes a Context and starts one step, such as
 * loading member info, binding a card, opening a bank account, changing or resetting the trade
 * password, changing the security question, or showing the real-name dialog. The view shows member
 * info and starts real-name verification.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

/**
 * 会员编辑
 * ================================================
 */
public interface MemberEditContract {
    interface MemberEditPresenter extends Presenter {
        void showBindCardDialog(Context context);
        void openBankAccount(Context context);
        void changeTradePassword(Context context);
        void resetTradePassword(Context context);
        void changeSecurityQuestion(Context context);
        void loadMemberInfo(Context context);
        void showRealNameDialog(Context context);
    }

    interface MemberEditView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);

        void startRealNameVerification();

    }
}
