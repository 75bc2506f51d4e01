package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface ProfileContract {
    interface ProfilePresenter extends Presenter {

    }

    /**
     * onSmsCodeSent gets the ticket that the login code request returned.
     */
    interface ProfileView extends ErrorView {
        void onSmsCodeSent(String ticket);
        void showMemberInfo(MemberInfo memberBean);
    }
}
