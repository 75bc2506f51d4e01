package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;

public interface NicknameContract {
    interface NicknamePresenter extends Presenter {

    }

    /**
     * showError stands beside showErrorMsg.
     */
    interface NicknameView extends ErrorView {
        void showError(String msg);
    }
}
