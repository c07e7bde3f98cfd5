/*
 * Lists local video files as thumbnails with a duration label and a check mark, in one of two
 * selection modes chosen by multiSelectMode. In multi-select mode a thumbnail tap toggles the file
 * and keeps selectedList in step with the items' selected flags; otherwise the tap moves a single
 * selection tracked by selectedPosition. The selected flag lives on each VideoFileInfo, and
 * binding reads it to show the check mark.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.VideoFileInfo;
import com.selrolin.studyeasily.util.video.TCUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoEditerListAdapter extends RecyclerView.Adapter<VideoEditerListAdapter.ViewHolder> {

    public boolean multiSelectMode;
    public ArrayList<VideoFileInfo> selectedList;
    public ArrayList<VideoFileInfo> data = new ArrayList<VideoFileInfo>();
    public Context mContext;
    public int selectedPosition = -1;

    public VideoEditerListAdapter(Context context) {
        // The application context is kept, so Glide loads started while binding are not tied to an
        // activity's lifecycle.
        mContext = context.getApplicationContext();
    }

    public void toggleSelect(int position) {
        // The list is created on the first toggle, so selectedList stays null until multi-select
        // is used.
        if (selectedList == null) {
            selectedList = new ArrayList<VideoFileInfo>();
        }

        VideoFileInfo videoInfo = data.get(position);
        if (videoInfo.isSelected()) {
            videoInfo.setSelected(false);

            // Removal matches by file path and stops at the first match, so only one entry per
            // path is dropped.
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).getFilePath().equals(videoInfo.getFilePath())) {
                    selectedList.remove(i);
                    break;
                }
            }

        } else {
            videoInfo.setSelected(true);
            selectedList.add(videoInfo);
        }
        notifyItemChanged(position);
    }

    public void selectSingle(int position) {
        // -1 means nothing is selected yet; otherwise the old item is cleared before the new one
        // is marked.
        if (selectedPosition != -1) {
            data.get(selectedPosition).setSelected(false);
        }
        notifyItemChanged(selectedPosition);
        data.get(position).setSelected(true);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    public void setData(ArrayList<VideoFileInfo> arrayList) {

        // A null list makes addAll throw; the exception is printed and the adapter is left empty
        // but still refreshed.
        try {
            data.clear();
            data.addAll(arrayList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the first flagged item in list order, or null when none is flagged; in multi-select
     * mode that is the lowest-positioned of several.
     */
    public VideoFileInfo getSelectedItem() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                return data.get(i);
            }
        }
        return null;
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        VideoFileInfo videoInfo = data.get(position);

        holder.checkIcon.setVisibility(videoInfo.isSelected() ? View.VISIBLE : View.GONE);
        // File type 1 shows no duration; other types pass the duration divided by 1000 to
        // formatTime, so 65000 is formatted as 65.
        if (videoInfo.getFileType() == 1) {
            holder.duration.setText("");
        } else {
            holder.duration.setText(TCUtils.formatTime(videoInfo.getDuration() / 1000));
        }

        Glide.with(mContext)
                .load(Uri.fromFile(new File(videoInfo.getFilePath())))
                .into(holder.thumb);

        // The position is captured at bind time and used by both selection paths.
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (multiSelectMode) {
                    toggleSelect(position);
                } else {
                    selectSingle(position);
                }
            }
        });
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_videolibrary_thumb_v2, (ViewGroup) null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumb;
        public final TextView duration;
        public final ImageView checkIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.media_thumbnail);
            duration = itemView.findViewById(R.id.media_duration);
            checkIcon = itemView.findViewById(R.id.check_icon);
        }
    }
}
