/*
 * Sets both presenter fields of a BaseFragment to one presenter, so either name reaches it.
 */
package com.galderel.guis.base.fragment;

import com.galderel.guis.base.mvp.Presenter;

public final class PresenterBinder<T extends Presenter> {

    public static <T extends Presenter> void bind(BaseFragment<T> view, T presenter) {
        view.presenter = view.mPresenter = presenter;
    }
}
