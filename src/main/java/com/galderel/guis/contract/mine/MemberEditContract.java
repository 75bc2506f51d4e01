package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

/**
 * 会员编辑
 * ================================================
 */
public interface MemberEditContract {
    interface MemberEditPresenter extends Presenter {
    }

    /**
     * Delivers the member info and a loading call; there is no hideLoading.
     */
    interface MemberEditView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);

        void showLoading();

    }
}
