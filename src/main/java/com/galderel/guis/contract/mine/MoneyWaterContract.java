package com.galderel.guis.contract.mine;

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
    }

    /**
     * Filter params, the refresh indicator and paged lists each have their own call, and
     * showMoreWaters is kept apart from showWaters.
     */
    interface MoneyWaterView extends ErrorView {
        void showLoading();
        void showParam(TypeParamBean paramBean);
        void showWaters(List<MineMoneyWaterBean> mineMoneyWaterBeans);
        void showRefreshing(boolean refreshing);
        void showMoreWaters(List<MineMoneyWaterBean> mineMoneyWaterBeans);

    }
}
