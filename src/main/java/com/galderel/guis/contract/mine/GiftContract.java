/*
 * Paged gift list contract: both loads take page, rows and a showInvalid flag. The view has
 * separate calls for a fresh list, for more items and for the refresh indicator.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.MineGiftBean;

import java.util.List;

public interface GiftContract {
    interface GiftPresenter extends Presenter {

        void loadGifts(Context context, int page, int rows, boolean showInvalid);
        void loadMoreGifts(Context context, int page, int rows, boolean showInvalid);
    }

    interface GiftView extends ErrorView {
        void showGifts(List<MineGiftBean> mineGiftBeans);
        void showRefreshing(boolean showError);
        void showMoreGifts(List<MineGiftBean> mineGiftBeans);
    }
}
