package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.LoginBean;

/**
 * 登录输入框
 * ================================================
 */
public interface LoginFormContract {
    interface LoginFormPresenter extends Presenter {
    }

    /**
     * Tickets, the countdown and the login result come back on separate calls; onVerifyTicket
     * gets the ticket from the verify dialog.
     */
    interface LoginFormView extends ErrorView {
        void showLoginResult(LoginBean loginBean);
        void showPhone(String phone);
        void showCountdownMessage(String msg);
        void onNewTicket(String ticket);
        void onCountdownFinished();
        void onVerifyTicket(String ticket);
    }

}
