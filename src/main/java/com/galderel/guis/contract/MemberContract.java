package com.galderel.guis.contract;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

/**
 * A presenter paired with a member view that shows loading, messages and member info.
 */
public interface MemberContract {

    interface PresenterView extends Presenter {

    }

    interface MemberView extends ErrorView {
        void showLoading();
        void hideLoading();
        void showMessage(String message);
        void showMemberInfo(MemberInfo memberBean);
    }
}
