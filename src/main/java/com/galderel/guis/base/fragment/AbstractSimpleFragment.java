/*
 * A base fragment on the Fragmentation library's SupportFragment that inflates the subclass's
 * layout, binds ButterKnife views to it and runs the subclass's initView from onLazyInitView. The
 * binding made in onCreateView is released in onDestroyView. A top bar wrapper is built from the
 * view with id headView on first use.
 */
package com.galderel.guis.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galderel.guis.R;
import com.galderel.guis.utils.system.StatusBarUtils;
import com.galderel.guis.widget.TopbarView;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类
 */
public abstract class AbstractSimpleFragment extends SupportFragment {
    private View rootView;
    private Unbinder unbinder;
    protected TopbarView topbarView;//公共的头部
    public boolean finishOnBack = true;//回退栈中不超过一个Fragment时，返回是否直接关闭界面
    protected Activity mContext, context, activity;//所在的Activity

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All three fields point to the same host activity.
        mContext = context = activity = getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Caches the wrapper once it is built, and returns null when the layout has no view with id
     * headView.
     */
    public TopbarView getTopbarView(){
        if (topbarView==null){
            View headView = rootView.findViewById(R.id.headView);
            if (headView!=null)
                topbarView = new TopbarView(headView,_mActivity);
        }
        return topbarView;
    }

    protected void showTitle(String title){
        StatusBarUtils.setStatusBarDarkMode(true,_mActivity);
        getTopbarView().setTitle(title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops a child fragment while more than one is stacked, and otherwise finishes the
        // activity if finishOnBack is set. It returns true either way, so the back press counts as
        // handled.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
        } else {
            if (finishOnBack) {
                _mActivity.finish();
                return true;
            }
        }
        return true;
    }

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

}
