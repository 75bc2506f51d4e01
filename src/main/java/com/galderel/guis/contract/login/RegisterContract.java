package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.ForgetPasswordBean;

/**
 * 注册
 * ================================================
 */
public interface RegisterContract {
    interface RegisterPresenter extends Presenter {

    }

    /**
     * Tickets, the countdown and the reset result come back one per call. showResult reuses
     * ForgetPasswordBean as its type.
     */
    interface RegisterView extends ErrorView {
        void onNewTicket(String ticket);
        void onVerifyTicket(String ticket);
        void showCountdownMessage(String msg);
        void showCode(String code);
        void showResult(ForgetPasswordBean forgetPasswordBean);
        void onCountdownFinished();
    }
}
