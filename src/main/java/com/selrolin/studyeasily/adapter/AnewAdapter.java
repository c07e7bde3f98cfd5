/*
 * Shows a single-choice list of groups in which only the row at position index is checked. Taps
 * are only passed to the LineClickLisener with the Group and its position; this adapter never
 * changes index itself. When restoreIndex is false, every bind reloads index from
 * MySp.getGroupIndex, which overrides any value given to setIndex.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.Group;
import com.selrolin.studyeasily.util.data.MySp;

public class AnewAdapter extends BaseRecyclerAdapter<Group> {
    public Context mContext;
    /**
     * True by default, which keeps the in-memory index; false makes each bind read the stored
     * index.
     */
    public boolean restoreIndex = true;            //恢复状态

    public AnewAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    public void setRestoreIndex(boolean restoreIndex) {
        this.restoreIndex = restoreIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Position of the checked row, 0 by default, so the first row starts checked.
     */
    public int index = 0;              //选择的行号

    public LinearLayout check_exam_ll;
    public ImageView check_iv;
    public TextView class_tv;

    @Override
    public void convert(SmartViewHolder holder, final Group model, final int position) {
        // These fields are overwritten on every bind, so they point at the most recently bound row
        // only.
        check_exam_ll = holder.itemView.findViewById(R.id.check_exam_ll);
        check_iv = holder.itemView.findViewById(R.id.check_iv);
        class_tv = holder.itemView.findViewById(R.id.class_tv);

        if (!restoreIndex) {
            // The stored index is read again for each row bound while this flag is false.
            index = MySp.getGroupIndex(mContext);
        }

        // For example, with index 2 only the third row's icon is selected; any index beyond the
        // list checks no row.
        if (index == position) {
            check_iv.setSelected(true);
        } else {
            check_iv.setSelected(false);
        }

        class_tv.setText(model.getName());

        //监听选择班级
        check_exam_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (null != lineClickListener) {
                    lineClickListener.onLineClick(model, position);
                }
            }
        });

    }

    public interface LineClickLisener {
        void onLineClick(Group user, int position);
    }

    public LineClickLisener lineClickListener;

    public void setLineClickListener(LineClickLisener lineClickListener) {
        this.lineClickListener = lineClickListener;
    }
}
