package com.galderel.guis.presenter.select;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.select.SelectDataContract;
import com.galderel.guis.core.http.ApiRepository;

/**
 * Holds only the repository. The success screen shows what it is given and sends no request.
 */
public class SelectDataPresenter extends BasePresenter<SelectDataContract.SelectDataView>
        implements SelectDataContract.SelectDataPresenter {

    private ApiRepository api;

    public SelectDataPresenter(ApiRepository api) {
        this.api = api;
    }
}
