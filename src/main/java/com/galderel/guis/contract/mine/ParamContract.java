/*
 * Update check contract: the presenter checks for an update with a showDetails flag, and the view
 * shows a ParamBean.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.ParamBean;

/**
 * 参数对比
 * ================================================
 */
public interface ParamContract {
    interface ParamPresenter extends Presenter {

        void checkUpdate(Context context, boolean showDetails);
    }

    interface ParamView extends ErrorView {
        void showParam(ParamBean paramBean);
    }
}
