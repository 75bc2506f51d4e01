package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface ProfileEditContract {
    interface ProfileEditPresenter extends Presenter {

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
