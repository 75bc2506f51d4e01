// Stand-in for SmartRefreshLayout's short-named RefreshLayout (a.j), the layout handed to the listeners.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface j extends RefreshLayout {

    RefreshState getState();

    /** ends the refresh or load-more in progress */
    void l();
}
