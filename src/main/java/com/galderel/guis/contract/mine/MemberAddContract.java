/*
 * Member info contract: the presenter loads member info for a Context. The view has one call that
 * shows the MemberInfo and one for a failed load.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

/**
 * 会员添加
 * ================================================
 */
public interface MemberAddContract {
    interface MemberAddPresenter extends Presenter {
        void loadMemberInfo(Context context);
    }

    interface MemberAddView extends ErrorView {

        void showMemberInfo(MemberInfo memberBean);

        void onMemberInfoFailed();

    }
}
