package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface LoginContract {
    interface LoginPresenter extends Presenter {

    }

    interface LoginView extends ErrorView {
        /**
         * onSmsCodeSent gets the ticket that the forgotten-password code request returned.
         */
        void onSmsCodeSent(String ticket);
    }
}
