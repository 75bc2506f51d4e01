/*
 * Profile editing contract: every presenter method takes a Context and starts one step. The steps
 * include loading member info, logging out, opening a bank account, changing the trade password or
 * the phone, the security question, the protocol binding, an invite, and dialogs or popups. The
 * popup methods also take the View they are shown from, and the view receives each result through
 * its own call.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;
import android.view.View;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface ProfileEditContract {
    interface ProfileEditPresenter extends Presenter {

        void loadMemberInfo(Context mContext);
        void logout(Context mContext);
        void openBankAccount(Context mContext);
        void changeTradePassword(Context mContext);
        void resetPhone(Context mContext, String phone);
        void resetTradePassword(Context mContext);
        void changeSecurityQuestion(Context mContext);
        void bindProtocol(Context mContext);
        void showAccountPopup(Context mContext, View view, MemberInfo memberInfo);
        void showChangePhonePopup(Context mContext, View view);
        void showUnopenedDialog(Context mContext);
        void showLogoutDialog(Context mContext);
        /**
         * Takes an image path besides the anchor view, while loadSignThenShowPopup takes none.
         */
        void showChangeSignPopup(Context mContext, View view, String imgPath);
        void loadSignThenShowPopup(Context mContext, View view);
        void showInvitePopup(Context mContext, View view);
        void sendInvite(Context mContext, String phone);
    }

    interface ProfileEditView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);
        /**
         * Each page call opens the address the presenter's request returned; onLoggedOut follows a
         * successful logout.
         */
        void showOpenAccountPage(String url);
        void showChangeTradePasswordPage(String url);
        void showResetPhonePage(String url);
        void showResetTradePasswordPage(String url);
        void showResetSecurityQuestionPage(String url);
        void showProtocolPage(String url);
        void showInvitePhone(String phone);
        void onLoggedOut();
    }
}
