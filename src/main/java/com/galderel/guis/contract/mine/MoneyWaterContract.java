/*
 * Paged MoneyWater list contract: the presenter loads the type params and pages of entries by page
 * and rows. The view gets the params or their failure, a fresh list, more items and the refresh
 * indicator through separate calls.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineMoneyWaterBean;

import java.util.List;

/**
 * 订金流水
 * ================================================
 */
public interface MoneyWaterContract {
    interface MoneyWaterPresenter extends Presenter {
        void loadTypeParam(Context context);
        void loadWaters(Context context, int page, int rows);
        void loadMoreWaters(Context context, int page, int rows);
    }

    interface MoneyWaterView extends ErrorView {
        void onParamLoadFailed();
        void showParam(TypeParamBean paramBean);
        void showWaters(List<MineMoneyWaterBean> mineMoneyWaterBeans);
        void showRefreshing(boolean showError);
        void showMoreWaters(List<MineMoneyWaterBean> mineMoneyWaterBeans);

    }
}
