/*
 * Presenter and view pair for member details: the presenter adds nothing to Presenter, and the
 * view takes a MemberInfo to display besides the ErrorView calls.
 */
package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

/**
 * 会员详情
 * ================================================
 */
public interface MemberDetailContract {
    interface MemberDetailPresenter extends Presenter {
    }

    interface MemberDetailView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);
    }

}
