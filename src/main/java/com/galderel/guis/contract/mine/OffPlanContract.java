/*
 * Paged OffPlan list contract: both presenter loads take page, size, a numeric status and a
 * houseName filter. The view also has a refresh indicator call.
 */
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
     * replaceOffPlans fills the list from the first page, appendOffPlans adds a further page.
     */
    interface OffPlanView extends ErrorView {
        void appendOffPlans(List<MineOffPlanBean> mineOffPlanBeans);
        /**
         * Takes a flag for showing an error with the indicator.
         */
        void showRefreshing(boolean showError);
        void replaceOffPlans(List<MineOffPlanBean> mineOffPlanBeans);
    }
}
