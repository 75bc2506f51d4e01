package com.galderel.guis.base.activity;

import com.galderel.guis.base.mvp.Presenter;

public final class ActivityPresenterBinder {

    /**
     * Writes the protected presenter field and its two aliases from the same package; runs at
     * injection, before BaseActivity attaches the view.
     */
    public static <T extends Presenter> void setPresenter(BaseActivity<T> activity, T presenter) {
        activity.presenter = activity.mPresenter = activity.presenterC = presenter;
    }
}
