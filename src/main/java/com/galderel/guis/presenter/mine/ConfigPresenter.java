/*
 * Binds a MineViewBase to MinePresenterBase and keeps the ApiRepository passed in, but adds no
 * methods beyond the constructor.
 */
package com.galderel.guis.presenter.mine;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.MinePresenterBase;
import com.galderel.guis.contract.mine.MineViewBase;
import com.galderel.guis.core.http.ApiRepository;

public class ConfigPresenter extends BasePresenter<MineViewBase> implements MinePresenterBase {

    private ApiRepository api;
    public ConfigPresenter(ApiRepository api) {
        this.api = api;
    }

}
