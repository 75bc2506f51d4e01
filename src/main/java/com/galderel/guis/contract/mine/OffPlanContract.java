package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.MineOffPlanBean;

import java.util.List;

/**
 * 下期计划
 * ================================================
 */
public interface OffPlanContract {
    interface OffPlanPresenter extends Presenter {
        void loadOffPlans(Context context, int page, int size, int status, String houseName);
        void loadMoreOffPlans(Context context, int page, int size, int status, String houseName);
    }

    /**
     * showRefreshing drives the indicator, and showMoreOffPlans is kept apart from the first list.
     */
    interface OffPlanView extends ErrorView {
        void showOffPlans(List<MineOffPlanBean> mineOffPlanBeans);
        void showRefreshing(boolean refreshing);
        void showMoreOffPlans(List<MineOffPlanBean> mineOffPlanBeans);
    }
}
