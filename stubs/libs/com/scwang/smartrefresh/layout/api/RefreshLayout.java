// Stand-in for SmartRefreshLayout's api.RefreshLayout: the type a refresh or load-more listener receives.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
