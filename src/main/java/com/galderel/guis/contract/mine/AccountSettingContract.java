/*
 * Account settings contract: every presenter method takes a Context and starts one step, such as
 * loading member info, logging out, opening a bank account, sending an invite, or showing a dialog
 * or popup. The view receives the outcomes through calls of its own.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface AccountSettingContract {
    interface AccountSettingPresenter extends Presenter {

        void loadMemberInfo(Context mContext);
        void logout(Context mContext);
        void openBankAccount(Context mContext);
        void showUnopenedDialog(Context mContext);
        void loadSignThenShowPopup(Context mContext);
        void sendInvite(Context mContext, String phone);
        void showUnverifiedDialog(Context mContext);
        /**
         * Unlike loadMemberInfo, this receives the MemberInfo directly from the caller.
         */
        void showAccountPopup(Context mContext, MemberInfo memberInfo);
        void showInvitePopup(Context mContext);
        void showChangeSignPopup(Context mContext, String imgUrl);
    }

    /**
     * After logout, the account-opening page, the invited phone, the real-name verification and the
     * member info each have their own call.
     */
    interface AccountSettingView extends ErrorView {
        void onLoggedOut();
        void showOpenAccountPage(String url);
        void showInvitePhone(String phone);
        void startRealNameVerification();
        void showMemberInfo(MemberInfo memberInfo);
    }
}
