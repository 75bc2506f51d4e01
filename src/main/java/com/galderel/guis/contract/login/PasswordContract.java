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
     * Adds loading and swipe-back setup to the ErrorView calls.
     */
    interface PasswordView extends ErrorView {

        void showLoading();

        void initSwipeBack();

    }
}
