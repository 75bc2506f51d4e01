/*
 * Declares a fragment with the same presenter and contract as CalanderPlanFg that only injects its
 * dependencies; initView does nothing and getLayoutId returns 0.
 */
package com.galderel.guis.ui.mine.fg;

import com.galderel.guis.base.fragment.BaseFragment;
import com.galderel.guis.contract.mine.MineErrorViewContract;
import com.galderel.guis.presenter.mine.ProfilePresenter;

public class CalanderPlanFg2 extends BaseFragment<ProfilePresenter> implements MineErrorViewContract {

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
