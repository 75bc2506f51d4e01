/*
 * Gives presenters a typed view reference and a subscription pool; view is non-null only between
 * attachView and detachView.
 */
package com.galderel.guis.base.mvp;

import com.galderel.guis.base.view.ErrorView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter基类：持有视图，并收集请求的订阅，解绑视图时一并取消
 */
public abstract class BasePresenter<V extends ErrorView> implements Presenter {

    protected V view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * view must implement this presenter's view contract V.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attachView(ErrorView view) {
        // Because of erasure the cast is unchecked, so a wrong view type fails only later, where a
        // subclass uses it as V.
        this.view = (V) view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // clear disposes the held subscriptions but keeps the container usable, so a later attach
        // can collect new ones.
        compositeDisposable.clear();
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
