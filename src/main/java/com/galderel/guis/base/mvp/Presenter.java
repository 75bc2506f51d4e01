/*
 * Contract each presenter meets so BaseActivity can attach and detach it.
 */
package com.galderel.guis.base.mvp;

import com.galderel.guis.base.view.ErrorView;

/**
 * Presenter基类接口：绑定/解绑视图
 */
public interface Presenter {

    void attachView(ErrorView view);

    void detachView();
}
