/*
 * Abstract RecyclerView adapter base that keeps the context and builds one LayoutInflater from it
 * for subclasses to inflate views.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public LayoutInflater mInflater;

    public BaseAdapter(Context context){
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }
}
