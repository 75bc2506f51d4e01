/*
 * Member settings contract: the presenter sends an account and nickname update, and the view shows
 * a MemberInfo besides the ErrorView calls.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

public interface MemberSettingContract {
    interface MemberSettingPresenter extends Presenter {

        void updateMemberInfo(Context context, String account, String nickName);
    }

    interface MemberSettingView extends ErrorView {
        void showMemberInfo(MemberInfo memberBean);
    }
}
