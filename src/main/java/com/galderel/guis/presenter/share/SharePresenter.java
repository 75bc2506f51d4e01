package com.galderel.guis.presenter.share;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.ShareContract;
import com.galderel.guis.core.http.ApiRepository;

/**
 * Presenter of the web page screens. Holds only the repository; the pages load in the WebView.
 */
public class SharePresenter extends BasePresenter<ShareContract.ShareView> implements ShareContract.SharePresenter {

    private ApiRepository api;

    public SharePresenter(ApiRepository api) {
        this.api = api;
    }
}
