/*
 * Shows each preview file with a display name and a type icon picked from its stored name. The
 * display name is the real name, falling back to the file name when the real name is null.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.PreviewDto;
import com.selrolin.studyeasily.util.data.UserUtils;

public class PreviewListAdapter extends BaseRecyclerAdapter<PreviewDto.DataBean.FileListBean> {
    public Context mContext;

    public PreviewListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, PreviewDto.DataBean.FileListBean model, int position) {
        String name = model.getRealName();
        holder.setTextById(R.id.course_name_tv, name == null ? model.getFileName() : name);
        // The icon is chosen from getName(), not from the displayed name, so it follows the stored
        // name even when a real name is shown.
        String path = model.getName();

        // The first matching type wins, and folders and archives share one icon. When nothing
        // matches, img_state is cleared.
        if (UserUtils.isFolder(path)) {
            holder.setImageResourceById(R.id.img_state, R.drawable.icon_fold);
        } else if (UserUtils.isArchive(path)) {
            holder.setImageResourceById(R.id.img_state, R.drawable.icon_fold);
        } else if (UserUtils.isPdfFile(path)) {
            holder.setImageResourceById(R.id.img_state, R.drawable.icon_pdf);
        } else if (UserUtils.isWordFile(path)) {
            holder.setImageResourceById(R.id.img_state, R.drawable.icon_word);
        } else if (UserUtils.isPptFile(path)) {
            holder.setImageResourceById(R.id.img_state, R.drawable.icon_ppt);
        } else {
            // Resource id 0 is also what removes an icon left over from an earlier bind of this
            // recycled row.
            holder.setImageResourceById(R.id.img_state, 0);
        }
    }
}
