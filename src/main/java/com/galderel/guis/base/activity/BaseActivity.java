/*
 * Layers MVP on AbstractSimpleActivity. Its onViewCreated hook performs injection and attaches the
 * presenter before initViews runs, and onDestroy detaches it before the parent tears down the
 * bindings. It also wraps the layout's headView in a cached TopbarView, builds dependency
 * components on request, and shows error messages as toasts. The state-view methods are left empty
 * for AbstractRootActivity to fill in.
 */
package com.galderel.guis.base.activity;

import android.content.Context;
import android.view.View;

import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.component.ActivityComponent;
import com.galderel.guis.component.ActivityComponentImpl;
import com.galderel.guis.di.module.ActivityModule;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.system.StatusBarUtils;
import com.galderel.guis.widget.TopbarView;

/**
 * MVP Activity基类。presenter 由 ActivityPresenterBinder 在注入时设置（mPresenter、presenterC 是同一对象），
 * 注入之后绑定视图，onDestroy 时解绑。两种写法的钩子都支持：getLayoutId/injectPresenter/initViews 与
 * getLayout/initInject/initEventAndData。
 */
public abstract class BaseActivity<T extends Presenter> extends AbstractSimpleActivity implements ErrorView {

    protected T presenter;
    protected T mPresenter;
    protected T presenterC;
    protected Context mContext;
    private TopbarView topbarView;//公共的头部

    @Override
    protected void onViewCreated() {
        mContext = this;
        // If neither injectPresenter nor initInject is overridden, presenter stays null and
        // attachView is skipped.
        injectPresenter();
        if (presenter != null)
            presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first lets the presenter drop its view before the parent removes the activity
        // from the stack and unbinds views.
        if (presenter != null) presenter.detachView();
        super.onDestroy();
    }

    /**
     * 注入 presenter（getComponent().inject(this)）
     */
    protected void injectPresenter() {
        initInject();
    }

    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        // getLayout defaults to 0, which is not a valid resource id, so a subclass must override
        // getLayoutId or getLayout.
        return getLayout();
    }

    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initViews() {
        // A subclass that overrides initViews without calling super skips initEventAndData.
        initEventAndData();
    }

    protected void initEventAndData() {

    }

    /**
     * Each call builds a new component.
     */
    public ActivityComponent getComponent() {
        return ActivityComponentImpl.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(MyApplication.getAppComponent())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return getComponent();
    }

    /**
     * Builds the TopbarView lazily from the headView child. Returns null when the layout has no
     * headView.
     */
    public TopbarView getTopbar() {
        // A found headView is wrapped once and cached; when none is found, the search runs again
        // on the next call.
        if (topbarView == null) {
            View headView = findViewById(R.id.headView);
            if (headView != null)
                topbarView = new TopbarView(headView, this);
        }
        return topbarView;
    }

    /**
     * Dereferences getTopbar directly, so the layout must contain headView.
     */
    public void setTopbarTitle(String title) {
        StatusBarUtils.setStatusBarDarkMode(true, this);
        getTopbar().setTitle(title);
    }

    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Empty default: activities without state views ignore these calls.
     */
    @Override
    public void showNetErrorView() {

    }

    public void showNormalView() {

    }

    public void showDataErrorView() {

    }
}
