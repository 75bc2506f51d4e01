package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface ProfileContract {
    interface ProfilePresenter extends Presenter {

    }

    /**
     * showError stands beside ErrorView's showErrorMsg.
     */
    interface ProfileView extends ErrorView {
        void showError(String msg);
        void showMemberInfo(MemberInfo memberBean);
    }
}
