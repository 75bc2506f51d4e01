package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.UpdatePasswordBean;

public interface UpdatePasswordContract {
    interface UpdatePasswordPresenter extends Presenter {

    }

    /**
     * The result arrives as an UpdatePasswordBean for the view to interpret.
     */
    interface UpdatePasswordView extends ErrorView {
        void showResult(UpdatePasswordBean updatePasswordBean);
    }
}
