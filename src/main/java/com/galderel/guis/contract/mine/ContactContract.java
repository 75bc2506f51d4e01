package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

/**
 * 交易联系人
 * ================================================
 */
public interface ContactContract {
    interface ContactPresenter extends Presenter {
    }

    /**
     * Two message channels, error and plain, beside showErrorMsg.
     */
    interface ContactView extends ErrorView {
        void showError(String msg);
        void showMessage(String msg);
    }
}
