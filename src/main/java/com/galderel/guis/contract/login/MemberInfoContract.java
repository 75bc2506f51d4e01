/*
 * Presenter and view pair for editing member data: the presenter declares no methods, and the view
 * takes a MemberInfo to display alongside the ErrorView calls.
 */
package com.galderel.guis.contract.login;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

/**
 * 会员修改资料
 * ================================================
 */
public interface MemberInfoContract {
    interface MemberInfoPresenter extends Presenter {
    }

    interface MemberInfoView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);
    }

}
