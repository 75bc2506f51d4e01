package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.HappyMsgBean;

import java.util.List;

public interface HappyMsgContract {
    interface HappyMsgPresenter extends Presenter {

        void loadHappyMsgs(Context context, int page, int rows, int type);
        void loadMoreHappyMsgs(Context context, int page, int rows, int type);
    }

    /**
     * A fresh list, the refresh indicator and further pages arrive on separate calls, each with the
     * type of the list it was loaded for.
     */
    interface HappyMsgView extends ErrorView {
        void showHappyMsgs(List<HappyMsgBean> bulletinMsgBeans, int type);
        void showRefreshing(boolean showError, int type);
        void showMoreHappyMsgs(List<HappyMsgBean> bulletinMsgBeans, int type);
    }
}
