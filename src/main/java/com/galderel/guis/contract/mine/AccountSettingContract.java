package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface AccountSettingContract {
    interface AccountSettingPresenter extends Presenter {

    }

    /**
     * Loading, two message channels, swipe-back setup and member info, with no hideLoading.
     */
    interface AccountSettingView extends ErrorView {
        void showLoading();
        void showError(String msg);
        void showMessage(String msg);
        void initSwipeBack();
        void showMemberInfo(MemberInfo memberInfo);
    }
}
