package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface BindContract {
    interface BindPresenter extends Presenter {

    }

    /**
     * Named BindView2; only adds loading and showError.
     */
    interface BindView2 extends ErrorView {
        void showLoading();
        void showError(String msg);
    }
}
