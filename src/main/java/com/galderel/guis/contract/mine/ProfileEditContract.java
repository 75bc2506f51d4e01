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
        void showChangeSignPopup(Context mContext, View view, String imgPath);
        void loadSignThenShowPopup(Context mContext, View view);
        void showInvitePopup(Context mContext, View view);
        void sendInvite(Context mContext, String phone);
    }

    interface ProfileEditView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);
        /**
         * Per-field calls let single fields be filled apart from showMemberInfo.
         */
        void showName(String name);
        void showPhone(String phone);
        void showEmail(String email);
        void showAddress(String address);
        void showCompany(String company);
        void showIdCard(String idCard);
        void showRemark(String remark);
        void showLoading();
    }
}
