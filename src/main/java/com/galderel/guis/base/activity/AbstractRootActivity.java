/*
 * Switches an activity's content among three views of which only one shows at a time: the layout's
 * normal_view and two error layouts inflated beside it. initViews builds the error views and wires
 * the reload button to the subclass's reloadData. The show methods then swap visibility through
 * the one shared state field, hiding the current view before revealing the new one. initViews must
 * run before any show call changes state, since those calls dereference the views it assigns.
 */
package com.galderel.guis.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderel.guis.R;
import com.galderel.guis.base.mvp.Presenter;

/**
 * 默认的状态视图
 */
public abstract class AbstractRootActivity<T extends Presenter> extends BaseActivity<T> {
    //==========普通状态==========
    private ViewGroup normalView;

    //==========错误状态==========
    private View dataErrorView;
    private View netErrorView;
    //[0:正常视图 1:空数据 2:网络错误]
    private int state = 0;

    /**
     * Needs a ViewGroup with id normal_view whose parent is also a ViewGroup. Both error layouts
     * are inflated into that parent as siblings, and only one of the three is visible at a time.
     */
    @Override
    protected void initViews() {
        //初始化普通视图
        normalView = (ViewGroup) findViewById(R.id.normal_view);
        if (normalView == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'mNormalView'.");
        }
        if (!(normalView.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("mNormalView's ParentView should be a ViewGroup.");
        }
        //初始化其他状态：填充错误视图布局
        ViewGroup parent = (ViewGroup) normalView.getParent();
        // Inflating with a root attaches the layout to parent and returns parent, which is why
        // both groups are looked up on parent afterwards.
        View.inflate(this, R.layout.error_data_view, parent);
        View.inflate(this, R.layout.error_net_view, parent);
        dataErrorView = parent.findViewById(R.id.data_error_group);
        // The two layouts must define data_error_group and net_error_group, and the net one must
        // also hold tv_reload, which is the only view given the reload handler.
        netErrorView = parent.findViewById(R.id.net_error_group);

        //重新加载buttun
        ((TextView) netErrorView.findViewById(R.id.tv_reload)).setOnClickListener(this::onReloadClick);

        //初始化控件状态
        dataErrorView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
    }

    /**
     * 重新加载数据
     */
    protected abstract void reloadData();

    private void onReloadClick(View view) {
        reloadData();
    }

    @Override
    public void showNormalView() {
        if (state == 0) {
            return;
        }
        hideCurrentView();
        state = 0;
        normalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorView() {
        // Example: from state 0 this hides normal_view, sets state 2 and shows the net view; a
        // second call returns here with nothing changed.
        if (state == 2) {
            return;
        }
        hideCurrentView();
        state = 2;
        netErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataErrorView() {
        if (state == 1) {
            return;
        }
        hideCurrentView();
        state = 1;
        dataErrorView.setVisibility(View.VISIBLE);
    }

    private void hideCurrentView() {
        switch (state) {
            case 0://正常视图
                // The normal view becomes INVISIBLE rather than GONE, so it keeps its layout space
                // while an error view shows; the error views become GONE.
                normalView.setVisibility(View.INVISIBLE);
                break;
            case 1://加载空数据视图
                dataErrorView.setVisibility(View.GONE);
                break;
            case 2://加载错误网络视图
                netErrorView.setVisibility(View.GONE);
                break;
        }
    }
}
