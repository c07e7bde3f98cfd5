// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry:
// how a header moves while pulled. This stand-in's header always slides in with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
