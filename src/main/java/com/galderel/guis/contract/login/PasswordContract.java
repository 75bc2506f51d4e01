package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

/**
 * 密码修改
 * ================================================
 */
public interface PasswordContract {
    interface PasswordPresenter extends Presenter {
    }

    /**
     * Adds the results of setting the real name and the pay password to the ErrorView calls.
     */
    interface PasswordView extends ErrorView {

        void onRealNameSet();

        void onPayPasswordSet();

    }
}
