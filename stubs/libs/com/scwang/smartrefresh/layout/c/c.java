// Stand-in for SmartRefreshLayout's OnRefreshListener (c.c).
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface c {
    void onRefresh(j refreshLayout);
}
