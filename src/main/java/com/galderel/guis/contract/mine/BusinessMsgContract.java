/*
 * Paged business message list contract: both presenter loads take page and rows. The view has
 * separate calls for a fresh list, for more items and for the refresh indicator, which takes a
 * flag for showing an error.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.BusinessMsgBean;

import java.util.List;

/**
 * 交易消息
 * ================================================
 */
public interface BusinessMsgContract {
    interface BusinessMsgPresenter extends Presenter {
        void loadBusinessMsgs(Context context, int page, int rows);
        void loadMoreBusinessMsgs(Context context, int page, int rows);
    }

    interface BusinessMsgView extends ErrorView {
        void showMessages(List<BusinessMsgBean> messageBeans);
        void showRefreshing(boolean showError);
        void showMoreMessages(List<BusinessMsgBean> messageBeans);
    }
}
