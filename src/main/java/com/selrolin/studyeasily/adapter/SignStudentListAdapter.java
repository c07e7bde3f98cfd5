/*
 * Binds each sign record of one student into a row showing sign and sign-back times and codes
 * through SmartViewHolder's id-based setters. It then styles a status label from the record's
 * attendance status. Label texts come from the stored context and colours from ResUtil.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.SignStuDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.ResUtil;

public class SignStudentListAdapter extends BaseRecyclerAdapter<SignStuDto.DataBean.PageBean> {
    public Context mContext;

    public SignStudentListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, SignStuDto.DataBean.PageBean model, int position) {
        holder.setTextById(R.id.sign_time, model.getSignTime());
        // The codes are joined with an empty string so the number is passed as text; setTextById
        // skips the id if it does not resolve to a TextView.
        holder.setTextById(R.id.sign_number, model.getSignCode() + "");
        holder.setTextById(R.id.back_send_time, model.getSignBackTime());
        holder.setTextById(R.id.back_get_number, model.getSignBackCode() + "");
        L.e("xx", "model.." + model.getSignTime());
        // The status label is looked up directly because it needs a background and colour as well
        // as text, which the holder's setters do not cover.
        TextView state = holder.itemView.findViewById(R.id.tv_signstat);
        // Statuses 1 to 4 each set a label, background and colour, and 1 and 3 share the same
        // background and colour. Any other value clears the label and its background.
        switch (model.getAttendanceStatus()) {
            case 1:
                state.setText(mContext.getString(R.string.SsignTardy));
                state.setBackgroundResource(R.drawable.shape_sign_2);
                state.setTextColor(ResUtil.getColor(R.color.c_4934fe));
                break;
            case 2:
                state.setText(mContext.getString(R.string.SsignAbsenteeism));
                state.setBackgroundResource(R.drawable.shape_sign_1);
                state.setTextColor(ResUtil.getColor(R.color.c_00E5A0));
                break;
            case 3:
                state.setText(mContext.getString(R.string.SsignNone));
                state.setBackgroundResource(R.drawable.shape_sign_2);
                state.setTextColor(ResUtil.getColor(R.color.c_4934fe));
                break;
            case 4:
                state.setText(mContext.getString(R.string.SsignOk));
                state.setBackgroundResource(R.drawable.shape_sign_3);
                state.setTextColor(ResUtil.getColor(R.color.colorPrimary));
                break;
            default:
                state.setText("");
                // Resource 0 removes the background; the text colour is not touched here, so a
                // recycled row keeps the colour from its earlier bind.
                state.setBackgroundResource(0);
                break;
        }
    }

}
