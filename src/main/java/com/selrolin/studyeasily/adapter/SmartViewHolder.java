/*
 * A view holder that reports row clicks to an AdapterView-style item listener and offers id-based
 * setters that return the holder for chaining. On construction it takes over the item view's click
 * and, when the view has no background, applies the theme's selectable background for touch
 * feedback. A click uses the live adapter position and falls back to a position stored through
 * setPosition when the live one is unknown.
 */
package com.selrolin.studyeasily.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * -1 equals RecyclerView.NO_POSITION and means no fallback position has been stored.
     */
    public int mPosition = -1;
    public final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);

        if (itemView.getBackground() == null) {// simulate click effect
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            // Padding is saved first because setting a background resource can replace the view's
            // padding with the drawable's own; it is restored right after.
            int oldTop = itemView.getPaddingTop();
            int oldBottom = itemView.getPaddingBottom();
            int oldLeft = itemView.getPaddingLeft();
            int oldRight = itemView.getPaddingRight();
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true))
                itemView.setBackgroundResource(typedValue.resourceId);
            itemView.setPadding(oldLeft, oldTop, oldRight, oldBottom);
        }
    }

    public final View findViewById(int id) {
        // Id 0 addresses the item view itself instead of a child.
        return id == 0 ? itemView : itemView.findViewById(id);
    }

    public SmartViewHolder setTextById(int id, CharSequence text) {
        View view = findViewById(id);
        // A missing view or one that is not a TextView is skipped without error.
        if (view instanceof TextView) ((TextView) view).setText(text);
        return this;
    }

    public SmartViewHolder setImageResourceById(int id, int drawable) {
        View view = findViewById(id);
        if (view instanceof ImageView) ((ImageView) view).setImageResource(drawable);
        return this;
    }

    public SmartViewHolder setVisibilityById(int id, boolean visibility) {
        View view = findViewById(id);
        // Only ImageViews change visibility; other view types are ignored, and false means GONE,
        // so the view also gives up its space.
        if (view instanceof ImageView) {
            if (visibility) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int pos = getAdapterPosition();
            // The AdapterView argument is null because none exists here; getAdapterPosition
            // returns -1 while the position is unknown, and the stored mPosition is then used if
            // it was set.
            if (pos >= 0)
                mListener.onItemClick(null, v, pos, getItemId());
            else if (mPosition > RecyclerView.NO_POSITION) {
                mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
