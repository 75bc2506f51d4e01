package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

/**
 * 手机号
 * ================================================
 */
public interface PhoneContract {
    interface PhonePresenter extends Presenter {
    }

    /**
     * onSmsCodeSent gets the ticket that the register code request returned.
     */
    interface PhoneView extends ErrorView {
        void onSmsCodeSent(String ticket);
    }
}
