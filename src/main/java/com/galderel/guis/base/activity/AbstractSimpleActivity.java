/*
 * Runs a fixed setup sequence from onCreate and undoes the stack entry and view bindings in
 * onDestroy. The order matters: bindings exist only after setContentView, and the onViewCreated
 * hook runs before initViews, so subclasses can prepare things such as a presenter that initViews
 * and initData rely on.
 */
package com.galderel.guis.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galderel.guis.app.ActivityStack;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类：加入 ActivityStack（销毁时移除）、设置布局、绑定控件，然后依次调用 initViews 和 initData
 */
public abstract class AbstractSimpleActivity extends SupportActivity {
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.getInstance().pushActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        onViewCreated();
        initViews();
        initData();
    }

    /**
     * 布局已设置、控件已绑定，initViews 之前调用
     */
    protected void onViewCreated() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // Unbinding after super.onDestroy releases the bound view references once the activity is
        // finished.
        unbinder.unbind();
    }

    /**
     * 布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected void initData() {

    }
}
