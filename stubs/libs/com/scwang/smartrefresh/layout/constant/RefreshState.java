// Stand-in for SmartRefreshLayout's RefreshState: idle, refreshing (pulled down) or loading more.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
