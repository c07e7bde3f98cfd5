// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry:
// the classic header, a title that follows the pull state and the time of the last refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout {
    private final TextView title;
    private final TextView lastTime;
    private boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        title = new TextView(context);
        title.setTextSize(16);
        lastTime = new TextView(context);
        lastTime.setTextSize(12);
        lastTime.setVisibility(GONE);
        addView(title);
        addView(lastTime);
        setState(false, false);
    }

    /** Called by SmartRefreshLayout as the header is pulled, released and refreshing. */
    public void setState(boolean overThreshold, boolean refreshing) {
        title.setText(refreshing ? "正在刷新..." : overThreshold ? "释放立即刷新" : "下拉可以刷新");
    }

    /** Called by SmartRefreshLayout when a refresh has finished. */
    public void onFinish() {
        setState(false, false);
        lastTime.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
        lastTime.setVisibility(enableLastTime ? VISIBLE : GONE);
    }

    /** Accepted for the callers' chain: this header always slides in with the content. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    public ClassicsHeader setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsHeader setAccentColorId(int colorId) {
        return setAccentColor(ContextCompat.getColor(getContext(), colorId));
    }

    public ClassicsHeader setAccentColor(int color) {
        title.setTextColor(color);
        lastTime.setTextColor(color);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float size) {
        title.setTextSize(size);
        return this;
    }

    public ClassicsHeader setTextSizeTime(float size) {
        lastTime.setTextSize(size);
        return this;
    }

    public ClassicsHeader setEnableLastTime(boolean enabled) {
        enableLastTime = enabled;
        lastTime.setVisibility(enabled && lastTime.length() > 0 ? VISIBLE : GONE);
        return this;
    }
}
