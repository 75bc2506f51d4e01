package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface AddressContract {
    interface AddressPresenter extends Presenter {
    }

    /**
     * Adds loading and showError beside showErrorMsg.
     */
    interface AddressView extends ErrorView {
        void showLoading();
        void showError(String msg);
    }
}
