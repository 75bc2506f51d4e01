// Stand-in for SmartRefreshLayout's OnLoadMoreListener (c.a).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface a {
    void onLoadMore(j refreshLayout);
}
