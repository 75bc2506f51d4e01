/*
 * Holds the ApiRepository passed to its constructor and adds no methods of its own; its view and
 * presenter contracts come from its type parameter and interface.
 */
package com.galderel.guis.presenter.mine;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.DetailPresenterContract;
import com.galderel.guis.contract.mine.MineErrorViewContract;
import com.galderel.guis.core.http.ApiRepository;

public class ProfilePresenter extends BasePresenter<MineErrorViewContract>
        implements DetailPresenterContract {



    private ApiRepository apiService;
    public ProfilePresenter(ApiRepository apiService) {
        this.apiService = apiService;
    }

}
