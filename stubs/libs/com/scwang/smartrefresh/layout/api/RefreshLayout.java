// Stand-in for SmartRefreshLayout's api.RefreshLayout: the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    RefreshState getState();

    /** ends the refresh or load-more in progress */
    void closeHeaderOrFooter();
}
