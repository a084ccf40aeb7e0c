// Stand-in for SmartRefreshLayout 1.1: marks a child view as the pull-down header
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
