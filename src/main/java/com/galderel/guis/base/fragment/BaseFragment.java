/*
 * Adds an MVP presenter to the simple base fragment. The presenter is attached to this fragment as
 * its view in onViewCreated and detached in onDestroyView, and both steps are skipped while it is
 * null. The ErrorView calls default to a toast for messages and to empty state-view methods.
 */
package com.galderel.guis.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.component.DaggerFragmentComponent;
import com.galderel.guis.component.FragmentComponent;
import com.galderel.guis.di.module.FragmentModule;
import com.galderel.guis.utils.ToastUtils;

public abstract class BaseFragment<T extends Presenter> extends AbstractSimpleFragment implements ErrorView{

    protected T presenter;
    protected T mPresenter;//presenter的别名

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initViews runs before attachView, so the views exist by the time the presenter holds
        // this fragment.
        initViews();
        if (presenter!=null)
            presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract void initViews();

    @Override
    public void onDestroyView() {
        if (presenter!=null) presenter.detachView();
        super.onDestroyView();
    }

    public FragmentComponent getComponent() {
        // Builds a new component on every call.
        return DaggerFragmentComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void showErrorMsg(String msg) {
        if (isAdded()){
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showNetErrorView(){

    }

    public void showNormalView() {

    }

    public void showDataErrorView() {

    }
}
