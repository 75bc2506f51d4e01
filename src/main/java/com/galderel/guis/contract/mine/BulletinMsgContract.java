/*
 * Paged bulletin list contract: both presenter loads take page and rows. The view has separate
 * calls for a fresh list, for more items and for the refresh indicator, which takes a flag for
 * showing an error.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.BulletinMsgBean;

import java.util.List;

/**
 * 系统公告
 * ================================================
 */
public interface BulletinMsgContract {
    interface BulletinMsgPresenter extends Presenter {
        void loadBulletins(Context context, int page, int rows);
        void loadMoreBulletins(Context context, int page, int rows);
    }

    interface BulletinMsgView extends ErrorView {
        void showBulletins(List<BulletinMsgBean> bulletinMsgBeans);
        void showRefreshing(boolean showError);
        void showMoreBulletins(List<BulletinMsgBean> bulletinMsgBeans);
    }
}
