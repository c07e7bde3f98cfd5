/*
 * Pages through guide images given as drawable resource ids and loads each one with Glide. It sets
 * the tv_know button's visibility from the adapter position. A button click goes to the listener
 * set through setClickListener, if one is set.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.config.GlideApp;

public class GuideAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {

    public Context context;
    public OnClickListener listener;

    public interface OnClickListener
    {
        void onClick();

    }

    public void setClickListener(OnClickListener listener)
    {
        this.listener=listener;
    }

    public GuideAdapter(Context context) {
        super(R.layout.adapter_guime);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder holder, Integer s) {
        // The resource id is both the source and the placeholder, so the image stands in for
        // itself while Glide loads it.
        GlideApp.with(context)
                .load(s)
                .useAnimationPool(true)
                .centerCrop()
                .placeholder(s)
                .into((ImageView) holder.getView(R.id.iv_guide));

        // only the third guide page shows the button
        int position=holder.getAdapterPosition();
        // Position 2, the third page, passes true to setGone and every other page passes false, so
        // the button state depends only on adapter position.
        if(position==2)
        {
            holder.setGone(R.id.tv_know,true);
        }
        else
        {
            holder.setGone(R.id.tv_know,false);
        }

        holder.getView(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks made before a listener is set are ignored.
                if(listener != null)
                {
                    listener.onClick();
                }
            }
        });
    }

}
