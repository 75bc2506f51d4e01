/*
 * Binds a MineViewInterface to MinePresenterInterface and keeps the ApiRepository passed in, but
 * adds no methods beyond the constructor.
 */
package com.galderel.guis.presenter.mine;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MinePresenterInterface;
import com.galderel.guis.contract.mine.MineViewInterface;
import com.galderel.guis.core.http.ApiRepository;

public class MinePresenter extends BasePresenter<MineViewInterface> implements MinePresenterInterface {

    private ApiRepository api;
    public MinePresenter(ApiRepository api) {
        this.api = api;
    }
}
