package com.selrolin.studyeasily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over one row layout: rows are SmartViewHolders, a tap on a row goes to the
 * AdapterView.OnItemClickListener with its position, and subclasses fill a row in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {
    public final int mLayoutId;
    public List<T> mList;
    public AdapterView.OnItemClickListener mListener;

    public BaseRecyclerAdapter(int layoutId) {
        this(new ArrayList<T>(), layoutId);
    }

    public BaseRecyclerAdapter(Collection<T> collection, int layoutId) {
        mList = collection == null ? new ArrayList<T>() : new ArrayList<>(collection);
        mLayoutId = layoutId;
    }

    /** Fills the row at position with model. */
    public abstract void convert(SmartViewHolder holder, T model, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new SmartViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    /** A row's view type is its position: the swipe menu creators read their row's data with it. */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int getCount() {
        return mList.size();
    }

    public List<T> getAllData() {
        return mList;
    }

    /** Replaces the rows with data. */
    public BaseRecyclerAdapter<T> setData(Collection<T> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
        return this;
    }

    /** Appends data after the rows shown (the next page). */
    public BaseRecyclerAdapter<T> addData(Collection<T> data) {
        if (data != null && !data.isEmpty()) {
            int start = mList.size();
            mList.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
        return this;
    }

    /** Rows created after this call report taps to listener. */
    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
        return this;
    }
}
