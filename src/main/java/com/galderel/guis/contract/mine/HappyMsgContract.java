package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.HappyMsgBean;

import java.util.List;

public interface HappyMsgContract {
    interface HappyMsgPresenter extends Presenter {

    }

    /**
     * A fresh list, the refresh indicator and further pages arrive on separate calls.
     */
    interface HappyMsgView extends ErrorView {
        void showHappyMsgs(List<HappyMsgBean> bulletinMsgBeans);
        void showRefreshing(boolean refreshing);
        void showMoreHappyMsgs(List<HappyMsgBean> bulletinMsgBeans);
    }
}
