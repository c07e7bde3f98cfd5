/*
 * Turns each map in valueList into a TextView key for an AbsListView, reusing convertView when
 * given. A new key is built once with a fixed 54dp height and is then restyled on every call. The
 * label comes from the "name" value. The entry at BACKSPACE always shows the delete label with
 * smaller text and its own background, and any other entry with a missing or empty name becomes a
 * flat key without a pressed colour.
 */
package com.syrator.garylianglib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keys of the number pad: 12 entries whose "name" is the label. Position 9 is a blank key and
 * position 11 is backspace (shown as "删除").
 */
public class KeyBoardAdapter extends BaseAdapter {
    /**
     * A fixed index: a list with fewer than 12 entries simply has no backspace key.
     */
    private static final int BACKSPACE = 11;
    private final Context context;
    private final ArrayList<Map<String, String>> valueList;

    public KeyBoardAdapter(Context context, ArrayList<Map<String, String>> valueList) {
        this.context = context;
        this.valueList = valueList;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any convertView came from this adapter.
        TextView key = (TextView) convertView;
        if (key == null) {
            key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(Color.parseColor("#333333"));
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54,
                    context.getResources().getDisplayMetrics());
            key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        String name = valueList.get(position).get("name");
        boolean backspace = position == BACKSPACE;
        // The backspace key is never blank, even with an empty name. Any other position with a
        // null or "" name is.
        boolean blank = !backspace && (name == null || name.isEmpty());
        key.setText(backspace ? "删除" : name);
        // The size is reset on every call because recycled keys keep the previous entry's style.
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, backspace ? 16 : 24);
        if (blank) {
            key.setBackgroundColor(Color.parseColor("#D2D5DB"));
        } else {
            // The pressed state is added first because a StateListDrawable uses the first matching
            // entry. The empty state array matches everything and must come last.
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#BBBFC6")));
            bg.addState(new int[]{}, new ColorDrawable(backspace ? Color.parseColor("#E3E5E9") : Color.WHITE));
            key.setBackground(bg);
        }
        return key;
    }
}
