// Stand-in for SmartRefreshLayout 1.1: the layout's handle given to a header when it is laid out
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
