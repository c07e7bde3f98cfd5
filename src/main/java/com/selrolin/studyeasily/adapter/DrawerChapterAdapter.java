/*
 * Lists chapters in a drawer, each with its own section list, and shows only the sections of the
 * row whose position equals index. A chapter row click reports its position to the listener.
 * setIndex stores a new expanded position and rebinds all rows. A click on any section reports a
 * fixed chapter title string to the same listener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.selrolin.studyeasily.R;

import java.util.ArrayList;
import java.util.List;

public class DrawerChapterAdapter extends BaseRecyclerAdapter<String> {

    public Context context;
    /**
     * Position of the expanded row. As an int field it starts at 0, so the first chapter shows its
     * sections until setIndex is called.
     */
    public int index;
    public onClickListener listener;

    public void setIndex(int index) {
        this.index=index;
        notifyDataSetChanged();
    }

    public void setClickLisetener(onClickListener lisetener)
    {
        this.listener=lisetener;
    }

    public interface onClickListener
    {
        void onClick(int index);
        void onChapterSelected(String str);
    }

    public DrawerChapterAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    public void convert(SmartViewHolder holder, String data, final int position) {

        holder.setTextById(R.id.tv_chapter,data);
        RecyclerView recyclerView=holder.itemView.findViewById(R.id.recyclerView_section);
        BaseRecyclerAdapter<String> drawerChapterChildAdapter=new DrawerChapterChildAdapter(R.layout.item_drawer_chaptersection);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(drawerChapterChildAdapter);
        drawerChapterChildAdapter.setData(createPlaceholderList());
        recyclerView.setVisibility(index==position ? View.VISIBLE : View.GONE);

        RelativeLayout rlChapter=holder.itemView.findViewById(R.id.rl_bg);
        rlChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setClickLisetener must be called
                // before any chapter row can be clicked.
                listener.onClick(position);
            }
        });

        drawerChapterChildAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sends the same string for every section of every chapter; nothing here reads it
                // from the row data.
                listener.onChapterSelected("第四章：汽车空调构造维修");
            }
        });
    }

    /**
     * Returns five empty strings, so each chapter's section list shows five rows, into which
     * DrawerChapterChildAdapter binds nothing.
     */
    public final List<String> createPlaceholderList() {
        List<String> placeholderList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            placeholderList.add("");
        }
        return placeholderList;
    }

}
