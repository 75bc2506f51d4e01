package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface MemberSettingContract {
    interface MemberSettingPresenter extends Presenter {

    }

    /**
     * The only extra callback delivers the member info.
     */
    interface MemberSettingView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);
    }
}
