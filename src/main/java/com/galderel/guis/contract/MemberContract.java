package com.galderel.guis.contract;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;

/**
 * A presenter paired with a member view that shows member info, the account-opening page and
 * the real-name verification.
 */
public interface MemberContract {

    interface PresenterView extends Presenter {

    }

    interface MemberView extends ErrorView {
        void onMemberInfoFailed();
        void startRealNameVerification();
        void showOpenAccountPage(String url);
        void showMemberInfo(MemberInfo memberBean);
    }
}
