/*
 * Links the refresh layout, carousel, point indicator and three tab views of the layout to the
 * fragment's fields. It also routes clicks on each tab to tabonClick. The lookups throw if a view
 * is missing or has another type. unbind clears the fields and listeners once, and a second call
 * throws.
 */
package com.galderel.guis.ui.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.SelectedPointView;
import com.galderel.guis.widget.VpSwipeRefreshLayout;
import com.galderel.guis.widget.fancycover.SpeedRecyclerView;

public class SelectFragment_ViewBinding implements Unbinder {
    private SelectFragment target;

    private View viewTab1;
    private View viewTab2;
    private View viewTab3;

    @UiThread
    public SelectFragment_ViewBinding(SelectFragment target, View source) {
        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", VpSwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SpeedRecyclerView.class);
        target.pointView = Utils.findRequiredViewAsType(source, R.id.pointView, "field 'pointView'", SelectedPointView.class);
        // The list order tab1, tab2, tab3 gives tabViews indices 0 to 2. These match selectedTab
        // and the product indices used in showProducts.
        target.tabViews = Utils.listOf(
                Utils.findRequiredViewAsType(source,R.id.tv_select_tab1,"field 'tabViews'",TextView.class),
                Utils.findRequiredViewAsType(source,R.id.tv_select_tab2,"field 'tabViews'",TextView.class),
        Utils.findRequiredViewAsType(source,R.id.tv_select_tab3,"field 'tabViews'",TextView.class));

        // Each tab view is looked up again as a plain View and kept, so unbind can detach its
        // listener.
        viewTab1 = Utils.findRequiredView(source, R.id.tv_select_tab1 , "method 'tabonClick'") ;
        // The debouncing listener drops a click that arrives before an earlier click has finished
        // being handled.
        viewTab1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonClick(v);
            }
        });

        viewTab2 = Utils.findRequiredView(source,R.id.tv_select_tab2,"method 'tabonClick'");
        viewTab2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonClick(v);
            }
        });

        viewTab3 = Utils.findRequiredView(source,R.id.tv_select_tab3,"method 'tabonClick'");
        viewTab3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFragment target = this.target;
        // Guards against double unbinding. The target is nulled before the fields, so a repeated
        // call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.pointView = null;
        target.tabViews = null;


        // Removing the listeners drops the views' reference to the fragment that the anonymous
        // click listeners hold.
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2= null;
        viewTab3.setOnClickListener(null);
        viewTab3= null;
    }
}
