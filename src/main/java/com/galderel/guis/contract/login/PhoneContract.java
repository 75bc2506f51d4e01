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
     * showError stands beside showErrorMsg.
     */
    interface PhoneView extends ErrorView {
        void showError(String msg);
    }
}
