/*
 * Binds one brainstorming session per row, showing its theme, its scope (whole class or the named
 * groups), whether it is running or over, and an unread marker. Which action button appears
 * depends on whether MySp reports the current user as a student. The clickable views report an
 * action code and the session id to one onDealListener. The screen that owns the list registers
 * that listener through setDealListener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.BrainListDto;
import com.selrolin.studyeasily.util.data.MySp;

/**
 * Rows come from the result list of a BrainListDto page; mContext resolves the string resources
 * used for the scope and status text.
 */
public class BrainstormingListAdapter extends BaseRecyclerAdapter<BrainListDto.DataBean.PageBean.ResultBean> {

    /**
     * Set through setDealListener; every click handler checks it for null, so clicks before
     * registration are dropped silently.
     */
    public onDealListener dealListener;
    public Context mContext;


    public BrainstormingListAdapter(int layoutResId,  Context context) {

        super(layoutResId);
this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, BrainListDto.DataBean.PageBean.ResultBean model, int positions) {
        holder.setTextById(R.id.theme_tv,model.getTheme());
        holder.setTextById(R.id.title_t,model.getTheme());
        // Type 1 means the whole class; any other type shows class_unit followed by
        // getGroupNames(), e.g. class_unit + "A,B".
        if (model.getType()==1){
            holder.setTextById(R.id.tv_unit,mContext.getString(R.string.wholeclass));
            holder.setTextById(R.id.tv_unit2,mContext.getString(R.string.wholeclass));
        }else {

            holder.setTextById(R.id.tv_unit,mContext.getString(R.string.class_unit)+model.getGroupNames());
            holder.setTextById(R.id.tv_unit2,mContext.getString(R.string.class_unit)+model.getGroupNames());
        }

        // Status 1 shows the "over" text and the tv_warnging view; any other status shows
        // "starting" and hides tv_warnging. tagFlowLayout is hidden in both branches.
        if (model.getStatus()==1){
            holder.setTextById(R.id.tv_status,mContext.getString(R.string.over));
            holder.itemView.findViewById(R.id.tv_warnging).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tagFlowLayout).setVisibility(View.GONE);

        }else {
            holder.itemView.findViewById(R.id.tv_warnging).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tagFlowLayout).setVisibility(View.GONE);
            holder.setTextById(R.id.tv_status,mContext.getString(R.string.starting));
        }

        // tv_btn and tv_btn_stop are mutually exclusive: students see tv_btn and others see
        // tv_btn_stop, read from MySp on each bind.
        holder.itemView.findViewById(R.id.tv_btn).setVisibility(MySp.isStudent(mContext)?View.VISIBLE:View.GONE);
        holder.itemView.findViewById(R.id.tv_btn_stop).setVisibility(MySp.isStudent(mContext)?View.GONE:View.VISIBLE);

        Log.e("xx",model.getRead()+" model.getRead()");
        // The red dot shows only when getRead() is exactly 1.
        holder.itemView.findViewById(R.id.tv_red).setVisibility(model.getRead()==1?View.VISIBLE:View.GONE);

        // The first onDeal argument carries an action code rather than a row index: 1 here, 2 from
        // tv_warnging, and the session status from tv_btn_stop.
        holder.itemView.findViewById(R.id.tagFlowLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dealListener!=null){
                    dealListener.onDeal(1,model.getId());
                }
            }
        });

        // The teacher's row button: the activity deletes an ended brainstorm (status 1) and ends
        // one still running.
        holder.itemView.findViewById(R.id.tv_btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dealListener!=null){
                    dealListener.onDeal(model.getStatus(),model.getId());
                }
            }
        });

        holder.itemView.findViewById(R.id.tv_warnging).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dealListener!=null){
                    dealListener.onDeal(2,model.getId());
                }
            }
        });
    }

    /**
     * position receives the action code described above, and id receives the session id.
     */
    public interface onDealListener{
        void onDeal(int position, int id);
    }

    public void setDealListener(onDealListener dealListener) {
        this.dealListener = dealListener;
    }

}
