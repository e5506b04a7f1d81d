// Stand-in for SmartRefreshLayout 1.x RefreshState: what the layout is running.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false, false),
    Refreshing(true, false, true),
    Loading(false, true, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isOpening;

    RefreshState(boolean isHeader, boolean isFooter, boolean isOpening) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
        this.isOpening = isOpening;
    }
}
